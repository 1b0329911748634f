/*
 * Runs the launcher activity as a cold start and follows where it sends the user, with the local
 * server answering its requests. launch returns the launcher's next started intent, so each call
 * consumes that intent. The first test depends on the first-start state being recorded between two
 * launches in one test.
 */
package com.duowan.game5253;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mozillaonline.providers.downloads.DownloadService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cold start: the launcher, the guide pages on a first start, the home screen after them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher, lets its version check run and returns the screen it opened. */
    private static Intent launch() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idleFor advances the main looper's clock by 1.5 s, running the delayed work that
        // finishes the launcher and opens the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideAndTheSecondGoesHome() throws Exception {
        LocalServerTestSupport.startServer();
        assertEquals(SplashScreenActivity.class.getName(), launch().getComponent().getClassName());
        // The first start also starts the download service.
        assertEquals(DownloadService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // The second launch in the same test goes to the home screen, which shows the first launch
        // recorded that the guide was shown.
        assertEquals(com.duowan.game5253.main.MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void skipOnTheLastGuidePageOpensHome() {
        SplashScreenActivity guide = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.splash_pager);
        View skip = guide.findViewById(R.id.skip_button);
        // There are four guide pages, and skip shows only on the last one, index 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, skip.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(com.duowan.game5253.main.MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
