/*
 * Shows a paged, searchable list of production records from the server, with pull-to-refresh and
 * load-more, and lets the user open a record's sale, view its first image, add it through
 * PutCarAddActivity or delete it. Every load path (lazyLoad, onResume, OnSearch, refresh,
 * load-more) first sets mKeyword and pager and then calls initData, which picks the search or the
 * plain list endpoint by whether mKeyword is null. setData and finishLoadFailed read the refresh
 * layout's current state to decide whether rows are replaced or appended and which spinner to end.
 * Permission data fetched in initConteol is kept in iurisdictiondata and checked when the add or
 * delete button is tapped.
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.PutCarAddActivity;
import com.dranorio.zyerp.allversion.produce.sale.SeeSaleActivity;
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

/**
 * 生产计划 加入仓库列表
 */

public class ProduceOkFragment extends BaseFragment implements SearchListListener {
    /**
     * Page number sent to the server, starting at 1; load-more increments it before fetching and
     * finishLoadFailed steps it back if that fetch fails.
     */
    private int pager = 1;
    /**
     * Null selects the plain list endpoint in initData, non-null the search endpoint;
     * pull-to-refresh, lazyLoad and onResume reset it to null, so they drop any active search.
     */
    private String mKeyword = null;
    /**
     * Total count from the last successful response, -1 before any; it only decides whether the
     * empty view is shown.
     */
    private int mCountTotal = -1;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ProduceOkAdapter mProduceOkAdapter;
    /**
     * Stays null until initConteol succeeds; it is passed to Iurisdiction.iurisdiction on each add
     * or delete tap.
     */
    private IurisdictionBean iurisdictiondata;
    @BindView(R.id.empty)
    LinearLayout mEmpty;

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
        // First visible load: clears the search, starts at page 1, asks the parent to update its
        // count and fetches permissions; the cast requires the parent fragment to be an
        // EasyProduceFragment.
        mKeyword = null;
        pager = 1;
        initData();
        ((EasyProduceFragment) getParentFragment()).setCount();
        initConteol();
    }

    @Override
    public void OnSearch(String keyword) {
        // Keeps the keyword so later load-more pages stay within the search, and restarts at page
        // 1.
        LogUtils.e(keyword);
        mKeyword = keyword;
        pager = 1;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while visible, so coming back from an opened activity shows its changes;
        // resets keyword and page like a pull-to-refresh.
        if (isVisible) {
            mKeyword = null;
            pager = 1;
            initData();
            ((EasyProduceFragment) getParentFragment()).setCount();
        }
    }

    //数据权限
    private void initConteol() {
        Map<String, String> search = new HashMap<>();
        // Sends an empty parameter map; on code 1 the whole response is kept, while any other code
        // or a transport error goes to httpError and leaves iurisdictiondata unchanged.
        addSubscribe(RetrofitClient.getInstance().gService.partsIurisdiction(search)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(iurisdiction -> {
                    if (iurisdiction.getCode() == 1) {
                        this.iurisdictiondata = iurisdiction;

                    } else {
                        httpError(iurisdiction.getCode(), iurisdiction.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    private void initList() {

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
                // Adds a 10 px gap below every row.
                outRect.set(0, 0, 0, 10);
            }
        });
        // Starts with no data; rows arrive later through setData.
        mProduceOkAdapter = new ProduceOkAdapter(R.layout.items_produce_type_ok, null);
        mRecycler.setAdapter(mProduceOkAdapter);
        mProduceOkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.in:
                    // Whether a tap proceeds when permissions have not loaded yet depends on how
                    // Iurisdiction.iurisdiction treats a null bean.
                    boolean name = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apisalespact");
                    if (name) {
                        Intent intent = new Intent(mContext, PutCarAddActivity.class);
                        // The ids and car number are sent as strings by concatenating them with an
                        // empty string.
                        intent.putExtra("saleid", "" + mProduceOkAdapter.getData().get(position).getSaleid());
                        intent.putExtra("planid", "" + mProduceOkAdapter.getData().get(position).getPlanid());
                        intent.putExtra("carno", "" + mProduceOkAdapter.getData().get(position).getCar_no());
                        startActivity(intent);
                    } else {
                        Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.del:
                    boolean name1 = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apimakeplan");
                    if (name1) {
                        new QMUIDialog.MessageDialogBuilder(mContext)
                                .setMessage("确定要删除此条信息吗?")
                                .addAction("取消", (dialog1, index) -> dialog1.dismiss())
                                .addAction("确定", (dialog1, index) -> {
                                    dialog1.dismiss();
                                    // The delete request is sent only after the user confirms in
                                    // the dialog.
                                    delete(position);
                                })
                                .show();

                    } else {
                        Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.img:
                    // Wraps the stored ctmore JSON value as the "data" field so Gson can map it
                    // onto ImageUrlBean; only the first entry's URL, prefixed with
                    // Constants.BASEURL_IMAGE, is shown.
                    String imgdata = "{\"data\":" + mProduceOkAdapter.getData().get(position).getCtmore() + "}";
                    try {
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                        List<String> strings = new ArrayList<>();
                        strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                        Intent intent2 = ShowImageActivity.newInstance(mContext, strings, position);
                        startActivity(intent2);
                    } catch (Exception e) {
                        // Reached when parsing fails or the image list is null or empty, since
                        // get(0) then throws.
                        showMsg("暂无图片");
                    }
                    break;
                case R.id.head_view:
                    // Opens the sale view, passing the row's saleid under the key "spid".
                    startActivity(new Intent(mContext, SeeSaleActivity.class).putExtra("spid", mProduceOkAdapter.getItem(position).getSaleid() + ""));
                    break;
            }
        });
    }

    private void delete(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // The row object is captured before the request so that, if the list is reloaded
        // meanwhile, indexOf finds its current position; -1 means it is gone and nothing is
        // removed.
        Object item = mProduceOkAdapter.getItem(position);
        addSubscribe(RetrofitClient.getInstance().gService.deleteProducePlan(mProduceOkAdapter.getItem(position).getPlanid() + "", map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    if (unifiedBean.getCode() == 1) {
                        int index = mProduceOkAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            mProduceOkAdapter.remove(index);
                        }
                        ((EasyProduceFragment) getParentFragment()).setCount();
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                    LogUtils.e(throwable);
                }));
    }

    private void initData() {
        if (mKeyword != null) {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("type", "3");
            map.put("keyword", mKeyword);
            // Page goes as "page,10", so page 3 is sent as "3,10".
            map.put("page", pager + ",10");
            // The progress dialog is shown only when no refresh or load-more spinner is running,
            // so only one loading indicator appears.
            if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
                showProgress();
            }
            addSubscribe(RetrofitClient.getInstance().gService.searchProduceList(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(produceListBean -> {
                        if (produceListBean.getCode() == 1) {
                            hideProgress();
                            // The empty view shows when the total is 0 or less and hides
                            // otherwise; the records are still passed to setData either way.
                            mCountTotal = produceListBean.getData().getCountTotal();
                            if (mCountTotal > 0) {
                                mEmpty.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }
                            setData(produceListBean);
                        } else {
                            // Ends whichever spinner is running before the error is reported.
                            finishLoadFailed();
                            httpError(produceListBean.getCode(), produceListBean.getMsg());
                        }
                    }, throwable -> {
                        finishLoadFailed();
                        httpError();
                    }));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("type", "3");
            // Same request as the search branch but without the keyword.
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
                            finishLoadFailed();
                            httpError(produceListBean.getCode(), produceListBean.getMsg());
                        }
                    }, throwable -> {
                        finishLoadFailed();
                        httpError();
                    }));
        }

    }

    /**
     * Chooses by the layout's state: a refresh replaces the rows and scrolls to the top, a
     * load-more appends the page, and any other load (first load, search, resume) also replaces
     * the rows and scrolls to the top.
     */
    private void setData(ProduceListBean data) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mProduceOkAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            mProduceOkAdapter.addData(data.getData().getRecord());
        } else {
            mProduceOkAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }

    /**
     * A failed load-more moves pager back, so the retry asks for the same page; for example, pager
     * goes 2 to 3, the fetch fails, and it returns to 2.
     */
    private void finishLoadFailed() {
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            pager--;
        } else if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

}
