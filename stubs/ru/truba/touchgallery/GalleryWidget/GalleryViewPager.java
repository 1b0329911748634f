package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for TouchGallery's GalleryViewPager (no registry serves the library): the pager that
 * shows {@link UrlPagerAdapter}'s images, one a page.
 */
public class GalleryViewPager extends ViewPager {

    /**
     * A plain ViewPager, whereas TouchGallery's pager also handles the touches that zoom and pan
     * its image pages.
     */
    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
