package me.dm7.barcodescanner.duowan.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import me.dm7.barcodescanner.duowan.core.CameraPreview;
import me.dm7.barcodescanner.duowan.core.ViewFinderView;

/**
 * Stand-in for the barcode scanner library's scanner view (the library's fork is not served by any
 * registry, and the camera is a device): a preview area with the finder over it. Instead of
 * decoding camera frames it takes the text of a code through deliver(String), which, while the
 * camera is started, stops it and hands a Result to the handler, as a decoded frame does.
 */
public class ZBarScannerView extends FrameLayout {

    /** Receives each code read. */
    public interface ResultHandler {
        void handleResult(Result result);
    }

    protected CameraPreview mPreview;
    protected ViewFinderView mViewFinderView;
    private ResultHandler mResultHandler;
    private boolean cameraStarted;

    public ZBarScannerView(Context context) {
        super(context);
        setupLayout();
    }

    public ZBarScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupLayout();
    }

    public void setupLayout() {
        mPreview = new CameraPreview(getContext());
        mViewFinderView = new ViewFinderView(getContext());
        addView(mPreview);
        addView(mViewFinderView);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    /**
     * This only sets a flag and opens no camera, unlike the library's startCamera, which opens the
     * device camera and starts its preview.
     */
    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /**
     * A code with this text was read. Ignored while the camera is stopped.
     */
    public void deliver(String text) {
        if (!cameraStarted) {
            return;
        }
        stopCamera();
        if (mResultHandler != null) {
            mResultHandler.handleResult(new Result(text));
        }
    }
}
