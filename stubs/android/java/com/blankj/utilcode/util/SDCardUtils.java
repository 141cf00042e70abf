// Replaces utilcode 1.x's com.blankj.utilcode.util.SDCardUtils: the external storage path ending in "/",
// null when it is not mounted.
package com.blankj.utilcode.util;

import android.os.Environment;

import java.io.File;

public final class SDCardUtils {

    public static String getSDCardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return null;
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }
}
