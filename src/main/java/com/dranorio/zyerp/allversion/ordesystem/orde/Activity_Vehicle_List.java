/*
 * Shows the company's vehicles in a two-column grid, ten per page, with pull-to-refresh and
 * load-more. Each onStart resets to page 1 and fetches, and initList wires the refresh layout and
 * adapter only once because of its null-adapter guard. initConlosel sends each request. setSheData
 * then uses the refresh layout's state to choose between replacing the list (refresh or plain
 * load) and appending to it (load-more), and shows the total count. The plus button opens
 * Activity_Vehicle_Add, and the onStart that follows on return reloads the list.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.adapter.Adapter_Vehicle_List;
import com.dranorio.zyerp.allversion.ordesystem.entity.Vehicle;
import com.dranorio.zyerp.allversion.produce.ProduceListSheBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Vehicle_List extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.text_cheliang)
    TextView text_cheliang;
    private Adapter_Vehicle_List adapter_vehicle_list;
    private ProduceListSheBean databate;
    /**
     * One-based page sent to the server. Refresh and onStart reset it to 1, and load-more
     * increments it.
     */
    private int pager = 1;
    private String mKeyword = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_vehicle_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("新车展示");
        topbar.addRightImageButton(R.mipmap.jiahao, 0).setOnClickListener(v -> {
            startActivity(new Intent(this, Activity_Vehicle_Add.class));
        });
        initList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, reloading from the first page.
        pager = 1;
        initConlosel();
        initList();

    }

    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        // Sent as "page,size", so page 3 becomes "3,10".
        map.put("page", pager + ",10");
        //非下拉刷新、上拉加载时显示进度
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance()
                .gService.partsVehicle(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {

                        hideProgress();
                        //分发器
                        setSheData(bean);
                    } else {
                        httpError(bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    // A failed load-more steps the page back, so the next attempt asks for the
                    // same page: 3 falls back to 2 and the next load-more requests 3 again.
                    if (mRefreshLayout.isLoading()) {
                        pager--;
                    }
                    // Both indicators are stopped whichever gesture started the request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadmore();
                    httpError();
                }));
    }

    private void initList() {
        // onStart calls this after initEventAndData, so the guard keeps listeners and the item
        // decoration from being added twice.
        if (adapter_vehicle_list != null) {
            return;
        }
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            mKeyword = null;
            initConlosel();
        });
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            pager++;
            initConlosel();
        });
        //初始化recycler
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10-pixel gap below each cell.
                outRect.set(0, 0, 0, 10);
            }
        });
        // The adapter starts with no data, and the first fetch fills it.
        adapter_vehicle_list = new Adapter_Vehicle_List(R.layout.item_vehicle_list, null);
        mRecycler.setAdapter(adapter_vehicle_list);
    }

    private void initEdit() {

    }

    private void setSheData(Vehicle bean) {
        // The layout's state at response time decides the mode: refreshing replaces the list,
        // loading appends the next page, and a plain load replaces the list and scrolls to the
        // top.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapter_vehicle_list.setNewData(bean.getData().getList());
            mRecycler.scrollToPosition(0);

        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapter_vehicle_list.addData(bean.getData().getList());

        } else {
            adapter_vehicle_list.setNewData(bean.getData().getList());
            mRecycler.scrollToPosition(0);
        }
        text_cheliang.setText("共有" + bean.getData().getCount() + "条车辆信息");
    }
}
