/*
 * Lists a company's parts operation history ten records per page, filtered by supplier, date
 * range, sort order and the "status" extra from the starting Intent. Every fetch goes through
 * getOperation, which reads the shared filter fields and the page counter. It hands a successful
 * response to setData, which replaces or appends rows depending on whether the refresh layout is
 * refreshing, loading more, or idle. Supplier, sort and date choices come back from picker screens
 * through onActivityResult, which resets the page before fetching again. Tapping a row opens
 * HistoryDetailActivity with that row's fields.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.app.Activity;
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
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.OperationAdapter1;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsOperationInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.DateSearchPop;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class PutHistoryActivity extends BaseActivity {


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
    SmartRefreshLayout refreshLayout;

    /**
     * Created once in initOperationList; item clicks index into its data list, so rows and
     * positions always match what setData last wrote.
     */
    private OperationAdapter1 mAdapter;
    /**
     * Rebuilt on every date tap and kept here so that results from the date picker (request codes
     * 2 and 3) can be written back into the popup while it is still open.
     */
    private DateSearchPop searchPop;

    /**
     * One-based page number sent with the next request. Refresh and any new filter reset it to 1,
     * load-more increments it, and a failed load-more rolls it back.
     */
    private int pager = 1;
    /**
     * Taken from the starting Intent and sent with each request ("" when null). Only "回库" changes
     * the title; any other value, or null, gives the 入库 title.
     */
    private String status;
    private String supplierId = "";            //供应商id
    /**
     * An empty value means no bound. The confirm check in the date popup only fetches when start
     * and end are both set or both empty.
     */
    private String sDate = "";
    private String eDate = "";
    /**
     * Holds "", "+bill_date" or "-bill_date", chosen from the sort label in onActivityResult, and
     * is sent as the "order" parameter.
     */
    private String sortSelect = "";     //排序

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_storage1;
    }

    @Override
    protected void initEventAndData() {

        // Read before the title is chosen and before the first fetch, because getOperation sends
        // it on every request.
        status = getIntent().getStringExtra("status");

        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());


        if ("回库".equals(status)) {
            topbar.setTitle("回库历史");

        } else {
            topbar.setTitle("入库历史");

        }
        // Listeners and the adapter must exist before the first fetch, since setData writes into
        // mAdapter and checks the refresh layout's state.
        initOperationList();
        getOperation();
    }


    @OnClick({R.id.supplier, R.id.date, R.id.sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.supplier:
                startActivityForResult(new Intent(mContext, SelectSupplierActivity.class), 1);
                overridePendingTransition(R.anim.bottom_in, 0);
                break;
            case R.id.date:

                // Seeded with the current range so that reopening the popup shows the dates
                // already picked.
                searchPop = new DateSearchPop(mContext);
                searchPop.setDate(sDate, eDate);
                searchPop.showPopupWindow(sort);
                searchPop.setOnClickListener(new DateSearchPop.OnPopClickListener() {
                    @Override
                    public void confirm(String startDate, String endDate) {
                        sDate = startDate;
                        eDate = endDate;

                        // A one-sided range, such as a start set with an empty end, only shows a
                        // message and leaves the list unchanged, even though sDate and eDate
                        // already hold the new values.
                        if ((StringUtils.isEmpty(sDate) && !StringUtils.isEmpty(eDate)) || (!StringUtils.isEmpty(sDate) && StringUtils.isEmpty(eDate))) {
                            showMsg("请选择日期");
                        } else {
                            // Restart from page 1 so that setData's idle branch replaces the list
                            // rather than mixing filtered and unfiltered rows.
                            pager = 1;
                            getOperation();
                        }
                    }

                    @Override
                    public void start() {

                        // Both bounds use the same picker screen; the request code (2 for start, 3
                        // for end) tells onActivityResult which field to fill.
                        startActivityForResult(new Intent(mContext, DatePickActivity.class), 2);
                    }

                    @Override
                    public void end() {
                        startActivityForResult(new Intent(mContext, DatePickActivity.class), 3);

                    }

                });

                break;
            case R.id.sort:

                startActivityForResult(new Intent(mContext, SortSelectActivity.class), 4);
                overridePendingTransition(R.anim.bottom_in, 0);
                break;
        }
    }

    /**
     * Builds the query from every filter field and the current page. A response with code 1 goes
     * to setData. Any other code, or a thrown error, first ends the refresh or load animation
     * through finishLoadFailed and then reports the error.
     */
    private void getOperation() {

        showProgress();

        Map<String, String> map = new HashMap<>();

        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");    // 公司id
        // The page number and page size travel as one string, so page 3 is sent as "3,10".
        map.put("page", pager + ",10");                                 // 第几页 每页显示多少条
        map.put("order", sortSelect);                                        // 排序
        map.put("keyword", "");            //搜索关键字
        map.put("spid", supplierId);
        map.put("start_time", sDate);      //开始时间
        map.put("end_time", eDate);       //结束时间
        // A missing status extra is sent as an empty string, not as null.
        map.put("status", status == null ? "" : status);

        addSubscribe(RetrofitClient.getInstance().gService
                .putOperationSearch(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PartsOperationInfo>() {
                    @Override
                    public void accept(PartsOperationInfo partsOperationInfo) throws Exception {

                        hideProgress();
                        if (partsOperationInfo.getCode() == 1) {

                            setData(partsOperationInfo);
                        } else {
                            finishLoadFailed();
                            httpError(partsOperationInfo.getCode(), partsOperationInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        finishLoadFailed();
                        httpError();
                    }
                }));
    }

    private void initOperationList() {

        // Pull-to-refresh always asks for page 1; setData then replaces the list because
        // isRefreshing is true.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                getOperation();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page; if the request fails, finishLoadFailed subtracts this
                // increment again.
                pager += 1;
                getOperation();
            }
        });

        // The null check means a repeated call reuses the existing adapter and only refreshes it,
        // instead of adding a second divider decoration.
        if (mAdapter == null) {
            mAdapter = new OperationAdapter1(R.layout.item_parts_operation, null);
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

                        // Row fields are passed as extras, and "type" is fixed to "put" for this
                        // list.
                        startActivity(new Intent(mContext, HistoryDetailActivity.class)
                                .putExtra("id", mAdapter.getData().get(position).getPsmainid() + "")
                                .putExtra("date", mAdapter.getData().get(position).getBill_date())
                                .putExtra("supplier", mAdapter.getData().get(position).getSupplier_name())
                                .putExtra("operator", mAdapter.getData().get(position).getEoperation_name())
                                .putExtra("mobile", mAdapter.getData().get(position).getEoperation_phone())
                                .putExtra("remark", mAdapter.getData().get(position).getRemark())
                                .putExtra("type", "put"));
                        break;
                }
            }
        });
    }

    /**
     * Picks the update mode from the refresh layout's state. A refresh replaces the rows and
     * scrolls to the top, a load-more appends page N's rows, and any other fetch also replaces the
     * rows and scrolls to the top.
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
            // Reached by the first fetch from initEventAndData and by filter changes, where
            // neither a refresh nor a load-more is in progress.
            mAdapter.setNewData(partsOperationInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }

    /**
     * Only a failed load-more rolls the page back. For example, a load-more from page 2 sets pager
     * to 3, the failure returns it to 2, and the next load-more asks for page 3 again. A failed
     * refresh leaves pager at 1.
     */
    private void finishLoadFailed() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            pager -= 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers leave every filter and the page counter untouched.
        if (resultCode == Activity.RESULT_OK) {
            // The page is reset for every result, including the date picks that do not fetch, so
            // the next fetch starts at page 1.
            pager = 1;
            switch (requestCode) {
                case 1:
                    supplierId = data.getStringExtra("supplierId");
                    supplier.setText(data.getStringExtra("supplierName"));
                    getOperation();
                    break;
                case 2:
                    // Date picks only update the field and the open popup; fetching waits until
                    // the popup's confirm.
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

                    // Any label other than these two clears the order, so the request is sent with
                    // an empty "order".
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
