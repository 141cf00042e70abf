// Replaces utilcode 1.x's com.blankj.utilcode.util.Utils: keeps the application for the other utils.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
