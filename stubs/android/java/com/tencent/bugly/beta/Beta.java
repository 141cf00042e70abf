// Stand-in for Bugly's upgrade module (Beta): there is no upgrade service, so there is never a newer version.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {

    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    /** Finds no newer version, so no upgrade dialog is shown. */
    public static void checkUpgrade() {
    }
}
