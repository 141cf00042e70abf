// Replaces utilcode 1.x's com.blankj.utilcode.util.TimeUtils.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String millis2String(long millis) {
        return date2String(new Date(millis), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
