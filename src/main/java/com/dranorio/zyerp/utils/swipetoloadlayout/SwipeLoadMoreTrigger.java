package com.dranorio.zyerp.utils.swipetoloadlayout;

/**
 * Load-more hook implemented by the footer-side trigger view.
 */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
