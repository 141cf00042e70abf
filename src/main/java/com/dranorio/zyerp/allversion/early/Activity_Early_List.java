/*
 * Shows a paged list of stock-warning records for the company id kept in SPUtils and keeps it
 * current. Pull-to-refresh, load-more and each onStart all call one request method that sends the
 * page number with a page size of 10. That method then hands the response to setSheData. The
 * shared pager field and the refresh layout's refreshing/loading state decide whether the results
 * replace the list or are appended to it.
 */
package com.dranorio.zyerp.allversion.early;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.library.entity.Purchase;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Early_List extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    private Adapter_Early_List adapter_early_list;
    private Purchase dataMaterial;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based page index. It is reset to 1 on start and on refresh, incremented before a
     * load-more, and decremented again when that load-more fails.
     */
    private int pager = 1;
    private String status = "0";
    private String addstatus = "";
    private String mKeyword = null;
    private int num;

    @Override
    protected int getLayout() {
        return R.layout.activity_early_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("库存预警");
        initList();

    }

    @Override
    protected void onStart() {
        super.onStart();
        pager = 1;
        initConlosel();
    }

    private void initList() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            mKeyword = null;
            initConlosel();
        });

        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // The page is advanced before the request; the error handler takes the decrement back
            // so the next attempt asks for the same page again.
            pager++;
            initConlosel();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10-pixel gap below every row.
                outRect.set(0, 0, 0, 10);
            }
        });
        // Starts with no data; rows appear only after the first successful response.
        adapter_early_list = new Adapter_Early_List(R.layout.item_early_list, null);
        mRecycler.setAdapter(adapter_early_list);
    }

    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Page and page size are sent as one "page,size" string, for example page 3 becomes
        // "3,10".
        map.put("page", pager + ",10");

        // The progress dialog appears only for loads the refresh layout did not start, so a pull
        // or load-more does not show two indicators.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.partsEarly(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(early -> {
                    // Only code 1 counts as success; any other code goes to httpError with the
                    // server message.
                    if (early.getCode() == 1) {
                        hideProgress();
                        setSheData(early);
                    } else {
                        httpError(early.getCode(), early.getMsg());
                    }
                }, throwable -> {
                    // On a network failure, a pending load-more rolls back its page increment and
                    // both layout animations are stopped.
                    if (mRefreshLayout.isLoading()) {
                        pager--;
                        mRefreshLayout.finishLoadmore();
                    }
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh();
                    }
                    httpError();
                }));
    }

    /**
     * A refresh replaces the list and scrolls to the top, a load-more appends the records, and any
     * other load (onStart) replaces the list like a refresh.
     */
    private void setSheData(Early early) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapter_early_list.setNewData(early.getData().getRecord());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapter_early_list.addData(early.getData().getRecord());
        } else {
            adapter_early_list.setNewData(early.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }
}
