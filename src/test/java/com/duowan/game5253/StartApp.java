/*
 * Walks the app from its launcher to the first real screen, advancing time with idle so the
 * launcher's delayed work and network calls complete. follow steps one screen at a time and keeps
 * the current screen when nothing new started. NATIVE graphics mode makes drawing produce real
 * pixels for the saved image.
 */
package com.duowan.game5253;

import static com.duowan.game5253.LocalServerTestSupport.idle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the local server and the app's launcher activity under
 * Robolectric, follows the app to the screen it reaches (through the guide pages on a first start),
 * prints that screen's visible texts and saves a picture of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalServerTestSupport.startServer();
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1600 ms of looper time gives the launcher room to open its next screen.
        screen = follow(screen, 1600);
        if (screen instanceof SplashScreenActivity) {
            ViewPager pager = (ViewPager) screen.findViewById(R.id.splash_pager);
            // Jumps to the last page, where the skip button becomes visible.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            // Lets the page change settle before the click.
            idle(100);
            screen.findViewById(R.id.skip_button).performClick();
            screen = follow(screen, 100);
        }
        // Gives the reached screen three seconds to load its data from the local server before its
        // texts are read.
        idle(3000);
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        save(screen.getWindow().getDecorView(), new File("target/start-screen.png"));
    }

    private static Activity follow(Activity from, long millis) throws Exception {
        idle(millis);
        Activity next = LocalServerTestSupport.next(from);
        return next == null ? from : next;
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, so text under a hidden parent is not printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at the full display size by hand, because
        // drawing needs a size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the file throws.
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Saved " + file);
    }
}
