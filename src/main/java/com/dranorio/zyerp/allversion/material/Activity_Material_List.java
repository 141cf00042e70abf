/*
 * Loads a paginated list of material requisitions for the company id saved in SPUtils and shows it
 * in a RecyclerView inside a pull-to-refresh layout. initConlosel builds each request from the
 * current pager value, and its success callback passes the response to setSheData. setSheData
 * replaces or appends adapter data depending on whether a refresh, a load-more or neither is in
 * progress. The listeners installed by initList change pager before calling initConlosel, and
 * tapping a row opens Activity_Material_Datail.
 */
package com.dranorio.zyerp.allversion.material;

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
import com.dranorio.zyerp.allversion.material.adapter.Adapter_Material_List;
import com.dranorio.zyerp.allversion.material.entity.Material;
import com.dranorio.zyerp.allversion.produce.ProduceListSheBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_Material_List extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private Adapter_Material_List adapter_material_list;
    /**
     * One-based page number for the next request; load-more raises it, while refresh and onStart
     * reset it to 1.
     */
    private int pager = 1;
    private ProduceListSheBean databate;
    private String mKeyword = null;
    private String status = "0";
    private Material bookingData;
    /**
     * Set once the spacing decoration is added, because initList runs again from onStart and each
     * run would otherwise stack another gap.
     */
    private boolean mGapAdded = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_material_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton()
                .setOnClickListener(v -> {
                    finish();
                });
        topbar.setTitle("领料列表");
        initConlosel();
        initList();
    }

    /**
     * Requests page pager of the list. If a load-more fails, pager is lowered again so the next
     * load-more asks for the same page: a failed request for page 3 leaves pager at 2, and the
     * next swipe retries page 3.
     */
    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", "" + SPUtils.getInstance().getInt("companyId"));
        // With pager 2 the value sent is "2,10".
        map.put("page", pager + ",10");
        // The blocking progress display is shown only when the refresh layout is not already
        // animating a load.
        if (!(mRefreshLayout.isRefreshing() || mRefreshLayout.isLoading())) {
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance()
                .gService
                .partsMaterial(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(s -> {
                    // Only code 1 counts as success; any other code goes to httpError with the
                    // server message.
                    if (s.getCode() == 1) {
                        hideProgress();
                        setSheData(s);
                    } else {
                        if (mRefreshLayout.isLoading()) {
                            pager--;
                            mRefreshLayout.finishLoadmore();
                        }
                        httpError(s.getCode(), s.getMsg());
                    }
                }, t -> {
                    if (mRefreshLayout.isLoading()) {
                        pager--;
                        mRefreshLayout.finishLoadmore();
                    }
                    httpError();
                }));
    }

    /**
     * Installs the listeners, the row spacing and a new adapter with no data, so running it again
     * drops the rows shown until the next response arrives.
     */
    private void initList() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            mKeyword = null;
            initConlosel();
        });
        mRefreshLayout.setOnLoadmoreListener(r -> {
            pager++;
            initConlosel();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (!mGapAdded) {
            mGapAdded = true;
            mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the bottom edge gets an offset, leaving 10 pixels between rows.
                    outRect.set(0, 0, 0, 10);
                }
            });
        }
        adapter_material_list = new Adapter_Material_List(R.layout.item_material_list, null);
        mRecycler.setAdapter(adapter_material_list);
        adapter_material_list.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.linear_data:
                    // The id and contract number of the tapped row are passed as the string extras
                    // "id" and "car_no".
                    Intent intent = new Intent(Activity_Material_List.this, Activity_Material_Datail.class);
                    String id = adapter_material_list.getData().get(position).getId() + "";
                    intent.putExtra("id", id + "");
                    String car_no = adapter_material_list.getData().get(position).getContract_no();
                    intent.putExtra("car_no", car_no + "");
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Keeps the response in bookingData. A refresh replaces the list and scrolls to the top, a
     * load-more appends the page, and any other load, such as the one from onStart, also replaces
     * the list.
     */
    private void setSheData(Material s) {
        this.bookingData = s;
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapter_material_list.setNewData(s.getData());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapter_material_list.addData(s.getData());
        } else {
            adapter_material_list.setNewData(s.getData());
            mRecycler.scrollToPosition(0);
        }
    }

    /**
     * Reloads page 1 and rebuilds the adapter through initList each time the activity starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pager = 1;
        initConlosel();
        initList();
    }
}
