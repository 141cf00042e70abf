/*
 * Shows a paged list of parts stock for the stored company, filtered by supplier, date range and
 * sort order, and opens a separate screen for adding stock. initEventAndData sets up the top bar,
 * wires the refresh and load-more listeners and the adapter through initList, then runs the first
 * search. Each filter change is written into shared fields (supplierId, sDate, eDate, sortSelect,
 * pager), either directly or in onActivityResult, and partsSearch reads all of them to build the
 * request. A successful response goes to setData, which replaces or appends rows depending on the
 * refresh layout's state. A failure goes through finishFailed, which rolls back the page counter.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.PartsStorageAdapter1;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsStorageListInfo1;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.DateSearchPop;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsStorageActivity1 extends BaseActivity {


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
    private PartsStorageAdapter1 mAdapter;
    /**
     * One-based page number, sent as "pager,10" so each page asks for ten rows; refresh and filter
     * changes reset it to 1, load-more adds one, and a failed load-more takes that back off.
     */
    private int pager = 1;
    /**
     * Set on every child click to the clicked row's item_child view; only the expand/collapse
     * branch reads it.
     */
    private RelativeLayout item_child;
    /**
     * Starts empty and is sent as "spid" unchanged until a supplier is picked with request code 1.
     */
    private String supplierId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_storage1;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("配件库存");
        // The add button opens PartsPutActivity1 with startActivity, not for a result, so
        // returning from it does not reload this list.
        topbar.addRightTextButton("入库", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,PartsPutActivity1.class));
            }
        });

        // initList must come first because it creates mAdapter, which setData uses when the first
        // response arrives.
        initList();

        // First load: pager is 1 and every filter is empty; the layout is neither refreshing nor
        // loading, so setData takes its final replace branch.
        partsSearch();
    }

    @OnClick({R.id.supplier, R.id.date, R.id.sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.supplier:
                // Request code 1 is handled in onActivityResult, which stores the supplier id and
                // name and searches again.
                startActivityForResult(new Intent(mContext,SelectSupplierActivity.class),1);
                overridePendingTransition(R.anim.bottom_in,0);
                break;
            case R.id.date:
                // A new popup is built on each tap and kept in searchPop, so onActivityResult can
                // push dates picked with codes 2 and 3 back into it.
                searchPop = new DateSearchPop(mContext);
                searchPop.setDate(sDate, eDate);
                searchPop.showPopupWindow(sort);
                searchPop.setOnClickListener(new DateSearchPop.OnPopClickListener() {
                    @Override
                    public void confirm(String startDate, String endDate) {
                        sDate = startDate;
                        eDate = endDate;

                        // Rejects a half-filled range: if exactly one of sDate and eDate is empty,
                        // a message is shown and nothing is searched; if both are empty or both
                        // are set, the list reloads from page 1.
                        if (StringUtils.isEmpty(sDate) && !StringUtils.isEmpty(eDate) || !StringUtils.isEmpty(sDate) && StringUtils.isEmpty(eDate)) {
                            showMsg("请选择日期");
                        } else {
                            pager = 1;
                            partsSearch();
                        }
                    }

                    @Override
                    public void start() {
                        // The date picks only update sDate/eDate and the popup; the search waits
                        // for confirm.
                        startActivityForResult(new Intent(mContext,DatePickActivity.class),2);
                    }

                    @Override
                    public void end() {
                        startActivityForResult(new Intent(mContext,DatePickActivity.class),3);
                    }
                });
                break;
            case R.id.sort:
                // Request code 4 returns a sort label that onActivityResult maps to sortSelect.
                startActivityForResult(new Intent(mContext,SortSelectActivity.class),4);
                overridePendingTransition(R.anim.bottom_in,0);
                break;
            default:
                break;
        }
    }

    private void partsSearch() {
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("keyword", "");
        // The page value is "page,size"; for example, pager 3 gives "3,10".
        map.put("page", pager + ",10");
        // Either empty, "+create_time" or "-create_time", as set in onActivityResult.
        map.put("order", sortSelect);
        map.put("spid", supplierId);
        map.put("start_time", sDate);
        map.put("end_time", eDate);
        addSubscribe(RetrofitClient.getInstance().gService.partsStorageSearch(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PartsStorageListInfo1>() {
                    @Override
                    public void accept(PartsStorageListInfo1 partsStorageListInfo) throws Exception {
                        hideProgress();
                        int code = partsStorageListInfo.getCode();
                        // Code 1 counts as success; any other code closes the indicators and
                        // passes the server's code and message to httpError.
                        if (code == 1) {
                            setData(partsStorageListInfo);
                        } else {
                            finishFailed();
                            httpError(partsStorageListInfo.getCode(), partsStorageListInfo.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or stream errors take the same cleanup path without a server
                        // code.
                        finishFailed();
                        httpError();
                    }
                }));
    }

    /**
     * If the failure happened during load-more, the page increment is undone so the next load-more
     * asks for the same page again: pager goes 2 to 3 on load-more, and a failure sets it back to
     * 2. Both indicators are then closed, whichever one was active.
     */
    private void finishFailed() {
        if (refreshLayout.isLoading()) {
            pager -= 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    private void initList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts at page 1; setData then sees isRefreshing and
                // replaces the rows.
                pager = 1;
                partsSearch();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the next page; setData sees isLoading and appends the rows.
                pager += 1;
                partsSearch();
            }
        });


        // mAdapter is null on the first call, so the adapter, layout manager and divider are set
        // up once; a later call only redraws.
        if (mAdapter == null) {
            mAdapter = new PartsStorageAdapter1(R.layout.item_parts_storage, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        } else {
            mAdapter.notifyDataSetChanged();
        }


        // Handles child clicks whose id is item_parent or parts_img; any other id falls through
        // the switch and does nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                item_child = (RelativeLayout) mAdapter.getViewByPosition(recycler, position, R.id.item_child);
                switch (view.getId()) {
                    case R.id.item_parent:
                        // Toggles the detail area of the row: visible becomes gone, and gone or
                        // invisible becomes visible. The state is kept only on the view, not in
                        // the row data.
                        if (item_child.getVisibility() != View.VISIBLE) {
                            item_child.setVisibility(View.VISIBLE);
                        } else {
                            item_child.setVisibility(View.GONE);
                        }

                        break;
                    case R.id.parts_img:

                        String parts_more = mAdapter.getData().get(position).getParts_more();
                        if (!StringUtils.isEmpty(parts_more)) {
                            // parts_more holds a bare JSON array; wrap it so it parses as ImageUrlBean
                            String imgdata = "{\"data\":" + parts_more + "}";
                            // A null result from parsing gets the same no-image message as an
                            // empty parts_more.
                            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                            if (imageUrlBean != null) {
                                List<String> strings = new ArrayList<>();
                                for (int i = 0; i < imageUrlBean.getData().size(); i++) {
                                    // Each stored url gets Constants.BASEURL_IMAGE in front; for
                                    // example, two entries give two full URLs, and the viewer
                                    // opens at index 0.
                                    strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(i).getUrl());
                                }
                                Intent intent = ShowImageActivity.newInstance(mContext, strings, 0);
                                startActivity(intent);
                            } else {
                                showMsg("暂无图片");
                            }


                        } else {
                            showMsg("暂无图片");
                        }
                        break;

                }
            }
        });

    }

    private void setData(PartsStorageListInfo1 partsStorageListInfo) {
        // Refreshing replaces the rows and scrolls to the top; loading more appends the page; any
        // other state (the first load or a filter change) also replaces the rows and scrolls to
        // the top.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(partsStorageListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            mAdapter.addData(partsStorageListInfo.getData().getRecord());
        } else {
            mAdapter.setNewData(partsStorageListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }

    }

    /**
     * Stays null until the date view is first tapped, hence the null checks in onActivityResult.
     */
    private DateSearchPop searchPop;
    /**
     * Start and end dates, empty by default; each is filled from the "date" extra of
     * DatePickActivity.
     */
    private String sDate = "";
    private String eDate = "";
    private String sortSelect = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker leaves every filter as it was.
        if (resultCode == RESULT_OK) {
            // Reset for every handled result, including date picks that don't search at once, so
            // the next search starts at page 1.
            pager = 1;
            switch (requestCode) {
                case 1:
                    supplierId = data.getStringExtra("supplierId");
                    supplier.setText(data.getStringExtra("supplierName"));
                    partsSearch();
                    break;
                case 2:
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
                    // Only the two known labels set an order; any other label clears sortSelect,
                    // so no order is sent.
                    if (sortTv.equals("历史数据")) {
                        sortSelect = "+create_time";
                    } else if (sortTv.equals("最新数据")) {
                        sortSelect = "-create_time";
                    }else {
                        sortSelect = "";
                    }
                    partsSearch();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
