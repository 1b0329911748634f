/*
 * Feeds text to the scanner view as if a code had been read and checks the result dialog that
 * follows. The checks cover the dialog's title and message, a negative button whose label depends
 * on the text, and what that button does. camera() takes the scanner view as the first child of
 * the content view. scan() delivers the text, idles and returns the newest dialog, so each call
 * checks the dialog of that one scan. Opening a link starts a view intent and finishes the
 * scanner, text that is no link only shows a toast, and the dialog is still there after the
 * scanner is recreated.
 */
package com.duowan.game5253.main;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static com.duowan.game5253.LocalServerTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;

import me.dm7.barcodescanner.duowan.zbar.ZBarScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    private static final String APK = "http://app.example/apk/com.example.game.xinghe.apk";
    private static final String PAGE = "http://app.5253.com/web/topic/newgame.html";

    @Test
    public void aScannedCodeIsShownThenScannedAgainOrOpened() throws Exception {
        LocalServerTestSupport.startServer();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_toolbar_scan).performClick();
        Activity scanner = next(home);
        ZBarScannerView camera = camera(scanner);

        // An APK link gets a download label on the negative button.
        AlertDialog result = scan(camera, APK);
        assertEquals("扫描结果", shadowOf(result).getTitle().toString());
        assertEquals(APK, shadowOf(result).getMessage().toString());
        assertEquals("下载APK", result.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // After the positive button, the same camera view takes a second scan and shows a new
        // dialog.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);

        result = scan(camera, PAGE);
        // A page link gets an open label instead.
        assertEquals("打开链接", result.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        Intent view = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(PAGE, view.getDataString());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void textThatIsNoLinkCannotBeOpened() throws Exception {
        // Built on its own, without the home screen or the local server.
        Activity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        AlertDialog result = scan(camera(scanner), "5253");
        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertEquals("无法处理结果", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(scanner).getNextStartedActivity());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theResultOutlivesTheScannerBeingMadeAgain() throws Exception {
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
        scan(camera(controller.get()), PAGE);
        // as after a rotation
        controller.recreate();
        idle(50);
        Activity scanner = controller.get();
        // The dialog is taken as the newest dialog shown, not from the scan, so it has to be the
        // one restored with the recreated scanner.
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("扫描结果", shadowOf(result).getTitle().toString());
        assertEquals(PAGE, shadowOf(result).getMessage().toString());

        result.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(50);
        // The intent is read from the recreated screen, so the restored dialog acts for the new
        // instance.
        assertEquals(PAGE, shadowOf(scanner).getNextStartedActivity().getDataString());
        assertTrue(scanner.isFinishing());
    }

    private static ZBarScannerView camera(Activity scanner) {
        return (ZBarScannerView) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static AlertDialog scan(ZBarScannerView camera, String text) throws Exception {
        camera.deliver(text);
        idle(50);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
