package com.dranorio.zyerp;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/** The external storage is mounted, as on the devices the app runs on. */
@Implements(Environment.class)
public class ShadowMountedEnvironment extends ShadowEnvironment {
    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }
}
