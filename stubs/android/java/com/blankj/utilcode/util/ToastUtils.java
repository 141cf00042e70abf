// Replaces utilcode 1.x's com.blankj.utilcode.util.ToastUtils: short toasts in the colours set at start.
package com.blankj.utilcode.util;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static final int COLOR_DEFAULT = 0xFEFFFFFF;
    private static int sBgColor = COLOR_DEFAULT;
    private static int sMsgColor = COLOR_DEFAULT;

    public static void setBgColor(int backgroundColor) {
        sBgColor = backgroundColor;
    }

    public static void setMsgColor(int msgColor) {
        sMsgColor = msgColor;
    }

    public static void showShort(CharSequence text) {
        // Shown on the calling thread, earlier toasts left up; utilcode posts to the main thread
        // and cancels the previous one.
        Toast toast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            if (sBgColor != COLOR_DEFAULT && view.getBackground() != null) {
                view.getBackground().setColorFilter(sBgColor, PorterDuff.Mode.SRC_IN);
            }
            TextView message = view.findViewById(android.R.id.message);
            if (sMsgColor != COLOR_DEFAULT && message != null) message.setTextColor(sMsgColor);
        }
        toast.show();
    }
}
