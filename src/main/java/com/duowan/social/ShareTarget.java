/*
 * Base class for one share platform. SocialActivity picks a subclass, sets a ShareCallback and
 * calls share. Outcomes come back either through onActivityResult or onNewIntent, or through the
 * notify helpers, which all forward to the listener. loadThumbnail gives subclasses a JPEG
 * thumbnail from a URL or a file.
 */
package com.duowan.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public abstract class ShareTarget {
	
	
	/**
	 * Static, so SocialActivity's setting from its launch intent applies to every target until the
	 * next launch changes it.
	 */
	public static boolean toastEnabled;
	
	/**
	 * Static id of the last panel button chosen, set by SocialActivity before each share.
	 */
	public static int clickedViewId;
	
	public ShareCallback listener;

	private String customName;
	
	/**
	 * The activity argument is not stored.
	 */
	public ShareTarget(Activity activity) {
	}
	
	public abstract void share(Activity activity, String title, String content,
			String url, String thumbUrl);

	public abstract boolean isInstalled(Activity activity);
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 41101 is handled. RESULT_OK counts as success and any other result as
		// cancel.
		if (41101 == requestCode && listener != null) {
			if (resultCode == Activity.RESULT_OK) {
				listener.onSuccess();
			} else {
				listener.onCancel();
			}
		}
	}

	public abstract String getPlatformName(Context context);
	
	public abstract String getPlatformKey();

	public void onNewIntent(Activity activity, Intent intent) {
		
	}

	public void setListener(ShareCallback listener) {
		this.listener = listener;
	}

	/**
	 * Starts with a 320 px limit.
	 */
	protected byte[] loadDefaultThumbnail(String name) {
		return loadThumbnail(name, 320);
	}

	// Downsamples the image and retries with half the size while the JPEG exceeds 32 KB.
	protected byte[] loadThumbnail(String name, int max) {
		// Any exception, a null name, or undecodable bytes make the method return null.
		byte[] bytes = null;
		try {
			if (name.startsWith("http://") || name.startsWith("https://")) {
				bytes = ShareUtils.downloadBytes(name);
			} else {
				bytes = ShareUtils.readFileRange(name, 0, -1);
			}
			if (bytes != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				int sampleSize = 1;

				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
				if (options.mCancel || options.outWidth == -1
						|| options.outHeight == -1) {
					return null;
				}

				int outWidth = options.outWidth;
				int outHeight = options.outHeight;

				Log.d("Social", "image: " + outWidth + ", " + outHeight);

				// Halves both sides while both are at least max. For 1280x960 with max 320:
				// 640x480, then 320x240, stopping at sampleSize 4.
				while (outWidth >= max && outHeight >= max) {
					outWidth /= 2;
					outHeight /= 2;
					sampleSize *= 2;
				}

				options.inJustDecodeBounds = false;
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inDither = false;
				Log.d("Social", "sampleSize: " + sampleSize);
				options.inSampleSize = sampleSize;
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0,
						bytes.length, options);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				bitmap.recycle();
				bytes = out.toByteArray();

				// The retry reloads the image from name and halves max again.
				if (bytes != null && bytes.length > 32 * 1024) {
					Log.d("Social", "try compress max: " + max / 2);
					return loadThumbnail(name, max / 2);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			bytes = null;
		}
		return bytes;
	}

	public String getDisplayName(Activity activity) {
		// A non-empty custom name wins. Otherwise the host app's label is used.
		return (String) (TextUtils.isEmpty(customName) ? activity
				.getApplicationInfo().loadLabel(activity.getPackageManager()) : customName);
	}
	
	public void setCustomName(String name) {
		customName = name;
	}
	
	/**
	 * The notify helpers do nothing when no listener is set.
	 */
	public void notifySuccess() {
		if (listener != null) {
			listener.onSuccess();
		}
	}

	public void notifyError(String message) {
		if (listener != null) {
			listener.onError(message);
		}
	}
	
	public void notifyCancel() {
		if (listener != null) {
			listener.onCancel();
		}
	}
}
