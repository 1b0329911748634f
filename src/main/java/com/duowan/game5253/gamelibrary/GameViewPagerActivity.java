/*
 * Shows full-screen swipeable images whose URLs come from the launching intent's "urls" extra. A
 * dot indicator is tied to the pager and starts at the "position" extra, which defaults to 0.
 */
package com.duowan.game5253.gamelibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.duowan.game5253.GameBaseActivity;
import com.duowan.game5253.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class GameViewPagerActivity extends GameBaseActivity {

    private GalleryViewPager galleryViewPager;
    private CirclePageIndicator indicator;
    private UrlPagerAdapter adapter;
    private int position;

    /**
     * Public with a View parameter so it can serve as a click handler; it behaves like the back
     * key.
     */
    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, because
        // window features cannot be requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        galleryViewPager = (GalleryViewPager) findViewById(R.id.viewer);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> urls = intent.getStringArrayListExtra("urls");
            adapter = new UrlPagerAdapter(this, urls);
            galleryViewPager.setAdapter(adapter);
            indicator.setViewPager(galleryViewPager);
            position = intent.getIntExtra("position", 0);
            indicator.setCurrentItem(position);
        }
    }
}
