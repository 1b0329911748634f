/*
 * Gathers unrelated static helpers for files, HTML text, the clipboard, stored boolean settings
 * and toasts. The settings helpers all use one private "setting" preferences file, in which a key
 * that was never saved reads as true. There are two toast paths: showToast reuses one static
 * Toast, while showNetworkUnavailableToast makes a new one on every call.
 */
package com.duowan.game5253.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.duowan.android.base.util.NetworkChecker;
import com.duowan.game5253.R;
import com.duowan.game5253.common.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommonUtils {
	/**
	 * Created lazily by showToast; null until its first call.
	 */
	private static Toast toast;
	/**
	 * Adds up file lengths, going down through subdirectories. A plain file returns its own
	 * length.
	 */
	public static long getFileSize(File file) {
		long size = 0;

		if (file.isFile()) {
			size = file.length();
		} else {
			File[] fileList = file.listFiles();

			// listFiles returns null for a path that is not a listable directory, including one
			// that does not exist, so such a path counts as 0.
			if (fileList == null) {
				return 0;
			}

			// A subdirectory that cannot be listed returns 0 from the recursive call, so it adds
			// nothing to the total.
			for (File f : fileList) {
				if (f.isDirectory()) {
					size = size + getFileSize(f);
				} else {
					size = size + f.length();
				}
			}
		}

		return size;
	}
	/** 默认样式，浅灰背景 */
	public static String buildHtml(String content, int mobileWidth) {
		// Light grey page; the only difference from calling buildHtmlWithBackground directly is
		// this colour.
		String color = "#f0f0f0";
		return buildHtmlWithBackground(content, mobileWidth, color);
	}

	/** 指定html背景 */
	public static String buildHtmlWithBackground(String content, int mobileWidth, String color) {
		// color and mobileWidth go into the CSS as given. Images are capped at mobileWidth CSS
		// pixels. Empty style="" attributes are removed from content, which must not be null.
		return "<!DOCTYPE HTML><html><head>" + "  <meta charset=\"UTF-8\">"
		        + "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=0, minimum-scale=1.0, maximum-scale=1.0\">"
		        + " <meta name=\"format-detection\" content=\"telephone=no,address=no,email=no\">"
		        + "<style type=\"text/css\">" + "@charset \"UTF-8\";"
		        + "body,div,dl,dt,dd,ul,ol,li,h1,h2,h3,h4,h5,h6,pre,code,form,fieldset,legend,input,textarea,p,blockquote,th,td{margin:0;padding:0;font-weight:normal;font-size:14sp;line-height:180%;color:#333;} "
		        + "html {background:" + color + ";" + "overflow: hidden;}"
		        + "img{max-width: "
		        + mobileWidth
		        + "px;vertical-align:middle;border:0;}"
		        + "a:link {color:#333; text-decoration:none; } a:visited { color:#333; text-decoration:none; } a:hover { color:#333; text-decoration:none; } a:active { color:#333; text-decoration:none; } "
		        + "</style></head><body>" + content.replaceAll(" style=\"\"", "") + "</body></html>";
	}

	@SuppressLint("NewApi")
	public static void copyToClipboard(Context context, String label, String text) {
		int sdk = Build.VERSION.SDK_INT;
		// Below Honeycomb only android.text.ClipboardManager exists, and it takes no label, so
		// label is used only on newer devices. The lint suppression relies on this version check.
		if (sdk < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
			        .getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(label, text);
			clipboard.setPrimaryClip(clip);
		}
		// The confirmation toast follows the copy on both branches.
		ToastUtil.showToast(context.getString(R.string.msg_copied));
	}

	public static void saveBooleanSetting(Context context, String key, boolean value) {
		SharedPreferences pref = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// commit writes to disk before returning. The "setting" file is shared with
		// getBooleanSetting and isNotifyNetworkEnabled.
		pref.edit().putBoolean(key, value).commit();
	}

	/**
	 * 重新计算Listview的高度，使其能正确显示
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// get listview's adapter
		ListAdapter listAdapter = listView.getAdapter();
		// Sizes the list to the full height of all its rows. Each row is inflated and measured
		// with unspecified (0, 0) specs.
		if (listAdapter == null) {
			// pre-condition
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// listAdapter.getCount() returns respective listview child count
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // Calculate width of children
			totalHeight += listItem.getMeasuredHeight(); // summing children's
			                                             // height
			                                             // imprecisely but ok
		}

		// The list must already have LayoutParams; they are changed in place and set back so that
		// a new layout runs.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit between rows, so n rows add n-1 dividers: 3 rows of 50px with 1px dividers
		// give 152px, and no rows give 0.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
		listView.setLayoutParams(params);
	}

	/** 删除已下载或缓存的文件 */
	public static void deleteDownloadedFile(String downloadUrl) {
		if (downloadUrl != null) {
			// Looks in the public Downloads folder for the URL-encoded last path segment. A URL
			// with no '/' uses the whole string. A null URL does nothing.
			File directory = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
			// Example: "a/b/game x.apk" gives "game x.apk", which is encoded as "game+x.apk"
			// before the lookup.
			String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
			try {
				File file = new File(directory, URLEncoder.encode(fileName, "UTF-8"));
				if (null != file && file.exists()) {
					// The result of delete is ignored, so a failed deletion goes unreported.
					file.delete();
				}
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported by Java, so this branch is not expected to run.
				e.printStackTrace();
			}
		}
		return;
	}

	public static boolean isNotifyNetworkEnabled(Context context) {
		SharedPreferences pref = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Stays on until it has been saved as false.
		return pref.getBoolean("notify_network", true);
	}
	
	public static boolean getBooleanSetting(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Keys that were never saved read as true.
		return pref.getBoolean(key, true);
	}

	public static String stripHtmlTruncate(String html, int maxLength) {
		String plainText = "";
		// Null or blank input gives "". Entities of 1 to 10 letters such as "&amp;" are dropped,
		// not decoded.
		if (html != null && !html.trim().equals("")) {
			// 过滤实体标签
			plainText = html.replaceAll("\\&[a-zA-Z]{1,10};", "");
			// Tags are removed after entities, so an encoded tag such as "&lt;b&gt;" disappears as
			// two entities instead of becoming a tag.
			plainText = plainText.replaceAll("<[^>]*>", "");
			// Removes every '(', ')', '/', '<' and '>', including ones in ordinary text.
			plainText = plainText.replaceAll("[(/>)<]", "");
			// Both the ASCII space and the full-width space are removed, so words run together.
			plainText = plainText.replaceAll(" ", "");
			plainText = plainText.replaceAll("　", "");
			// Catches an "&nbsp" without its semicolon, which the entity pattern did not match.
			plainText = plainText.replaceAll("&nbsp", "");
			// maxLength counts UTF-16 chars, not code points.
			if (plainText.length() > maxLength) {
				// Example: "<p>Hi &amp; bye</p>" with maxLength 4 loses the entity, then the tags,
				// then the spaces, leaving "Hibye", which is cut to "Hiby".
				plainText = plainText.substring(0, maxLength);
			}
		}
		return plainText;
	}

	public static void showNetworkUnavailableToast(Context context) {
		// Shows the toast only when network notices are on and there is no network. The text
		// includes the network type name.
		if (isNotifyNetworkEnabled(context) && !NetworkChecker.isNetworkAvailable(context)
				) {
			Toast.makeText(context, context.getString(R.string.msg_network_unavailable, NetworkChecker.getNetworkTypeName(context)),
			        Toast.LENGTH_SHORT).show();
		}

	}

	public static void showToast(Context context, String content) {
		// One shared Toast is reused, so quick calls replace its text instead of queueing. It
		// keeps the Context from the first call.
		if (toast == null) {
			// Built with empty text only so that later calls can reuse it; the text is set right
			// after.
			toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
		}
		toast.setText(content);
		toast.show();
	}

}
