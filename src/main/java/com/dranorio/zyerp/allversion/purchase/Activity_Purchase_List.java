/*
 * Shows a paged list of purchase orders filtered by a status tab and opens the detail screen for a
 * tapped row. initConlosel builds the request from the shared fields status and pager and passes
 * the response to setSheData. setSheData replaces or appends rows depending on whether a pull
 * refresh or a load-more is in progress. onStart reloads page one whenever the screen becomes
 * visible, the tab handler switches status and addstatus and reloads, and the row handler copies
 * the row's fields plus addstatus into the Intent for Activity_Purchase_Datail.
 */
package com.dranorio.zyerp.allversion.purchase;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.library.entity.Purchase;
import com.dranorio.zyerp.allversion.purchase.adapter.Adapter_Purchase_List;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Purchase_List extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.text_yi)
    TextView text_yi;
    @BindView(R.id.text_wei)
    TextView text_wei;
    @BindView(R.id.text_jujue)
    TextView text_jujue;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    @BindView(R.id.empty)
    LinearLayout empty;

    private Adapter_Purchase_List adapter_purchase_list;
    /**
     * 1-based page number sent with each request; onStart, refresh and tab changes reset it to 1,
     * and load-more increases it.
     */
    private int pager = 1;

    private Purchase dataMaterial;
    /**
     * Status filter sent to the server: "0" for text_wei, "1" for text_yi and "2" for text_jujue;
     * starts at "0".
     */
    private String status = "0";//状态
    /**
     * Passed to the detail screen; it is empty only on the text_wei tab, and there the detail
     * screen shows its lianear_all section.
     */
    private String addstatus = "";
    private int num;
    private String id;

    private String mKeyword = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_purchase_list;
    }


    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("采购单");
        // The plus button opens the add screen with startActivity; the list reloads on return
        // because onStart runs again.
        topbar.addRightImageButton(R.mipmap.jiahao, 0).setOnClickListener(v -> {
            startActivity(new Intent(Activity_Purchase_List.this, Activity_Purchase_Add.class));
        });
        initList();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on first display and on every return from another screen, so the current tab is
        // reloaded from page 1 and its rows are fully replaced.
        pager = 1;
        initConlosel();

    }

    //采购单列表适配器
    private void initList() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // A pull refresh restarts at page 1; setSheData sees isRefreshing and replaces the
            // rows.
            pager = 1;
            mKeyword = null;
            //搜索清空
            initConlosel();
        });
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // Load-more asks for the next page, e.g. page 2 after the first load, and setSheData
            // appends it because isLoading is true.
            pager++;

            initConlosel();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 10);
            }

        });
        // Starts with null data; rows arrive through setSheData.
        adapter_purchase_list = new Adapter_Purchase_List(R.layout.item_purchase_xu, null);
        mRecycler.setAdapter(adapter_purchase_list);
        adapter_purchase_list.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.linear_data:
                    Intent intent = new Intent(Activity_Purchase_List.this, Activity_Purchase_Datail.class);
                    // Each value is read from the tapped row and sent as a string; a null field
                    // becomes the text "null" through the concatenation.
                    String id = "" + adapter_purchase_list.getData().get(position).getId();
                    intent.putExtra("id", "" + id);

                    String no = adapter_purchase_list.getData().get(position).getPurchase_no();
                    intent.putExtra("no", "" + no);

                    String time = adapter_purchase_list.getData().get(position).getCreate_time();
                    intent.putExtra("time", "" + time);

                    String name = adapter_purchase_list.getData().get(position).getEoperation_name();
                    intent.putExtra("name", "" + name);

                    String unm = "" + adapter_purchase_list.getData().get(position).getAll_count();
                    intent.putExtra("unm", "" + unm);

                    String pice = "" + adapter_purchase_list.getData().get(position).getAll_money();
                    intent.putExtra("pice", "" + pice);

                    String remark = "" + adapter_purchase_list.getData().get(position).getRemark();
                    intent.putExtra("remark", "" + remark);

                    // Carries the current tab so the detail screen knows whether to show
                    // lianear_all.
                    intent.putExtra("addstatus", "" + addstatus);

                    startActivity(intent);
                    break;
            }
        });
    }


    //采购单列表
    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("status", "" + status);
        // Page number and page size in one value, e.g. page 3 gives "3,10"; the size is always 10.
        map.put("page", pager + ",10");
        // The progress indicator is shown only for plain loads, because refresh and load-more
        // already show the layout's own indicator.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.partsPurchase(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(purchase -> {
                    // Only code 1 reaches setSheData; other codes and thrown errors go to
                    // httpError.
                    if (purchase.getCode() == 1) {
                        hideProgress();
                        setSheData(purchase);
                    } else {
                        httpError(purchase.getCode(), purchase.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    /**
     * The switch handles the three status tabs; each case sets the filter, restarts at page 1,
     * highlights the chosen tab, greys the other two and reloads.
     */
    @OnClick({2131689801, 2131689731, 2131689802, 2131689729, 2131689704, 2131689789})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_yi://已同意
                status = "1";
                addstatus = "0";
                pager = 1;
                text_yi.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_wei.setTextColor(getResources().getColor(R.color.blacks));
                text_jujue.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_wei:
                status = "0";
                addstatus = "";
                pager = 1;
                text_wei.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));
                text_jujue.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_jujue:
                status = "2";
                addstatus = "0";
                pager = 1;
                text_jujue.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));
                text_wei.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is only called for RESULT_OK results.
        if (resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //采购管理
    private void setSheData(Purchase purchase) {
        // Keeps the last response; which branch runs depends on the gesture that started the
        // request.
        dataMaterial = purchase;
        // Refresh: stop the refresh animation, replace the rows and scroll to the top.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapter_purchase_list.setNewData(purchase.getData().getRecord());
            //回顾到第一页
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            // Load-more: stop the animation and append the new page after the existing rows.
            mRefreshLayout.finishLoadmore();
            adapter_purchase_list.addData(purchase.getData().getRecord());
        } else {
            // Plain load from onStart or a tab change: replace the rows and scroll to the top.
            adapter_purchase_list.setNewData(purchase.getData().getRecord());
            //回顾到第一页
            mRecycler.scrollToPosition(0);
        }
    }
}
