/*
 * Guide screen in which a ViewPager shows the four splash drawables through SplashPagerAdapter
 * while a circle indicator tracks the pager. SplashPageListener gets page changes together with
 * the image list and skip button, and SplashSkipListener handles the skip button.
 */
package com.duowan.game5253;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.viewpagerindicator.CirclePageIndicator;

public class SplashScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        ViewPager splashPager = (ViewPager) findViewById(R.id.splash_pager);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        Button skipButton = (Button) findViewById(R.id.skip_button);

        final int[] imageIds = {R.drawable.splash_screen_01, R.drawable.splash_screen_02, R.drawable.splash_screen_03, R.drawable.splash_screen_04};

        splashPager.setAdapter(new SplashPagerAdapter(this, imageIds));
        indicator.setViewPager(splashPager);
        // The listener goes on the indicator because setViewPager makes the indicator the pager's
        // own listener; the indicator then passes page events on.
        indicator.setOnPageChangeListener(new SplashPageListener(this, imageIds, skipButton));

        skipButton.setOnClickListener(new SplashSkipListener(this));
    }
}
