// Stand-in for Bugly's crash and upgrade service: nothing is sent anywhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void setAppChannel(Context context, String channel) {
    }

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
