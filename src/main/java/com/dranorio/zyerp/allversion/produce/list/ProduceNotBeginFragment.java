/*
 * Shows the not-yet-started production list ten records per page, and lets each row open a start
 * screen, an image viewer or a sale detail screen. initEventAndData wires the refresh layout, the
 * recycler and row-click handling once. After that, lazyLoad, onResume, OnSearch and the refresh
 * and load-more listeners reset or advance the shared pager and mKeyword, then call initData.
 * initData picks the search or the plain list request from mKeyword, and setData uses the refresh
 * layout's state to decide whether the response replaces or extends the adapter's rows. Permission
 * data fetched in lazyLoad gates the start button.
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
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.produce.EasyProduceFragment;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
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

/**
 * {@link ProduceNotBeginFragment}生产未开始界面
 */
public class ProduceNotBeginFragment extends BaseFragment implements SearchListListener{


    /**
     * Holds the displayed rows; click positions index directly into its data list.
     */
    private ProduceNotBeginAdapter mProduceNotBeginAdapter;
    /**
     * One-based page number, sent as "pager,10". Full reloads reset it to 1 and load-more
     * increments it, so the third page requests "3,10".
     */
    private int pager = 1;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Total record count from the last successful list response, -1 before any; zero or less shows
     * the empty view.
     */
    private int mCountTotal = -1;
    /**
     * Search keyword; null makes initData use the plain list request instead of the search
     * request.
     */
    private String mKeyword = null;

    @Override
    protected int getLayout() {
        return R.layout.fragment_produce_type_list;
    }
    /**
     * Permission result from initConteol; it stays null until that request succeeds with code 1.
     */
    private IurisdictionBean iurisdictiondata;

    @Override
    protected void initEventAndData() {

        // Sets up views and listeners only; the first data load happens in lazyLoad.
        initList();

    }

    @Override
    protected void lazyLoad() {
        // Reloads page 1, asks the parent to refresh its counts, and fetches permissions; the cast
        // requires this fragment to be hosted by EasyProduceFragment.
        pager = 1;
        initData();
        ((EasyProduceFragment)getParentFragment()).setCount();
        initConteol();
        
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while isVisible is set, for example when returning from a launched screen;
        // the keyword is dropped, so a filtered list comes back unfiltered.
        if (isVisible) {
            pager = 1;
            mKeyword = null;
            initData();
            ((EasyProduceFragment)getParentFragment()).setCount();
        }
    }

