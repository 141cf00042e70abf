/*
 * Shows a paged, pull-to-refresh list of production records, optionally filtered by a search
 * keyword, inside a parent EasyProduceFragment. lazyLoad resets the state, loads page 1, asks the
 * parent to update its count and fetches the permission data that gates the schedule button.
 * Refresh clears the keyword and reloads page 1, load-more increments pager, and OnSearch sets the
 * keyword. All three go through initData. Its success handler hands the response to setData, which
 * reads the refresh layout's state to decide between replacing rows and appending them. flag marks
 * that a load was issued, so onResume reloads only after the first one.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.produce.sale.SeeSaleActivity;
import com.dranorio.zyerp.allversion.produce.schedule.ProduceScheduleManageActivity;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.produce.EasyProduceFragment;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.Iurisdiction;
import com.dranorio.zyerp.utils.IurisdictionBean;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProduceBeginFragment extends BaseFragment implements SearchListListener {

    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page number, sent as "page,10". Load-more increments it before the request and
     * decrements it again if that request fails.
     */
    private int pager = 1;
    /**
     * Null selects the plain list endpoint; any non-null value selects the search endpoint and is
     * sent as the keyword.
     */
    private String mKeyword = null;
    /**
     * Last countTotal from a successful response, or -1 before any. It only toggles the empty
     * view.
     */
    private int mCountTotal = -1;
    private boolean flag = false;

    private ProduceBeginAdapter mProduceBeginAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_produce_type_list;
    }

    @Override
    protected void initEventAndData() {
        initList();
    }

    @Override
    protected void lazyLoad() {
        // Cleared here, but the initData call below sets it to true again before this method
        // returns.
        flag = false;
        pager = 1;
        mKeyword = null;
        initData();
        ((EasyProduceFragment) getParentFragment()).setCount();
        // The permission request completes asynchronously. Until it succeeds, iurisdictiondata
        // keeps its previous value, which is null on the first load.
        initConteol();
    }

    @Override
    public void OnSearch(String keyword) {
        LogUtils.e(keyword);
        // A search restarts at page 1. When no refresh or load-more is running, setData replaces
        // the rows and scrolls to the top.
        mKeyword = keyword;
        pager = 1;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the unfiltered first page when the fragment resumes while visible, but only once
        // initData has run at least once.
        if (isVisible && flag) {
            pager = 1;
            mKeyword = null;
            initData();
            ((EasyProduceFragment) getParentFragment()).setCount();
        }
    }

    /**
     * Set only when partsIurisdiction returns code 1; a failed request leaves the earlier value in
     * place.
     */
    private IurisdictionBean iurisdictiondata;

    private void initConteol() {
        // The permission request is sent with an empty parameter map.
        Map<String, String> search = new HashMap<>();
        addSubscribe(RetrofitClient.getInstance().gService.partsIurisdiction(search).
                compose(RxUtil.rxSchedulerHelper()).subscribe(iurisdiction -> {
            if (iurisdiction.getCode() == 1) {
                iurisdictiondata = iurisdiction;
            } else {
                httpError(iurisdiction.getCode(), iurisdiction.getMsg());
            }

        }, throwable -> {
            httpError();
        }));

    }

    private void initList() {
        // Pull-to-refresh also drops an active search keyword.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            mKeyword = null;
            pager = 1;
            initData();
        });
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            pager++;
            initData();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10-pixel gap below each row; outRect values are in pixels.
                outRect.set(0, 0, 0, 10);
            }
        });
        // BaseQuickAdapter replaces a null list with an empty one, so the adapter starts empty
        // until the first response arrives.
        mProduceBeginAdapter = new ProduceBeginAdapter(R.layout.items_produce_type_begin, null);
        mRecycler.setAdapter(mProduceBeginAdapter);
        // The ids handled here are the ones ProduceBeginAdapter.convert registers. position
        // indexes the adapter's current data.
        mProduceBeginAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.schedule_manager:
                    //yanzheng
                    boolean name = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apimakeprocess/search");
                    if (!name) {
                        Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(mContext, ProduceScheduleManageActivity.class);
                        intent.putExtra("planid", "" + mProduceBeginAdapter.getData().get(position).getPlanid());
                        intent.putExtra("ctid", "" + mProduceBeginAdapter.getData().get(position).getCtid());
                        startActivity(intent);
                    }

                    break;
                case R.id.img:
                    // Uses the same array wrapping as ProduceBeginAdapter. A null, empty or
                    // malformed ctmore throws, and a message is shown instead of the viewer.
                    String imgdata = "{\"data\":" + mProduceBeginAdapter.getData().get(position).getCtmore() + "}";
                    try {
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                        //查看大图
                        List<String> strings = new ArrayList<>();
                        strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                        // The viewer receives a list holding only this row's first image URL.
                        Intent intent2 = ShowImageActivity.newInstance(mContext, strings, position);
                        startActivity(intent2);
                    } catch (Exception e) {
                        showMsg("暂无图片");
                    }
                    break;
                case R.id.head_view:
                    //关联销售单
                    startActivity(new Intent(mContext, SeeSaleActivity.class)
                            .putExtra("spid", "" + mProduceBeginAdapter.getItem(position).getSaleid())
                    );
                    break;
            }
        });
    }

    private void initData() {
        // The two branches differ only in the endpoint and in the extra keyword parameter.
        if (mKeyword != null) {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("type", "2");
            map.put("keyword", mKeyword);
            // Page and page size travel as one value; for example, page 3 is sent as "3,10".
            map.put("page", pager + ",10");
            // The full-screen progress is shown only when the refresh layout is not already
            // showing its own header or footer spinner.
            if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
                showProgress();
            }
            addSubscribe(RetrofitClient.getInstance().gService.searchProduceList(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(produceListBean -> {
                        if (produceListBean.getCode() == 1) {
                            hideProgress();
                            mCountTotal = produceListBean.getData().getCountTotal();
                            // A countTotal of 0 shows the empty view, and setData still runs, so
                            // the rows are replaced with the empty record list.
                            if (mCountTotal > 0) {
                                mEmpty.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }
                            setData(produceListBean);
                        } else {
                            // After a failed load-more, pager is decremented so the next attempt
                            // requests the same page again, and the footer spinner is stopped.
                            if (mRefreshLayout.isLoading()) {
                                pager--;
                                mRefreshLayout.finishLoadmore();
                            }
                            httpError(produceListBean.getCode(), produceListBean.getMsg());
                        }
                    }, throwable -> {
                        if (mRefreshLayout.isLoading()) {
                            pager--;
                            mRefreshLayout.finishLoadmore();
                        }
                        httpError();
                    }));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("type", "2");
            map.put("page", pager + ",10");
            if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
                showProgress();
            }
            addSubscribe(RetrofitClient.getInstance().gService.getProduceList(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(produceListBean -> {
                        if (produceListBean.getCode() == 1) {
                            hideProgress();
                            mCountTotal = produceListBean.getData().getCountTotal();
                            if (mCountTotal > 0) {
                                mEmpty.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }
                            setData(produceListBean);
                        } else {
                            if (mRefreshLayout.isLoading()) {
                                pager--;
                                mRefreshLayout.finishLoadmore();
                            }
                            httpError(produceListBean.getCode(), produceListBean.getMsg());
                        }
                    }, throwable -> {
                        if (mRefreshLayout.isLoading()) {
                            pager--;
                            mRefreshLayout.finishLoadmore();
                        }
                        httpError();
                    }));
        }
        // Set as soon as the request is issued, not when it completes.
        flag = true;

    }

    /**
     * Chooses by the layout's state. A refresh replaces the rows and scrolls to the top, a
     * load-more appends the page, and any other load (first load, search or resume) replaces the
     * rows and scrolls to the top.
     */
    private void setData(ProduceListBean data) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mProduceBeginAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            mProduceBeginAdapter.addData(data.getData().getRecord());
        } else {
            mProduceBeginAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }
}
