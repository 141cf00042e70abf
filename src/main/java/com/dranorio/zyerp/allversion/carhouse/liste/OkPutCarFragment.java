/*
 * Shows the picked-up car list for the csid passed to newInstance, one page per request from the
 * house-car list service. The page counter is shared by the refresh, load-more, lazy-load and
 * resume paths: each resets it to 1 or increments it and then calls initData. setData later reads
 * the refresh layout's state to decide whether the reply replaces or extends the adapter's list.
 * Row child clicks open sale details, after-sale details or the image viewer, or fold the row open
 * and shut, and a positive total is pushed to the host activity's tab badge.
 */
package com.dranorio.zyerp.allversion.carhouse.liste;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.aftersales.details.AfterSaleDetailsActivity;
import com.dranorio.zyerp.allversion.carhouse.bean.PutCarManagerBean;
import com.dranorio.zyerp.allversion.produce.sale.SeeSaleActivity;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OkPutCarFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based page number sent as the first half of the page parameter; it is reset to 1 for every
     * full reload and raised only by load-more.
     */
    private int pager = 1;
    private OkPutCarAdapter mOkPutCarAdapter;
    /**
     * Stores the id under csid. initData reads it back from the arguments, so a fragment created
     * any other way has null arguments and its first load throws.
     */
    public static OkPutCarFragment newInstance(String param1) {
        OkPutCarFragment fragment = new OkPutCarFragment();
        Bundle args = new Bundle();
        args.putString("csid", param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayout() {
        return R.layout.fragment_not_ok_put_car;
    }

    @Override
    protected void initEventAndData() {

        initList();
    }

    @Override
    protected void lazyLoad() {
        // Starts from page 1, so setData replaces the list rather than appending to it.
        pager = 1;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 on return only when the inherited isVisible flag is set, so a page the
        // ViewPager keeps off screen does not fetch.
        if (isVisible) {
            pager = 1;
            initData();
        }

    }
    private void initList() {
        // Pull-to-refresh restarts at page 1; setData sees isRefreshing() and replaces the list.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            initData();
        });
        // Load-more asks for the next page; after pages 1 and 2 this sends "3,10", and setData
        // appends the records.
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            pager++;
            initData();
        });
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10-pixel gap under every row.
                outRect.set(0, 0, 0, 10);
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(decoration);
        mOkPutCarAdapter = new OkPutCarAdapter(R.layout.item_put_car_list_ok, null);
        mRecycler.setAdapter(mOkPutCarAdapter);
        View inflate = getLayoutInflater().inflate(R.layout.empty, null);
        // The adapter shows this view whenever its data list is empty, including before the first
        // reply arrives.
        mOkPutCarAdapter.setEmptyView(inflate);
        mOkPutCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both lookups find views inside the clicked row; only the head_view case uses them.
            LinearLayout content_view = (LinearLayout) adapter.getViewByPosition(mRecycler, position, R.id.content_view);
            ImageView img_id = (ImageView) adapter.getViewByPosition(mRecycler, position, R.id.img_id);
            switch (view.getId()) {
                case R.id.see:
                    startActivity(new Intent(mContext, SeeSaleActivity.class)
                            .putExtra("spid", "" + mOkPutCarAdapter.getItem(position).getSaleid()).putExtra("type",1));
                    break;

                case R.id.img:
                    // Same wrapping as in the adapter. Only the first image URL is passed to the
                    // viewer, so the list sent always has exactly one entry.
                    if (!StringUtils.isEmpty(mOkPutCarAdapter.getData().get(position).getMore())) {
                        String imgdata = "{\"data\":" + mOkPutCarAdapter.getData().get(position).getMore() + "}";
                        ImageUrlBean urlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                        if (urlBean != null && !urlBean.getData().isEmpty()) {
                            List<String> strings = new ArrayList<>();
                            strings.add(Constants.BASEURL_IMAGE + urlBean.getData().get(0).getUrl());
                            Intent intent2 = ShowImageActivity.newInstance(mContext, strings, position);
                            startActivity(intent2);
                        } else {
                            showMsg("暂无图片");
                        }

                    } else {
                        showMsg("暂无图片");
                    }
                    break;

                case R.id.sh:
                    // After-sale details are keyed by car number, while see uses the sale id.
                    startActivity(new Intent(mContext, AfterSaleDetailsActivity.class)
                         .putExtra("car_no",mOkPutCarAdapter.getItem(position).getCar_no()));
                    break;
                case R.id.head_view:
                    // The clicked row's own content visibility decides the toggle. A collapsed
                    // row is expanded and the arrow points up; an expanded row is collapsed.
                    if (content_view.getVisibility() != View.VISIBLE) {
                        content_view.setVisibility(View.VISIBLE);
                        img_id.setImageResource(R.mipmap.jiantou_up_g);
                    } else {
                        content_view.setVisibility(View.GONE);
                        img_id.setImageResource(R.mipmap.jiantou_down_g);
                    }
                    break;
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        // Packs page number and page size together; page 2 is sent as "2,10".
        map.put("page", pager + ",10");
        map.put("carry_car_status", "1");
        // The csid given to newInstance is forwarded as csmainid.
        map.put("csmainid", getArguments().getString("csid"));
        // The blocking progress view is shown only for loads not started by a pull gesture,
        // because the refresh layout shows its own indicator during those.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.getHouseCarExtendList(map).compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            if (bean.getCode() == 1) {
                hideProgress();
                // The badge is set only when the total is above zero, so a zero total leaves an
                // earlier badge unchanged; the cast throws if the host is not
                // PutCarManagerActivity.
                if(bean.getData().getCountTotal()>0){
                    ((PutCarManagerActivity)getActivity()).setCount(bean.getData().getCountTotal());
                }
                setData(bean);
            } else {
                httpError(bean.getCode(), bean.getMsg());
            }
        }, throwable -> {
            httpError();
        }));
    }

    private void setData(PutCarManagerBean data) {
        // Picks the branch from the refresh layout state when the reply arrives: a pull refresh
        // replaces the list and scrolls to the top, and a load-more appends and keeps the scroll
        // position.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mOkPutCarAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            mOkPutCarAdapter.addData(data.getData().getRecord());
        } else {
            // Loads started without a gesture (first show, resume) replace the list like a refresh
            // but have no indicator to finish.
            mOkPutCarAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }

}