    @Override
    public void OnSearch(String keyword) {
        LogUtils.e(keyword);
        // Later load-more pages keep using this keyword until a refresh, or onResume while
        // visible, clears it.
        mKeyword = keyword;
        pager = 1;
        initData();
    }
    /*
     *权限
     */
    private void initConteol() {
        // The permission request carries no parameters.
        Map<String,String> search = new HashMap<>();
        addSubscribe(RetrofitClient.getInstance().gService.partsIurisdiction(search)
                .compose(RxUtil.<IurisdictionBean>rxSchedulerHelper())
                .subscribe(iurisdiction -> {
                    // Code 1 means success; any other code is passed with the server message to
                    // httpError.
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
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            // Pull-to-refresh always returns to the unfiltered first page.
            mKeyword = null;
            initData();
        });
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // setData appends this page because the layout is still in its loading state when the
            // response arrives.
            pager++;
            initData();
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10-pixel gap below every item.
                outRect.set(0, 0, 0, 10);
            }
        });
        // Starts with no data; rows arrive through setData.
        mProduceNotBeginAdapter = new ProduceNotBeginAdapter(R.layout.items_produce_type_not, null);
        mRecycler.setAdapter(mProduceNotBeginAdapter);

        mProduceNotBeginAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.start:
                    // Start opens only when the fetched permission data grants this path;
                    // otherwise a toast refuses and nothing opens.
                    boolean name = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apimakeprocess/search");
                    if (!name) {
                        Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    mActivity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                    Intent intent1 = new Intent(mContext, ProduceStart.class);
                    intent1.putExtra("planid", "" + mProduceNotBeginAdapter.getData().get(position).getPlanid());
                    // planid and ctid are passed as strings by concatenating with an empty string;
                    // type is fixed at 1, the same list type initData sends.
                    intent1.putExtra("type", 1);
                    intent1.putExtra("ctid", "" + mProduceNotBeginAdapter.getData().get(position).getCtid());
                    startActivity(intent1);

                    break;
                case R.id.img:
                    // ctmore is wrapped as {"data": ...} so it parses into ImageUrlBean, and only
                    // the first entry's URL, prefixed with Constants.BASEURL_IMAGE, is shown. A
                    // null or malformed ctmore, or an empty array, throws inside the try and shows
                    // the no-image message instead.
                    String imgdata = "{\"data\":" + mProduceNotBeginAdapter.getData().get(position).getCtmore() + "}";
                    try {
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                        List<String> strings = new ArrayList<>();
                        strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());

                        Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                        startActivity(intent);
                    } catch (Exception e) {
                        showMsg("暂无图片");
                    }
                    break;
                case R.id.head_view:
                    // Opens the sale detail screen, passing the row's saleid as spid.
                    startActivity(new Intent(mContext, SeeSaleActivity.class)
                            .putExtra("spid", "" + mProduceNotBeginAdapter.getItem(position).getSaleid()));
                    break;
            }
        });
    }

    /**
     * Deletes the plan at position on the server for the stored company id. On success it removes
     * that row locally, refreshes the parent's counts, and, if the list became empty, reloads
     * using the current pager and keyword.
     */
    private void delete(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.deleteProducePlan("" + mProduceNotBeginAdapter.getData().get(position).getPlanid(), map)
                .compose(RxUtil.<UnifiedBean>rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    if (unifiedBean.getCode() == 1) {
                        hideProgress();
                        showMsg(unifiedBean.getMsg());
                        mProduceNotBeginAdapter.remove(position);
                        ((EasyProduceFragment)getParentFragment()).setCount();
                        if (mProduceNotBeginAdapter.getData().size() == 0) {
                            initData();
                        }
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    private void initData() {
        // Both branches send companyid, type 1 and "pager,10"; the search branch adds keyword and
        // calls searchProduceList instead of getProduceList.
        if (mKeyword != null) {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("type", "1");
            map.put("keyword", mKeyword);
            map.put("page", pager + ",10");
            // The blocking progress indicator appears only for loads not started by the refresh
            // layout's own gestures, which already show their own indicator.
            if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
                showProgress();
            }
            addSubscribe(RetrofitClient.getInstance().gService.searchProduceList(map)
                    .compose(RxUtil.<ProduceListBean>rxSchedulerHelper())
                    .subscribe(produceListBean -> {
                        if (produceListBean.getCode() == 1) {
                            hideProgress();
                            mCountTotal = produceListBean.getData().getCountTotal();
                            // The empty view follows the overall total, not the size of this page,
                            // so an empty later page keeps it hidden while the total is positive.
                            if (mCountTotal > 0) {
                                mEmpty.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }
                            setData(produceListBean);

                        } else {
                            httpError(produceListBean.getCode(), produceListBean.getMsg());
                        }
                    }, throwable -> {
                        httpError();
                    }));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("type", "1");
            map.put("page", pager + ",10");
            if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
                showProgress();
            }
            addSubscribe(RetrofitClient.getInstance().gService.getProduceList(map)
                    .compose(RxUtil.<ProduceListBean>rxSchedulerHelper())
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
                            httpError(produceListBean.getCode(), produceListBean.getMsg());
                        }
                    }, throwable -> {
                        httpError();
                    }));
        }

    }

    private void setData(ProduceListBean data) {
        // The refresh layout's state tells who started the load: a refresh replaces the rows and
        // scrolls to the top, load-more appends, and any other caller, such as the first load, a
        // search or a resume, also replaces and scrolls.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mProduceNotBeginAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            mProduceNotBeginAdapter.addData(data.getData().getRecord());
        } else {
            mProduceNotBeginAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }


}
