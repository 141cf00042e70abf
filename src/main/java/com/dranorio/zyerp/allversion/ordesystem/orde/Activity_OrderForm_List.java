/*
 * Lists orders as a paged list filtered by one of three status tabs, with pull-to-refresh,
 * load-more and row actions. initConlosel builds each request from the shared fields pager and
 * status and passes the reply to setSheData, which replaces or appends rows depending on whether
 * the refresh layout is refreshing, loading or idle. onLoadFailed stops whichever indicator is
 * running and rolls back a failed load-more. Tapping a row opens the order details with its id,
 * and the other row button asks for confirmation in a dialog before calling initEdit.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.Activity_OrderForm_Datail;
import com.dranorio.zyerp.allversion.ordesystem.adapter.Adapter_OrderForm_List;
import com.dranorio.zyerp.allversion.ordesystem.entity.OrderForm;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_OrderForm_List extends BaseActivity {
    //订单的0待审核 1-已审核 2拒绝

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.text_jujue)
    TextView text_jujue;
    @BindView(R.id.text_wei)
    TextView text_wei;
    @BindView(R.id.text_yi)
    TextView text_yi;
    private Adapter_OrderForm_List adapter_orderForm_list;
    private OrderForm databate;
    /**
     * Current page. It is reset to 1 by refresh, tab clicks and onStart, incremented by load-more,
     * and decremented again when that load-more fails.
     */
    private int pager = 1;
    /**
     * Starts at "0", the value the text_wei tab selects. Only onViewClicked changes it, and it is
     * kept while paging.
     */
    private String status = "0";
    private String mKeyword = null;
    @Override
    protected int getLayout() {
        return R.layout.activity_orderform_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("订单列表");
        initList();
    }

    @Override
    protected void onStart() {
        // Runs on every onStart, so the list reloads when the screen becomes visible again, from
        // the first page with the current status.
        super.onStart();
        pager = 1;
        initConlosel();
    }

    //请求网络展示列表
   private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("status", status+"");
        // The page is sent as the page number followed by ",10", so the second page is "2,10".
        map.put("page", pager + ",10");

        // showProgress is used only when neither indicator is running, so onStart and tab clicks
        // show it but pull gestures don't.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }
        addSubscribe(
                RetrofitClient.getInstance()
                        .gService//返回Api接口实例对象
                        .partsOrderForm(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(orderForm -> {
                            // Only code 1 hides the progress and shows data. Other codes and
                            // thrown errors both go through onLoadFailed before httpError reports
                            // them.
                            if (orderForm.getCode() == 1) {
                                hideProgress();
                                setSheData(orderForm);
                            } else {
                                onLoadFailed();
                                httpError(orderForm.getCode(), orderForm.getMsg());
                            }
                        }, throwable -> {
                            onLoadFailed();
                            httpError();
                        })
        );
    }

    private void onLoadFailed() {
        // Example: load-more moved pager from 1 to 2 and the request failed, so pager goes back to
        // 1 and the next load-more requests page 2 again.
        if (mRefreshLayout.isLoading()) {
            pager--;
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Each tab sets status, restarts at page 1, colours itself bg_btn_plain and the other two
     * blacks, then fetches. With no indicator running, setSheData replaces the rows and scrolls to
     * the top.
     */
    @OnClick({R.id.text_wei, R.id.text_yi, R.id.text_jujue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_wei://待处理
                status = "0";
                pager = 1;
                text_wei.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));
                text_jujue.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_yi://已通过
                status = "1";
                pager = 1;
                text_yi.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_wei.setTextColor(getResources().getColor(R.color.blacks));
                text_jujue.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_jujue://已拒绝
                status = "2";
                pager = 1;
                text_jujue.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));
                text_wei.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            default:
                break;
        }

    }


    private void initList() {
        // Refresh restarts at page 1 under the current status, and only load-more moves past it.
        mRefreshLayout.setOnRefreshListener(l -> {
            pager = 1;
            mKeyword = null;
            initConlosel();
        });
        mRefreshLayout.setOnLoadmoreListener(l -> {
            pager++;
            initConlosel();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves 10 px below each row and no offset on the other sides.
                outRect.set(0, 0, 0, 10);
            }
        });
        // Created with no rows, and setSheData fills it.
        adapter_orderForm_list = new Adapter_OrderForm_List(R.layout.item_ordeform_list, null);
        mRecycler.setAdapter(adapter_orderForm_list);
        adapter_orderForm_list.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.linear_data:
                    Intent intent = new Intent(this, Activity_OrderForm_Datail.class);
                    // position indexes the adapter's full list, which spans all loaded pages
                    intent.putExtra("id", ((OrderForm.DataBean) adapter.getData().get(position)).getId() + "");
                    startActivity(intent);
                    break;
                case R.id.ordesa_receipt_ok:
                    // The action is confirmed first: cancel only dismisses the dialog, while
                    // confirm dismisses it and then calls initEdit.
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("是否标为库存车?")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                initEdit();
                            }).show();
                    break;
                default:
                    break;
            }
        });
    }

    private void initEdit() {

    }

    private void setSheData(OrderForm orderForm) {
        databate = orderForm;
        // The branch is read from the layout's state before it is finished. Refresh replaces the
        // rows and scrolls to the top, load-more appends the new page after the loaded ones, and
        // an idle fetch replaces the rows like a refresh. databate keeps the latest reply.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapter_orderForm_list.setNewData(orderForm.getData());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapter_orderForm_list.addData(orderForm.getData());
        } else {
            adapter_orderForm_list.setNewData(orderForm.getData());
            mRecycler.scrollToPosition(0);
        }
    }


}
