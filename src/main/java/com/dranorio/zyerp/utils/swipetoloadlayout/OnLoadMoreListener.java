package com.dranorio.zyerp.utils.swipetoloadlayout;

/**
 * Single-method callback raised when more content is requested.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
