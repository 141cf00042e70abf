/*
 * Lists inventory items page by page and lets the user mark one as sold. initEventAndData sets up
 * the top bar, whose plus button opens Activity_Inventory_Add, and loads the first page; onStart
 * loads it again each time the screen becomes visible. initConlosel fetches the page held in pager
 * and hands successful responses to setSheData, which uses the refresh layout's state to replace
 * or append rows. Confirming a row's dialog calls initEdit, which sends the row's id with status 1
 * and reloads the first page on success.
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
import com.dranorio.zyerp.allversion.ordesystem.adapter.Adapter_Inventory_List;
import com.dranorio.zyerp.allversion.ordesystem.entity.Inventory;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Inventory_List extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Current page, starting at 1; refresh and onStart reset it, load-more raises it and a failed
     * load-more lowers it again.
     */
    private int pager = 1;
    private String mKeyword = null;
    private Adapter_Inventory_List adapter_inventory_list;
    /**
     * Keeps the latest successful response; setSheData assigns it.
     */
    private Inventory databate;
    private int csviceid;

    @Override
    protected int getLayout() {
        return R.layout.activity_inventory_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("库存车");
        // The add screen is started without asking for a result, so the "refresh" extra it sets is
        // not read here.
        topbar.addRightImageButton(R.mipmap.jiahao, 0).setOnClickListener(v -> {
            startActivity(new Intent(this, Activity_Inventory_Add.class));
        });
        initConlosel();
        // The adapter is created in initList, after the first request is sent; setSheData needs it
        // by the time the response is handled.
        initList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every time the screen becomes visible, including on return from
        // Activity_Inventory_Add. pager is reset here, so the request loads the first page.
        pager = 1;
        initConlosel();
    }

    //列表数据
    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Page number and size 10 share one string, so page 2 is sent as "2,10".
        map.put("page", pager + ",10");
        //内容加载对话框
        if ((!mRefreshLayout.isRefreshing()) && (!mRefreshLayout.isLoading())) {
            // The dialog is shown only when no pull gesture is running, because the layout then
            // shows its own indicator.
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.partsInventory(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(inventory -> {
                            // Code 1 means success; other codes go to httpError with the server's
                            // message.
                            if (inventory.getCode() == 1) {
                                hideProgress();
                                setSheData(inventory);
                            } else {
                                // Rolling pager back on a failed load-more makes the next pull-up
                                // ask for the same page again; a failed page 4 leaves pager at 3.
                                if (mRefreshLayout.isLoading()) {
                                    pager--;
                                    mRefreshLayout.finishLoadmore();
                                }
                                httpError(inventory.getCode(), inventory.getMsg());
                            }
                        }, throwable -> {
                            // Request errors get the same rollback before httpError reports them.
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
            initConlosel();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Leaves 10 pixels below each row and nothing on the other sides.
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //数字代表 左、上、右、下方向的位移
                outRect.set(0, 0, 0, 10);
            }
        });

        // Starts empty; setSheData supplies rows from each successful response.
        adapter_inventory_list = new Adapter_Inventory_List(R.layout.item_inventory_list, null);
        mRecycler.setAdapter(adapter_inventory_list);
        adapter_inventory_list.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ordesa_receipt_ok:
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("是否标为已售?")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                // Only the position is passed; initEdit looks up the row's id when
                                // it builds the request.
                                initEdit(position);
                            })
                            .show();
                    break;
            }
        });
    }

    //修改状态
    private void initEdit(int position) {
        Map<String, String> map = new HashMap<>();
        // The request carries the company id, the row's id and status "1", the value sent when a
        // row is marked sold.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("id", adapter_inventory_list.getData().get(position).getId() + "");
        map.put("status", "1");
        // No progress dialog is shown for this request, unlike initConlosel.
        addSubscribe(RetrofitClient.getInstance().gService.partsYI(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(inventory -> {
                            if (inventory.getCode() == 1) {
                                showMsg(inventory.getMsg());
                                // Reloads without a pull gesture, so setSheData replaces the list
                                // with the first page.
                                pager = 1;
                                initConlosel();
                            } else {
                                httpError(inventory.getCode(), inventory.getMsg());
                            }
                        }, throwable -> {
                            httpError();
                        }
                ));
    }

    /**
     * Applies a page according to the refresh layout's state. A pull-down refresh, or a load with
     * no gesture running such as the one from onStart or initEdit, replaces the rows and scrolls
     * to the top, while a load-more appends them. On success, the running gesture's indicator is
     * finished only here.
     */
    private void setSheData(Inventory inventory) {
        databate = inventory;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapter_inventory_list.setNewData(inventory.getData());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapter_inventory_list.addData(inventory.getData());
        } else {
            adapter_inventory_list.setNewData(inventory.getData());
            mRecycler.scrollToPosition(0);
        }
    }
}
