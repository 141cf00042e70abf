/*
 * Wraps a RecyclerView that it creates itself in a SmartRefreshLayout, so callers set the layout
 * manager, adapter and listeners through this class rather than on the list. init attaches the
 * listeners, so pulls are handled only after it runs. showData stops both the refresh and the
 * load-more animations once data has arrived.
 */
package com.dranorio.zyerp.utils.swipetoloadlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A RecyclerView inside a refresh layout: pulling down calls the OnRefreshListener, pulling up or
 * scrolling to the end calls the OnLoadMoreListener; showData() ends both.
 */
public class SuperRefreshRecyclerView extends SmartRefreshLayout {

    private final RecyclerView mRecyclerView;

    public SuperRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(RecyclerView.LayoutManager layoutManager, OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
        mRecyclerView.setLayoutManager(layoutManager);
        // The layout argument is dropped and the caller's no-argument callbacks are called, so
        // both listeners passed to init must be non-null.
        setOnRefreshListener(layout -> refreshListener.onRefresh());
        setOnLoadmoreListener(layout -> loadMoreListener.onLoadMore());
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnableRefresh(enabled);
    }

    public void setLoadingMoreEnable(boolean enabled) {
        setEnableLoadmore(enabled);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void showData() {
        finishRefresh();
        finishLoadmore();
    }
}
