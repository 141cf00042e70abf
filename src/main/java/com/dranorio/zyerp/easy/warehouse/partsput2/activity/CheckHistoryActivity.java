/*
 * Shows a paged, pull-to-refresh list of check operation records from the server, filtered by date
 * range and sort order. initEventAndData wires up the list and triggers the first fetch. The
 * filter views open a date popup or child screens; their results return through onActivityResult,
 * which updates the shared filter fields and resets pager to 1 before fetching again. getOperation
 * sends the current filter state, and setData or finishLoading then ends whichever refresh or
 * load-more gesture is running. Tapping a row opens HistoryDetailActivity with that record's
 * fields.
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
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.OperationAdapter2;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsOperationInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.DateSearchPop;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CheckHistoryActivity extends BaseActivity {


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

    private OperationAdapter2 mAdapter;

    /**
     * Page number sent to the server. It is 1 on first load, on refresh and after every filter
     * change, goes up on load-more, and goes back down when that load fails.
     */
    private int pager = 1;
    /**
     * Filter values are sent as they are in the request; an empty string means that filter is not
     * set.
     */
    private String supplierId = "";
    private String sDate = "", eDate = "";
    /**
     * Value for the order parameter, set from the sort screen's result.
     */
    private String sortSelect = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_storage1;
    }

    @Override
    protected void initEventAndData() {
        // The supplier filter is hidden here, so the user can change only the date range and the
        // sort order.
        supplier.setVisibility(View.GONE);


        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("盘点历史");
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
                // A new popup is built on each tap and kept in searchPop, so date picks returning
                // through onActivityResult can update the popup currently shown.
                searchPop = new DateSearchPop(mContext);
                searchPop.setDate(sDate, eDate);
                searchPop.showPopupWindow(sort);
                searchPop.setOnClickListener(new DateSearchPop.OnPopClickListener() {
                    @Override
                    public void confirm(String startDate, String endDate) {
                        sDate = startDate;
                        eDate = endDate;
                        // Both dates or neither must be set. For example, a start date with an
                        // empty end date shows a message and fetches nothing, although both values
                        // have already been stored.
                        if ((StringUtils.isEmpty(sDate) && !StringUtils.isEmpty(eDate)) ||
                                (!StringUtils.isEmpty(sDate) && StringUtils.isEmpty(eDate))) {
                            showMsg("请选择日期");
                        } else {
                            // A new date range starts again from the first page.
                            pager = 1;
                            getOperation();
                        }
                    }

                    @Override
                    public void start() {
                        // Request codes 2 and 3 tell onActivityResult whether the picked date is
                        // the start or the end.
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

    private DateSearchPop searchPop;

    /**
     * Requests the current page with all filter state. On code 1 the response goes to setData;
     * otherwise the gesture state is ended and the error is shown.
     */
    private void getOperation() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // The page value joins the page number with a fixed 10, e.g. pager 3 sends "3,10".
        map.put("page", pager + ",10");
        map.put("order", sortSelect);
        map.put("keyword", "");
        map.put("spid", supplierId);
        map.put("start_time", sDate);
        map.put("end_time", eDate);
        addSubscribe(RetrofitClient.getInstance().gService.checkOperationSearch(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PartsOperationInfo>() {
                    @Override
                    public void accept(PartsOperationInfo partsOperationInfo) throws Exception {
                        hideProgress();
                        if (partsOperationInfo.getCode() == 1) {
                            setData(partsOperationInfo);
                        } else {
                            finishLoading();
                            httpError(partsOperationInfo.getCode(), partsOperationInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finishLoading();
                        httpError();
                    }
                }));
    }

    /**
     * Ends any running refresh or load-more after a failed request. A failed load-more steps pager
     * back so the next attempt asks for the same page again: pager 3 fails and becomes 2, and the
     * next load-more raises it to 3.
     */
    private void finishLoading() {
        if (refreshLayout.isLoading()) {
            pager = pager - 1;
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    private void initOperationList() {
        // Pull-to-refresh starts again at page 1, while load-more asks for the next page; setData
        // checks which gesture is running to decide whether to replace or append.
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
                pager = pager + 1;
                getOperation();
            }
        });
        // The adapter starts with no data and is filled by setData.
        if (mAdapter == null) {
            mAdapter = new OperationAdapter2(R.layout.item_parts_operation, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // The detail screen receives the row's fields as extras, with type
                        // "check", which makes it hide the supplier line.
                        startActivity(new Intent(mContext, HistoryDetailActivity.class)
                                .putExtra("id", mAdapter.getData().get(position).getPsmainid() + "")
                                .putExtra("date", mAdapter.getData().get(position).getBill_date())
                                .putExtra("supplier", mAdapter.getData().get(position).getSupplier_name())
                                .putExtra("operator", mAdapter.getData().get(position).getEoperation_name())
                                .putExtra("mobile", mAdapter.getData().get(position).getEoperation_phone())
                                .putExtra("remark", mAdapter.getData().get(position).getRemark())
                                .putExtra("type", "check")
                        );
                        break;
                }
            }
        });
    }

    private void setData(PartsOperationInfo partsOperationInfo) {
        // A refresh replaces the list and scrolls to the top, and a load-more appends the new
        // page. A fetch with no gesture running, such as the first load or a filter change, also
        // replaces the list.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child screen leaves all filters unchanged and fetches nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Every accepted result resets to the first page; for date results the reset takes effect
        // when the popup is confirmed.
        pager = 1;
        switch (requestCode) {
            case 1:
                supplierId = data.getStringExtra("supplierId");
                supplier.setText(data.getStringExtra("supplierName"));
                getOperation();
                break;
            case 2:
                // A date pick only updates the stored value and the open popup; fetching waits for
                // confirm.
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
                // The two known labels map to "+bill_date" and "-bill_date"; any other label
                // clears the ordering.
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
