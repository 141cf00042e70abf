/*
 * Shows a paged list of outbound parts operations fetched from the server, filtered by a date
 * range and a sort order that the user picks. The fields pager, supplierId, sDate, eDate and
 * sortSelect are shared state that getOperation reads to build each request. Every filter change
 * resets pager to 1 before fetching. setData and finishOnError check whether the refresh layout is
 * refreshing or loading more, and from that decide whether to replace the list, append to it or
 * roll back the page. Picking each date is handed to DatePickActivity through request codes 2 and
 * 3, but only the pop-up's confirm starts a fetch.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.OperationAdapter;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsOperationInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.DateSearchPop;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class OutHistoryActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.sort)
    TextView sort;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * One-based page index sent to the server; load-more increments it and finishOnError undoes
     * that increment when the request fails.
     */
    private int pager = 1;
    /**
     * An empty string in any filter field is sent to the server unchanged and means no filter.
     */
    private String supplierId = "";
    private String sDate = "";
    private String eDate = "";
    private DateSearchPop searchPop;
    private OperationAdapter mAdapter;
    private String sortSelect = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_storage1;
    }

    @Override
    protected void initEventAndData() {
        // The supplier filter is hidden, so supplierId stays empty unless a request-code-1 result
        // arrives.
        supplier.setVisibility(View.GONE);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("出库历史");
        // The adapter must exist before the first fetch, because setData writes into mAdapter.
        initOperationList();
        getOperation();

    }

    @OnClick({R.id.supplier, R.id.date, R.id.sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date:
                // Each tap builds a new pop-up seeded with the current dates; it is kept in a
                // field so onActivityResult can push picked dates into it.
                searchPop = new DateSearchPop(mContext);
                searchPop.setDate(sDate, eDate);
                searchPop.showPopupWindow(sort);
                searchPop.setOnClickListener(new DateSearchPop.OnPopClickListener() {

                    @Override
                    public void confirm(String startDate, String endDate) {
                        sDate = startDate;
                        eDate = endDate;
                        pager = 1;
                        // Only one of the two dates is set
                        if (StringUtils.isEmpty(sDate) && !StringUtils.isEmpty(eDate) || !StringUtils.isEmpty(sDate) && StringUtils.isEmpty(eDate)) {
                            showMsg("请选择日期");
                        } else
                            getOperation();
                    }

                    @Override
                    public void start() {
                        // Request code 2 marks a start-date pick; onActivityResult stores it in
                        // sDate.
                        startActivityForResult(new Intent(mContext, DatePickActivity.class), 2);
                    }

                    @Override
                    public void end() {
                        // Request code 3 marks an end-date pick, stored in eDate.
                        startActivityForResult(new Intent(mContext, DatePickActivity.class), 3);
                    }
                });
                break;
            case R.id.supplier:
                startActivityForResult(new Intent(mContext, SelectSupplierActivity.class), 1);
                overridePendingTransition(R.anim.bottom_in, 0);
                break;
            case R.id.sort:
                startActivityForResult(new Intent(mContext, SortSelectActivity.class), 4);
                overridePendingTransition(R.anim.bottom_in, 0);
                break;
        }
    }

    private void getOperation() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is read from shared preferences as an int and sent as text.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // page index and page size
        map.put("page", pager + ",10");
        map.put("order", sortSelect);
        // No keyword search is offered here, so the keyword is always empty.
        map.put("keyword", "");
        map.put("spid", supplierId);
        map.put("start_time", sDate);
        map.put("end_time", eDate);
        addSubscribe(RetrofitClient.getInstance().gService.outOperationSearch(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PartsOperationInfo>() {
                    @Override
                    public void accept(PartsOperationInfo partsOperationInfo) throws Exception {
                        hideProgress();
                        // Code 1 means success; any other code ends the refresh or load-more state
                        // and reports the code and message.
                        if (partsOperationInfo.getCode() == 1) {
                            setData(partsOperationInfo);
                        } else {
                            finishOnError();
                            httpError(partsOperationInfo.getCode(), partsOperationInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing failure gets the same spinner cleanup, without a
                        // server code.
                        finishOnError();
                        httpError();
                    }
                }));
    }

    private void initOperationList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, and setData then replaces the list.
                pager = 1;
                getOperation();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, and setData then appends it.
                pager++;
                getOperation();
            }
        });
        // On the first call the adapter starts with no data; a later call only refreshes the
        // existing one.
        if (mAdapter == null) {
            mAdapter = new OperationAdapter(R.layout.item_parts_operation, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // Passes the tapped record's fields to the detail screen, with type "out"
                        // marking it as an outbound record.
                        startActivity(new Intent(mContext, HistoryDetailActivity.class).putExtra("id", "" + mAdapter.getData().get(position).getPsmainid())
                                .putExtra("date", mAdapter.getData().get(position).getBill_date())
                                .putExtra("supplier", mAdapter.getData().get(position).getSupplier_name())
                                .putExtra("operator", mAdapter.getData().get(position).getEoperation_name())
                                .putExtra("mobile", mAdapter.getData().get(position).getEoperation_phone())
                                .putExtra("remark", mAdapter.getData().get(position).getRemark())
                                .putExtra("type", "out"));
                        break;
                }
            }
        });
    }

    /**
     * A refresh replaces the list and scrolls to the top, and a load-more appends; otherwise, as
     * on the first load or after a filter change, the list is replaced.
     */
    private void setData(PartsOperationInfo partsOperationInfo) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(partsOperationInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            mAdapter.addData(partsOperationInfo.getData().getRecord());
        } else {
            mAdapter.setNewData(partsOperationInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }

    /**
     * If a load-more fails, the page goes back so a retry asks for the same page, for example
     * pager 3 back to 2; a failed refresh needs no change because it already uses page 1.
     */
    private void finishOnError() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            pager--;
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or non-OK result changes no state, not even pager.
        if (resultCode == RESULT_OK) {
            pager = 1;
            switch (requestCode) {
                case 1:
                    supplierId = data.getStringExtra("supplierId");
                    supplier.setText(data.getStringExtra("supplierName"));
                    getOperation();
                    break;
                case 2:
                    // Picked dates only update state and the pop-up; fetching waits for confirm.
                    sDate = data.getStringExtra("date");
                    if (searchPop != null) {
                        searchPop.setDate(sDate, eDate);
                    }
                    break;
                case 3:
                    eDate = data.getStringExtra("date");
                    if (searchPop != null) {
                        searchPop.setDate(sDate, eDate);
                    }
                    break;
                case 4:
                    String sortTv = data.getStringExtra("sortTv");
                    sort.setText(sortTv);
                    // The first label maps to "+bill_date" and the second to "-bill_date"; any
                    // other label clears the order.
                    if (sortTv.equals("历史数据")) {
                        sortSelect = "+bill_date";
                    } else if (sortTv.equals("最新数据")) {
                        sortSelect = "-bill_date";
                    } else {
                        sortSelect = "";
                    }
                    getOperation();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
