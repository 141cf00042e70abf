// Replaces utilcode 1.x's com.blankj.utilcode.util.ConvertUtils.
package com.blankj.utilcode.util;

import android.util.DisplayMetrics;

public final class ConvertUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * metrics().scaledDensity + 0.5f);
    }

    private static DisplayMetrics metrics() {
        return Utils.getApp().getResources().getDisplayMetrics();
    }
}
