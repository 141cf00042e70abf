// Replaces SmartRefreshLayout 1.0.4's com.scwang.smartrefresh.layout.api.RefreshFooter (a View shown below the content).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {

    void setPrimaryColors(int... colors);
}
