/*
 * Shows a paged list of return-to-stock records, with pull-to-refresh and load-more, and opens the
 * detail screen for a tapped record. Each gesture adjusts pager and then calls initConlosel. On
 * success the response goes to setSheData, and on failure to finishGesture. Both methods use the
 * refresh layout's current state to decide whether to replace the data, append it, or roll pager
 * back. pager is the page counter shared by both gestures and the request.
 */
package com.dranorio.zyerp.allversion.library;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.library.adapter.Adapter_Library_List;
import com.dranorio.zyerp.allversion.library.entity.Library;
import com.dranorio.zyerp.allversion.produce.ProduceListSheBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Library_List extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private int pager = 1;
    private String mKeyword = null;
    private String status = "0";
    private Adapter_Library_List adapter_library_list;
    private Library bookingData;
    private ProduceListSheBean databate;

    @Override
    protected int getLayout() {
        return R.layout.activity_library_list;

    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("回库列表");

        initConlosel();
        initList();
    }

    private void initConlosel() {
        Map<String, String> getMap = new HashMap<>();
        getMap.put("company_id", "" + SPUtils.getInstance().getInt("companyId"));
        // Sends the page as "<pager>,10"; for example, page 2 is sent as "2,10".
        getMap.put("page", pager + ",10");
        getMap.put("status", "1");
        // The full-screen progress indicator is shown only for loads that no gesture started,
        // since the refresh layout shows its own indicator.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }

        addSubscribe(RetrofitClient.getInstance().gService.partsLibrary(getMap).compose(RxUtil.rxSchedulerHelper()).subscribe(library -> {
            if (library.getCode() == 1) {
                hideProgress();
                setSheData(library);
            } else {
                finishGesture();
                httpError(library.getCode(), library.getMsg());
            }
        }, throwable -> {
            finishGesture();
            httpError();
        }));
    }

    private void initList() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // A refresh always restarts from page 1.
            pager = 1;
            mKeyword = null;

            initConlosel();
        });

        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // pager is raised before the request; if the request fails, finishGesture lowers it
            // again, so 3 becomes 4 and then goes back to 3.
            pager++;
            initConlosel();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        //添加item之间的分割线
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10-pixel gap below every item.
                outRect.set(0, 0, 0, 10);
            }
        });
        // Starts with no data; setSheData fills it.
        adapter_library_list = new Adapter_Library_List(R.layout.item_library_list, null);
        mRecycler.setAdapter(adapter_library_list);

        adapter_library_list.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.linear_data: {
                    Intent intent = new Intent(this, Activity_Library_Datail.class);
                    // The record id is passed as a string extra, and the detail screen reads it as
                    // "id".
                    String id = adapter_library_list.getData().get(position).getId() + "";
                    intent.putExtra("id", id + "");
                    startActivity(intent);
                    break;
                }
            }
        });
    }

    private void finishGesture() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            // Only a failed load-more rolls the page back; a failed refresh leaves pager at 1.
            pager--;
        }
    }

    private void setSheData(Library booking) {
        bookingData = booking;
        // A refresh replaces the data and scrolls to the top, a load-more appends, and a load with
        // no gesture also replaces the data.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapter_library_list.setNewData(booking.getData());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapter_library_list.addData(booking.getData());
        } else {
            adapter_library_list.setNewData(booking.getData());
            mRecycler.scrollToPosition(0);
        }

    }
}
