package com.dranorio.zyerp.utils.swipetoloadlayout;

/**
 * Single-method callback raised when a refresh is requested.
 */
public interface OnRefreshListener {
    void onRefresh();
}
