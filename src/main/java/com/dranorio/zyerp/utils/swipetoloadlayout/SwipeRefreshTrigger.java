package com.dranorio.zyerp.utils.swipetoloadlayout;

/**
 * Refresh hook implemented by the header-side trigger view.
 */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
