/*
 * Shows short, centered toasts with custom layouts built from the application context. One method
 * shows a single message and the other a message with a number. Each call inflates a fresh view
 * and creates a new Toast.
 */
package com.duowan.game5253.common;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.game5253.GameApplication;
import com.duowan.game5253.R;

public class ToastUtil {

    public static void showToast(String msg) {
        // Null or empty messages show nothing; showToastWithCount has no such check.
        if (!TextUtils.isEmpty(msg)) {
            View view = LayoutInflater.from(GameApplication.getInstance()).inflate(
                    R.layout.common_toast, null);
            TextView tv = ((TextView) view.findViewById(R.id.common_toast_txt));
            tv.setText(msg);
            Toast toast = new Toast(GameApplication.getInstance());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * The count goes through String.valueOf, because setText with an int would treat it as a
     * string resource id.
     */
    public static void showToastWithCount(String msg, int count) {
        View view = LayoutInflater.from(GameApplication.getInstance()).inflate(
                R.layout.common_toast_with_count, null);
        ((TextView) view.findViewById(R.id.common_toast_count_msg))
                .setText(msg);
        ((TextView) view.findViewById(R.id.common_toast_count_num))
                .setText(String.valueOf(count));
        Toast toast = new Toast(GameApplication.getInstance());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
