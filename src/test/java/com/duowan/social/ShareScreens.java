/*
 * Stands in for the Android system around share-panel tests under Robolectric. It builds
 * activities through controllers and resolves started intents to their declared activity classes.
 * It routes results and new intents back to the right screen, and polls the main looper until an
 * expected effect shows. Every controller built here goes into one list so endAll can end them
 * all. The latest panel and its starting intent are kept apart so close can end that panel and
 * pass its result to the caller. A test opens a panel with share, openPanel or panel, clicks a
 * target, plays the other app with next or answer, then calls close.
 */
package com.duowan.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.ShareLauncher;
import com.sina.weibo.sdk.api.share.WeiboShareAPIImpl;
import com.tencent.mm.sdk.openapi.WXApiImpl;
import com.tencent.tauth.Tencent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the system and the other apps around the share panel in the share tests: builds the
 * screens the app starts, hands their results and answers back, and ends the finished ones.
 */
public class ShareScreens {
    /**
     * Every controller built here, in build order; close takes the panel's entry out itself once
     * it has destroyed that panel.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();
    /**
     * Only the most recently built panel; next and close act on it, so a panel must have been
     * opened before either is called.
     */
    private ActivityController<SocialActivity> panel;
    /**
     * The intent that started the current panel, handed back with its result in close.
     */
    private Intent panelIntent;

    /**
     * The stand-in apps start installed, answering success, with nothing received yet.
     */
    public ShareScreens() {
        WXApiImpl.installed = true;
        WXApiImpl.answer = 0;
        WXApiImpl.answerError = null;
        WXApiImpl.lastRequest = null;
        WeiboShareAPIImpl.answer = 0;
        WeiboShareAPIImpl.answerError = null;
        WeiboShareAPIImpl.lastRequest = null;
        Tencent.lastParams = null;
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity up to resumed and visible; the controller is kept so endAll can
        // end it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * A screen with a share bar, opened on the item with this id, once the item has loaded and its
     * share bar shows.
     */
    public <T extends GameInnerBaseActivity> T shareable(Class<T> type, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        final T screen = start(type, intent.putExtra("id", id));
        // Polls because the item loads in the background; the share bar only shows once loading is
        // done.
        until("the share bar", () -> screen.shareBar.getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * A share of this text and link, with no image, from a caller screen: the panel it opens.
     */
    public SocialActivity share(Activity caller, String title, String content, String url) {
        // Starts the panel for a result from the caller; panel(caller) then takes that pending
        // start off the caller's shadow.
        ShareLauncher.startShare(caller, null, title, content, url, null, 10000);
        return panel(caller);
    }

    /**
     * Taps the screen's share bar and shows the panel it opens.
     */
    public SocialActivity openPanel(GameInnerBaseActivity screen) {
        screen.shareBar.performClick();
        return panel(screen);
    }

    /**
     * Shows the share panel that the caller started for a result (request 10086).
     */
    public SocialActivity panel(Activity caller) {
        // get removes the start from the shadow's list; if nothing was started, started is null
        // and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(10086, started.requestCode);
        return panel(started.intent);
    }

    /**
     * Shows the share panel for this intent. The system's lists of started screens are cleared
     * first: they hold every screen started by any activity, the panel's own intent too.
     */
    public SocialActivity panel(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        panelIntent = intent;
        // An earlier panel's controller stays in controllers, so endAll still ends it; only the
        // panel field is replaced.
        panel = Robolectric.buildActivity(SocialActivity.class, intent).setup();
        controllers.add(panel);
        return panel.get();
    }

    /**
     * The other app's screen that the activity started for a result is shown, and its answer goes
     * back to the activity.
     */
    public void answer(Activity activity) {
        // Waits for the start and takes it, builds the activity it resolves to, and passes that
        // activity's set result code and data back as if it had finished.
        Intent intent = startedForResult(activity);
        Activity other = start(classOf(intent), intent);
        shadowOf(activity).receiveResult(intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
    }

    /**
     * The intent of the screen that the activity started for a result, once it has.
     */
    public static Intent startedForResult(final Activity activity) {
        // peek leaves the start in place while polling; the get that follows removes it.
        until("a screen started for a result", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // the system's list of started screens holds it too
        shadowOf(activity).clearNextStartedActivities();
        return intent;
    }

    /**
     * Delivers the intent that the activity started next where the system sends it: to the open
     * panel's onNewIntent when it names the panel (which is singleTask), else to a new screen.
     */
    public Activity next(final Activity from) {
        until("a started screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = classOf(intent);
        // The panel is matched by its resolved class, so a start aimed at it reaches the open
        // panel's onNewIntent instead of building a second panel.
        if (type == SocialActivity.class) {
            panel.newIntent(intent);
            return panel.get();
        }
        return start(type, intent);
    }

    /**
     * The panel has finished: the system ends it and gives its result to the caller. Returns the
     * result code.
     */
    public int close(Activity caller) {
        SocialActivity activity = panel.get();
        // The panel must have called finish itself; close only plays the system's part after that.
        assertEquals("the panel finished", true, activity.isFinishing());
        panel.pause().stop().destroy();
        // Taken out so endAll does not destroy this panel a second time.
        controllers.remove(panel);
        int result = shadowOf(activity).getResultCode();
        // Sent with the panel's starting intent, so the caller gets the result as the answer to
        // the request that opened the panel.
        shadowOf(caller).receiveResult(panelIntent, result, shadowOf(activity).getResultIntent());
        return result;
    }

    /**
     * The text and the count of the points toast, once one shows; the toasts shown so far are
     * then forgotten.
     */
    public static String pointsToast() {
        // Polls until a toast with a view exists, then reads the two text views inside it.
        until("the points toast", () -> ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null);
        View view = ShadowToast.getLatestToast().getView();
        // Reset so a later call waits for a new toast instead of returning this one again.
        ShadowToast.reset();
        // Message and count are joined by one space; for example text "a" and count "5" give "a
        // 5".
        return ((TextView) view.findViewById(com.duowan.game5253.R.id.common_toast_count_msg)).getText() + " "
                + ((TextView) view.findViewById(com.duowan.game5253.R.id.common_toast_count_num)).getText();
    }

    /**
     * Reads the latest toast at once without waiting; ShadowToast gives null when no toast has
     * been shown.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the main looper, letting time pass, until the condition holds (10 s at most).
     */
    public static void until(String what, BooleanSupplier condition) {
        // The deadline is on the wall clock, while each round moves looper time ahead 50 ms, so
        // fake time runs far ahead of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no " + what);
            }
            // idleFor moves the main looper's clock forward and runs what falls due in that span,
            // so delayed posts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives background threads, which the looper does not drive,
                // time to post their work.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Ends every screen still open, so none stays subscribed to the app's events.
     */
    public void endAll() {
        for (ActivityController<?> controller : controllers) {
            // Each is paused, stopped and destroyed in the order it was built.
            controller.pause().stop().destroy();
        }
        controllers.clear();
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        // Resolves through the package manager as the system would, so explicit and implicit
        // intents both map to the declared activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            fail("no screen takes " + intent);
        }
        try {
            // asSubclass throws ClassCastException if the resolved class is not an Activity.
            return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
