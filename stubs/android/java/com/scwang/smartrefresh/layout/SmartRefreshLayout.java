// Replaces SmartRefreshLayout 1.0.4's com.scwang.smartrefresh.layout.SmartRefreshLayout: a layout around one
// content view. Pulling down past the header calls the OnRefreshListener; pulling up past the footer, or
// scrolling the content (a RecyclerView) to its end, calls the OnLoadmoreListener. finishRefresh and
// finishLoadmore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final int mTouchSlop;
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore;
    private boolean mManualLoadmore;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is always the content, and the header and footer always come from the
        // static creators, so both must be set before inflation or this throws; the library also
        // accepts a header and footer declared as children and has its own default creators.
        mContent = getChildAt(0);
        mHeader = sHeaderCreater.createRefreshHeader(getContext(), this);
        mFooter = sFooterCreater.createRefreshFooter(getContext(), this);
        addView((View) mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView((View) mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyPrimaryColors();
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)
                            && !mRefreshing && !mLoading && mEnableLoadmore) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View header = (View) mHeader;
        View footer = (View) mFooter;
        header.layout(0, -header.getMeasuredHeight(), right - left, 0);
        footer.layout(0, bottom - top, right - left, bottom - top + footer.getMeasuredHeight());
    }

    // dy > 0 pulls down (refresh), dy < 0 pulls up (load-more), each once the content can't scroll that way.
    private boolean canPull(float dy) {
        return !mRefreshing && !mLoading && (dy > 0 ? mEnableRefresh && !mContent.canScrollVertically(-1)
                : mEnableLoadmore && !mContent.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        float dy = ev.getY() - mDownY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > mTouchSlop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, canPull(dy) ? (int) -dy / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View edge = dy > 0 ? (View) mHeader : (View) mFooter;
                if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL || !canPull(dy) || Math.abs(dy) / 2 < edge.getHeight()) {
                    scrollTo(0, 0);
                } else if (dy > 0) {
                    startRefresh();
                } else {
                    startLoadmore();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        scrollTo(0, -((View) mHeader).getHeight());
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        mLoading = true;
        scrollTo(0, ((View) mFooter).getHeight());
        if (mLoadmoreListener != null) mLoadmoreListener.onLoadmore(this);
    }

    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        // The content snaps back at once, both here and in finishLoadmore, whereas the library
        // animates it back.
        scrollTo(0, 0);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        mLoading = false;
        scrollTo(0, 0);
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    // As in 1.0.4, a load-more listener turns load-more on unless setEnableLoadmore was called before.
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        mEnableLoadmore = mEnableLoadmore || !mManualLoadmore;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mManualLoadmore = true;
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        mPrimaryColors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors == null) return;
        if (mHeader != null) mHeader.setPrimaryColors(mPrimaryColors);
        if (mFooter != null) mFooter.setPrimaryColors(mPrimaryColors);
    }
}
