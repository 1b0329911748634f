/*
 * Full-screen barcode scanner: onResume registers this activity as result handler and starts the
 * camera, and onPause stops it. Each decoded result plays the notification sound and opens a
 * dialog with the raw text. Confirming the dialog restarts the camera, and its link action opens
 * an http-prefixed result in a browser or shows a toast, finishing the activity either way.
 */
package com.duowan.game5253.main;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.duowan.game5253.R;
import com.duowan.game5253.fragment.MessageDialogCallback;
import com.duowan.game5253.fragment.MessageDialogFragment;
import com.duowan.game5253.widget.Game5253ZBarScannerView;

import me.dm7.barcodescanner.duowan.zbar.Result;
import me.dm7.barcodescanner.duowan.zbar.ZBarScannerView;

public class ScannerActivity extends FragmentActivity
        implements MessageDialogCallback, ZBarScannerView.ResultHandler
{
    private ZBarScannerView scannerView;

    @Override
    public void onConfirm(DialogFragment dialogFragment)
    {
        // Starts the camera again so scanning can continue after the dialog is confirmed.
        scannerView.startCamera();
    }

    @Override
    public void onLinkOpen(DialogFragment dialogFragment, String url)
    {
        // startsWith http accepts both http and https; anything else, or an empty result, only
        // shows a short toast.
        if(TextUtils.isEmpty(url) || !url.startsWith("http"))
            Toast.makeText(getApplicationContext(), "\u65E0\u6CD5\u5904\u7406\u7ED3\u679C", android.widget.Toast.LENGTH_SHORT).show();
        else
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The browser starts in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Only the browser branch dismisses the dialog; both branches then finish.
            dismissResultDialog();
        }
        finish();
    }

    public void showResult(String rawResult)
    {
        // The scan_results tag links this dialog to dismissResultDialog.
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance("\u626B\u63CF\u7ED3\u679C", rawResult, this);
        messageDialogFragment.show(getSupportFragmentManager(), "scan_results");
    }

    /**
     * The View argument is ignored; any caller simply closes the scanner.
     */
    public void back(View view)
    {
        finish();
    }

    public void dismissDialog(String tag)
    {
        // Does nothing when no fragment has that tag.
        DialogFragment dialogFragment = (DialogFragment)getSupportFragmentManager().findFragmentByTag(tag);
        if(dialogFragment != null)
            dialogFragment.dismiss();
    }

    public void dismissResultDialog()
    {
        dismissDialog("scan_results");
    }

    @Override
    public void handleResult(Result result)
    {
        try
        {
            // Playing the notification sound is best effort: any failure is swallowed, so the
            // result dialog still appears.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
            ringtone.play();
        } catch(Exception e)
        {
        }
        showResult(result.getContents());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The custom title must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        scannerView = new Game5253ZBarScannerView(this);
        setContentView(scannerView);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.scan_toolbar);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stopping here releases the camera whenever the screen leaves the foreground; onResume
        // reopens it.
        scannerView.stopCamera();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The handler is set again before each start, so decoded results reach handleResult after
        // every resume.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
}
