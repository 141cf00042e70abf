// Replaces SmartRefreshLayout 1.0.4's com.scwang.smartrefresh.layout.api.RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Only this method is declared, whereas the library's RefreshLayout also declares
     * finishRefresh, finishLoadmore and the enable setters.
     */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
