/*
 * Shows a paged list of car records for the company id kept in SPUtils, with pull-to-refresh and
 * load-more. initList wires the refresh listeners, row spacing, adapter, empty view and row taps
 * once. onResume and the refresh listeners set or advance pager and call initData, which requests
 * page "pager,10" and passes a successful response to setData. setData chooses between replacing
 * and appending by asking the refresh layout which gesture is running, so it has to run before
 * that gesture is finished. A row's head tap toggles its details, and its manage button opens
 * PutCarManagerActivity for that record.
 */
package com.dranorio.zyerp.allversion.carhouse.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.bean.PutCarListBean;
import com.dranorio.zyerp.allversion.carhouse.liste.PutCarManagerActivity;
import com.dranorio.zyerp.allversion.carhouse.listp.PutCarListAdapter;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class PutCarListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * 1-based page number sent to the server: set back to 1 on resume and on refresh, and raised
     * by one on each load-more.
     */
    private int pager = 1;
    private PutCarListAdapter mPutCarListAdapter;
    /**
     * Set on each head tap from the tapped row's details: true means that tap expands them.
     */
    private boolean flag = true;

    @Override
    protected int getLayout() {
        return R.layout.fragment_put_car_list;
    }

    @Override
    protected void initEventAndData() {
        initList();
    }

    /**
     * Loading is driven by onResume, so nothing is done here.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1, and the list is replaced through the
        // last branch of setData.
        pager = 1;
        initData();
    }

    private void initList() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            initData();
        });

        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            pager++;
            initData();
        });

        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 px gap below every row.
                outRect.set(0, 0, 0, 10);
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(decoration);

        // The adapter starts with no data, so the inflated empty view shows until records arrive.
        mPutCarListAdapter = new PutCarListAdapter(R.layout.item_put_car_list_qqq, null);
        mRecycler.setAdapter(mPutCarListAdapter);
        View inflate = getLayoutInflater().inflate(R.layout.empty, null);
        mPutCarListAdapter.setEmptyView(inflate);

        mPutCarListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Looks up the tapped row's details panel and arrow by adapter position, because the
            // click gives only the tapped child view.
            LinearLayout content_view = (LinearLayout) adapter.getViewByPosition(mRecycler, position, R.id.content_view);
            ImageView img_id = (ImageView) adapter.getViewByPosition(mRecycler, position, R.id.img_id);

            switch (view.getId()) {
                case R.id.head_view:
                    // A hidden or gone panel gives true and is expanded, and a visible one gives
                    // false and is collapsed.
                    flag = content_view.getVisibility() != View.VISIBLE;
                    if (flag) {//展开
                        content_view.setVisibility(View.VISIBLE);
                        img_id.setImageResource(R.mipmap.jiantou_up_g);
                    } else {//收缩
                        content_view.setVisibility(View.GONE);
                        img_id.setImageResource(R.mipmap.jiantou_down_g);
                    }
                    break;
                case R.id.manager://进入管理
                    //动画
                    mActivity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);

                    Intent intent = new Intent(mContext, PutCarManagerActivity.class);
                    // The record's csmainid is sent as a String under the key "csid".
                    intent.putExtra("csid", "" + mPutCarListAdapter.getData().get(position).getCsmainid());
                    startActivity(intent);
                    break;
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The stored int company id is turned into a String, because every value in the request
        // map is a String.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        // The page value is "page,size", so for example pager 3 sends "3,10".
        map.put("page", pager + ",10");
        // The progress dialog is shown only for loads not started by a gesture, such as onResume,
        // because during a pull or load-more the refresh layout shows its own indicator.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.getHouseCarList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((PutCarListBean bean) -> {
                    // Code 1 means success. Other codes go to httpError with the server message,
                    // and a failed request goes to httpError with no arguments.
                    if (bean.getCode() == 1) {
                        hideProgress();
                        setData(bean);
                    } else {
                        httpError(bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    /**
     * During a refresh the list is replaced and scrolled to the top. During load-more the new page
     * is appended. Any other load, such as onResume, also replaces the list and scrolls to the
     * top.
     */
    private void setData(PutCarListBean data) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mPutCarListAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);

        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            mPutCarListAdapter.addData(data.getData().getRecord());

        } else {
            mPutCarListAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }
}
