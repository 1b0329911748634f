package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Stand-in for TouchGallery's UrlPagerAdapter (no registry serves the library): one page a URL,
 * each an image fitted to the page and loaded through the app's image loader (UIL, which must be
 * initialised).
 */
public class UrlPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> urls;

    public UrlPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A plain ImageView here, so pages do not zoom, unlike TouchGallery's adapter, whose pages
        // are touch-zoomable image views that download the URL themselves.
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoader.getInstance().displayImage(urls.get(position), image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
