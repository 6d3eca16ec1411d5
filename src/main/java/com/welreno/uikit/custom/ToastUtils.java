/*
 * Shows toasts centred vertically on screen with a long, short or caller-chosen duration.
 */
package com.welreno.uikit.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司
 */

public class ToastUtils {

    public static void toastLong(Context mContext, String text) {
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
        // CENTER_VERTICAL with zero x and y offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    public static void toastShort(Context mContext, String text) {
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    public static void toastTime(Context mContext, String text, int time) {
        // Built with empty text and then given the text and duration, so the int passed as time
        // goes straight to setDuration.
        Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.setDuration(time);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

}
