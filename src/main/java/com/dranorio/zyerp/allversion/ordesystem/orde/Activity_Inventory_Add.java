/*
 * Shows a paged list of items that can be added to inventory and lets the user mark one of them.
 * initEventAndData sets up the top bar, sends the first page request through initConlosel, then
 * wires refresh, load-more and the row button in initList. initConlosel and setSheData share pager
 * and the refresh layout's state, and that state decides whether a response replaces or extends
 * the adapter's rows. Confirming a row's dialog passes its csviceid to initEdit, which on success
 * sets RESULT_OK with a "refresh" extra and closes the screen.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.adapter.Adapter_Inventory_Add;
import com.dranorio.zyerp.allversion.ordesystem.entity.AddInventory;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Inventory_Add extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Current page number, starting at 1; pull-down refresh resets it to 1 and load-more raises it
     * by one.
     */
    private int pager = 1;
    private String mKeyword = null;
    private Adapter_Inventory_Add adapter_inventory_add;
    /**
     * Keeps the most recent successful response; setSheData assigns it.
     */
    private AddInventory databate;

    @Override
    protected int getLayout() {
        return R.layout.activity_inventory_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("添加库存车");
        // The adapter is created in initList, after this request has been sent, and setSheData
        // needs it by the time the response is handled.
        initConlosel();
        initList();
    }

    //列表数据
    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Page number and page size 10 share one string, so the second page is sent as "2,10".
        map.put("page", pager + ",10");
        //内容加载对话框
        if ((!mRefreshLayout.isRefreshing()) && (!mRefreshLayout.isLoading())) {
            // The dialog is shown only when no gesture is running, because a pull-down or pull-up
            // already shows the layout's own indicator.
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.partsAddInventory(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(addInventory -> {
                            // Code 1 means success; any other code goes to httpError with the
                            // server's message.
                            if (addInventory.getCode() == 1) {
                                hideProgress();
                                setSheData(addInventory);
                            } else {
                                // Only a load-more rolls pager back, so the next pull-up asks for
                                // the same page again; a failed request for page 3 leaves pager at
                                // 2.
                                if (mRefreshLayout.isLoading()) {
                                    pager--;
                                    mRefreshLayout.finishLoadmore();
                                }
                                httpError(addInventory.getCode(), addInventory.getMsg());
                            }
                        }, throwable -> {
                            // Errors raised by the request get the same rollback before httpError
                            // reports them.
                            if (mRefreshLayout.isLoading()) {
                                pager--;
                                mRefreshLayout.finishLoadmore();
                            }
                            httpError();
                        }
                ));
    }

    private void initList() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            //下拉刷新方法
            pager = 1;
            mKeyword = null;
            initConlosel();
        });

        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            //上拉加载方法
            pager++;
            // pager is advanced before the request is sent and is stepped back if the request
            // fails.
            initConlosel();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 10 pixels below each row and no space on the other sides.
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //数字代表 左、上、右、下方向的位移
                outRect.set(0, 0, 0, 10);
            }
        });

        // Starts with no data; rows appear only when setSheData hands over a response's list.
        adapter_inventory_add = new Adapter_Inventory_Add(R.layout.item_inventory_list, null);
        mRecycler.setAdapter(adapter_inventory_add);
        // Only the child view ordesa_receipt_ok is handled; other child clicks do nothing.
        adapter_inventory_add.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ordesa_receipt_ok:
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("是否标为库存车?")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                // The row at the clicked position is read when the user confirms,
                                // and its csviceid is turned into a string for the request map.
                                String csviceid = ""+adapter_inventory_add.getData().get(position).getCsviceid();
                                initEdit(csviceid);
                            })
                            .show();
                    break;
            }
        });
    }

    //修改状态
    private void initEdit(String csviceid) {
        Map<String, String> map = new HashMap<>();
        map.put("csviceid", csviceid);
        if ((!mRefreshLayout.isRefreshing()) && (!mRefreshLayout.isLoading())) {
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.partsEditInventory(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(jieBean -> {
                            // Activity_Inventory_List opens this screen with startActivity, so
                            // this result and its "refresh" extra reach only a caller that starts
                            // it for a result.
                            if (jieBean.getCode() == 1) {
                                hideProgress();
                                showMsg(jieBean.getMsg());
                                Intent intent = new Intent();
                                intent.putExtra("refresh","refresh");
                                setResult(RESULT_OK,intent);
                                finish();
                            } else {
                                httpError(jieBean.getCode(), jieBean.getMsg());
                            }
                        }, throwable -> {
                            httpError();
                        }
                ));
    }

    /**
     * Applies a page according to the refresh layout's state. A pull-down refresh, or a load with
     * no gesture running, replaces the rows and scrolls to the top, while a load-more appends
     * them. On success, this is the only place the running gesture's indicator is finished.
     */
    private void setSheData(AddInventory addInventory) {
        databate = addInventory;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapter_inventory_add.setNewData(addInventory.getData());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapter_inventory_add.addData(addInventory.getData());
        } else {
            adapter_inventory_add.setNewData(addInventory.getData());
            mRecycler.scrollToPosition(0);
        }
    }
}
