// Replaces utilcode 1.x's com.blankj.utilcode.util.LogUtils: logcat lines, switched by its Config.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    private static void log(int priority, Object[] contents) {
        if (!CONFIG.logSwitch || !CONFIG.consoleSwitch) return;
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o)).append(' ');
        }
        // Fixed tag LogUtils, no caller head or border; utilcode by default tags lines with the
        // calling file's name.
        Log.println(priority, "LogUtils", sb.toString());
    }

    public static final class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }
    }
}
