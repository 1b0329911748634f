/*
 * Shared helpers for the gift screen tests. They start activities through Robolectric controllers
 * and remember them for closeAll, poll the main looper until a condition holds, and read the
 * visible view tree as newline-separated texts. The dialog, toast and clipboard readers turn what
 * the user would see into strings. requestCode and changeData act on the local server directly, as
 * another client or the passing of time would. Tests call start or openGiftTab, wait with until,
 * read with texts, and must call closeAll in @After, since both the started list and the sign-in
 * state are static.
 */
package com.duowan.game5253.gift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.login.LoginHelper;
import com.duowan.game5253.login.LoginInfo;
import com.duowan.game5253.main.MainActivity;
import com.duowan.game5253.result.GiftSnResult;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * What the gift screens' tests share: waiting for the screen to show something while the local
 * server answers, and reading what the user sees (dialogs, toasts, texts, the clipboard).
 */
public class GiftTestSupport {
    /**
     * Static, so it lasts across tests until closeAll empties it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    /**
     * Starts the screen as the system would for this intent (null: the plain launch).
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already on screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Starts the screen that this one started last, as the system would.
     */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the recorded intent, so a second call gives the next one
        // or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        // The class named in the intent's component is loaded and started with that same intent,
        // so its extras reach the new screen.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Waits until this screen starts another, and starts that one.
     */
    public static Activity nextWhenStarted(final Activity from) throws Exception {
        // peek leaves the intent recorded, so next can still take it.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /**
     * Starts the app's home screen as a user touching it (touch mode) and waits for the gift
     * tab's first list; returns the gift tab.
     */
    public static Fragment openGiftTab() throws InterruptedException {
        // Touch mode is set before start so that the views are created in it.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        MainActivity home = start(MainActivity.class, null);
        final Fragment tab = home.getSupportFragmentManager().findFragmentByTag("game_gift_fragment");
        // The wait ends when that text appears anywhere in the tab.
        until(() -> texts(tab.getView()).contains("今天"));
        return tab;
    }

    /**
     * Closes the screens a test started, so that they leave the app's event bus, and signs out:
     * both outlive a test.
     */
    public static void closeAll() {
        // Every controller is tried in turn, so one that fails does not keep the others open.
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed by the test
            }
        }
        started.clear();
        // Sign-in state is cleared too, so the next test starts signed out.
        LoginHelper.logout();
    }

    /**
     * Signs in as the app's sign-in screen does: the server session, then the app's own record.
     */
    public static void signIn(long yyuid) throws InterruptedException {
        // The server session comes first, then the app's record built from the id as a string.
        LocalServerTestSupport.login(yyuid);
        LoginHelper.login(new LoginInfo(String.valueOf(yyuid), null, null, 1));
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // A 10-second deadline measured in real time.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get there");
            }
            // Each round advances the main looper 20 ms of simulated time and sleeps 5 ms of real
            // time, so that work on other threads, such as server answers, can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /**
     * The visible texts under the view, one a line.
     */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, so texts inside a gone parent never
        // appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing, not even a line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The deepest clickable view under this one that shows the text, or null.
     */
    public static View clickable(View view, String text) {
        // Children are searched first, so the deepest match wins and a parent is returned only
        // when none of its children matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // isShown also requires every ancestor to be visible.
        return view.isClickable() && view.isShown() && texts(view).contains(text) ? view : null;
    }

    /**
     * The view with this id in the shown list row that shows the text.
     */
    public static View inRow(View screen, String text, int id) {
        View found = screen.findViewById(id);
        // findViewById returns only the first view with this id in the subtree, so it is accepted
        // only if its own row shows the text; otherwise each child is searched, which reaches the
        // same id in other rows.
        if (found != null && found.isShown() && texts(rowOf(found)).contains(text)) {
            return found;
        }
        if (screen instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) screen).getChildCount(); i++) {
                found = inRow(((ViewGroup) screen).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View rowOf(View view) {
        // Climbs to the direct child of an AdapterView, which is the row, or to the root when
        // there is no AdapterView above.
        while (view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The dialog on screen, or null.
     */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; only one still showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static String dialogTexts() {
        Dialog dialog = dialog();
        // An empty string when there is no dialog, so the result can be concatenated and compared.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    public static void clickInDialog(int id) {
        // Requires a dialog on screen, since the result of dialog() is used directly.
        dialog().findViewById(id).performClick();
    }

    /**
     * The text of the last toast (the app's toasts have their own view), or null.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the toast's view and trimmed of its trailing newline.
        return toast == null ? null : texts(toast.getView()).trim();
    }

    /**
     * Asks the server for a gift's code as the signed-in user, the way the detail screen does,
     * and waits for the answer.
     */
    public static void requestCode(int giftId) throws InterruptedException {
        // The collector is registered before the call so the answer cannot be missed, and
        // unregistered after the await so later answers do not reach it.
        LocalServerTestSupport.Events<GiftSnResult> answers = new LocalServerTestSupport.Events<GiftSnResult>(GiftSnResult.class);
        GiftApi.getGiftSn(giftId);
        answers.await();
        answers.unregister();
    }

    /**
     * Changes a field of a record of the server's data while the app runs (the clock moving on,
     * another user acting).
     */
    @SuppressWarnings("unchecked")
    public static void changeData(String kind, int id, String key, String value) throws Exception {
        // The record's values sit in a private map named fields, reached by reflection. put
        // replaces an existing value or adds a new key, and values are always strings.
        Field fields = Store.Record.class.getDeclaredField("fields");
        fields.setAccessible(true);
        ((Map<String, String>) fields.get(LocalServerTestSupport.server.getStore().find(kind, id))).put(key, value);
    }

    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when nothing has been copied; otherwise the first clip item's text.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }
}
