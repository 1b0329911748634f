/*
 * Helps tests read screens the way a user would. Recursive walks collect visible texts or find a
 * view by its exact text, and until polls a condition while the main looper and background threads
 * advance. lastToast applies the same text walk to the latest toast's view.
 */
package com.duowan.game5253;

import static com.duowan.game5253.LocalServerTestSupport.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What a screen shows, read the way a user reads it, and waiting for it while the app works.
 */
public class ScreenChecks {

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before the timeout, so one that already holds returns at once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle(0) makes one pass: 50 ms of looper time and a 20 ms sleep.
            idle(0);
        }
    }

    /**
     * The texts shown in this view and its visible children, in order.
     */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<String>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The walk is depth-first, parent before children, and empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * The visible view showing exactly this text, or null.
     */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only a full, exact match counts, and the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The text of the toast shown last (the app's toasts have their own layouts).
     */
    public static List<String> lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // With no toast yet, the result is an empty list rather than null.
        return toast == null ? new ArrayList<String>() : texts(toast.getView());
    }
}
