// Replaces SmartRefreshLayout 1.0.4's com.scwang.smartrefresh.layout.api.RefreshHeader (a View shown above the content).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {

    void setPrimaryColors(int... colors);
}
