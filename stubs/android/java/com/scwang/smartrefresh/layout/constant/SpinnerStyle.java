// Replaces SmartRefreshLayout 1.0.4's com.scwang.smartrefresh.layout.constant.SpinnerStyle (the style the app uses).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
