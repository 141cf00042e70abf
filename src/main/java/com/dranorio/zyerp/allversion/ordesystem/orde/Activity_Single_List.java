/*
 * Lists grab orders page by page, with pull to refresh and load more, filtered by a pair of type
 * tabs and three status tabs. initConlosel builds each query from the shared fields type, status
 * and pager. setSheData checks the refresh layout's state to decide whether the response replaces
 * or extends the adapter's list. finishOnError ends an open refresh or load and undoes a failed
 * page step. Tapping a row opens Activity_Single_Datail with the current onEdit value, and tapping
 * the phone icon offers to dial the contact's number.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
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
import com.dranorio.zyerp.allversion.ordesystem.adapter.Adapter_Single_List;
import com.dranorio.zyerp.allversion.ordesystem.entity.Single;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能模块：抢单列表
 */
public class Activity_Single_List extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.text_yewu)
    TextView text_yewu;
    @BindView(R.id.text_yonghu)
    TextView text_yonghu;
    @BindView(R.id.text_wei)
    TextView text_wei;
    @BindView(R.id.text_yi)
    TextView text_yi;
    @BindView(R.id.text_on)
    TextView text_on;

    /**
     * One-based page number, sent with a fixed page size of 10.
     */
    private int pager = 1;
    private String mKeyword = null;
    private Adapter_Single_List adapter_single_list;
    private Single databate;
    /**
     * Type filter, "1" or "2", chosen by text_yewu and text_yonghu.
     */
    private String type = "1";
    /**
     * Status filter: "0" for text_wei, "1" for text_yi, "2" for text_on.
     */
    private String status = "0";
    /**
     * Forwarded to the detail screen as the "onEdit" extra; each tab click sets it.
     */
    private String onEdit = "1";
    /**
     * initList runs from initEventAndData and again from every onStart; without this flag each run
     * would add another decoration and the 10-pixel gaps would stack.
     */
    private boolean decorationAdded = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_single_list;
    }

    @Override
    protected void initEventAndData() {

        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("抢单列表");
        initConlosel();
        initList();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets to the first page on each return to the front, so coming back from the detail
        // screen reloads the current data.
        pager = 1;
        initConlosel();
        initList();
    }

    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("type", type);
        map.put("status", status);
        // Page and size go in one value, e.g. the second page is sent as "2,10".
        map.put("page", pager + ",10");

        // The progress dialog is shown only for tab or onStart loads, because a pull gesture
        // already shows the layout's own indicator.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.partsSingle(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(single -> {
                            if (single.getCode() == 1) {
                                hideProgress();
                                setSheData(single);
                            } else {
                                // Ends any running refresh or load animation before the error is
                                // reported.
                                finishOnError();
                                httpError(single.getCode(), single.getMsg());
                            }

                        }
                        , throwable -> {
                            finishOnError();
                            httpError();
                        }));

    }

    private void initList() {

        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            mKeyword = null;
            initConlosel();
        });
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // The page is advanced before the request. If page 3 fails, finishOnError puts pager
            // back to 2, so the next pull asks for page 3 again.
            pager += 1;
            initConlosel();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (!decorationAdded) {
            decorationAdded = true;
            mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds a 10-pixel gap below each row.
                    outRect.set(0, 0, 0, 10);
                }
            });
        }

        // Starts with no data; setSheData fills the list once a response arrives.
        adapter_single_list = new Adapter_Single_List(R.layout.item_single_list, null);
        mRecycler.setAdapter(adapter_single_list);

        adapter_single_list.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.linear_data://详情
                    Intent intent = new Intent(Activity_Single_List.this, Activity_Single_Datail.class);
                    intent.putExtra("onEdit", "" + onEdit);
                    // position indexes the adapter's whole list, so rows from later pages resolve
                    // to their own ids.
                    intent.putExtra("id", "" + ((Single.DataBean) adapter_single_list.getData().get(position)).getId());
                    startActivity(intent);
                    break;
                case R.id.image_dianhua://拨打电话
                    // position indexes the adapter's accumulated list, not only the last loaded page
                    String dian = "" + ((Single.DataBean) adapter_single_list.getData().get(position)).getContacts_mobile();
                    new QMUIDialog.MessageDialogBuilder(Activity_Single_List.this)
                            .setMessage(dian)
                            .addAction("取消", (dialog1, index) -> dialog1.dismiss())
                            .addAction("拨打电话", (dialog1, index) -> {
                                dialog1.dismiss();
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still has to place the call.
                                Intent intent_pg = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dian));
                                intent_pg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent_pg);
                            })
                            .show();
                    break;
            }
        });
    }


    @OnClick({R.id.text_yewu, R.id.text_yonghu, R.id.text_wei, R.id.text_yi, R.id.text_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each status tab keeps the current type, and each type tab keeps the current status.
            // Resetting pager to 1 means setSheData replaces the list, since no refresh or load is
            // running.
            case R.id.text_yi:
                status = "1";
                pager = 1;
                onEdit = "";
                text_yi.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_wei.setTextColor(getResources().getColor(R.color.blacks));
                text_on.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_wei:
                status = "0";
                pager = 1;
                onEdit = "1";
                text_wei.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));
                text_on.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_yewu:
                type = "1";
                pager = 1;
                onEdit = "1";
                text_yewu.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yonghu.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_yonghu:
                type = "2";
                pager = 1;
                onEdit = "1";
                text_yonghu.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yewu.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_on:
                status = "2";
                pager = 1;
                onEdit = "";
                text_on.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_wei.setTextColor(getResources().getColor(R.color.blacks));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
        }
    }

    private void setSheData(Single single) {
        databate = single;
        // A pull refresh replaces the list and scrolls to the top. A load more appends the new
        // page. Any other load, from a tab or onStart, replaces the list like a refresh.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapter_single_list.setNewData(single.getData());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapter_single_list.addData(single.getData());
        } else {
            adapter_single_list.setNewData(single.getData());
            mRecycler.scrollToPosition(0);
        }
    }

    private void finishOnError() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.isLoading()) {
            // Only a failed load more rolls pager back; a failed refresh leaves it at 1.
            pager -= 1;
            mRefreshLayout.finishLoadmore();
        }
    }
}
