// Replaces Banner 1.4's BannerConfig (the values the app uses; Kotlin callers write them as literals).
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
