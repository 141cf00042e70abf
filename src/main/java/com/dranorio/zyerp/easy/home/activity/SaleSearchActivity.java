/*
 * Lets the user search sales contracts by keyword, page through the results, and open a contract's
 * detail screen or its attached images from a row. Every request goes through searchSale, which
 * reads the current pager value and the search box. The refresh listener, the load-more listener
 * and the search button only adjust pager before calling it. On success, setData checks which
 * refresh-layout gesture is active to decide whether to replace or append rows. On failure,
 * finishOnFailure closes the gesture and rolls pager back when a load-more page failed.
 */
package com.dranorio.zyerp.easy.home.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.sale.model.SaleListInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.home.adapter.SaleSearchAdapter;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleSearchActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SaleSearchAdapter mAdapter;
    /**
     * Page number sent to the server, starting at 1. A new search or pull-to-refresh resets it to
     * 1, load-more increments it, and a failed load-more decrements it again.
     */
    private int pager = 1;
    /**
     * Id of the row last tapped, read from the adapter data before the clicked child view is
     * checked.
     */
    private int id;
    private ImageUrlBean imageUrlBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_sale_search;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle("销售合同搜索");
        initList();

        // Loads the first page straight away with whatever the search box holds, usually an empty
        // keyword, so the list is filled before the user searches.
        searchSale();
    }

    @OnClick(R.id.search_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // A new search always restarts from page 1, and because no gesture is active,
                // setData replaces the list.
                pager = 1;
                if (StringUtils.isEmpty(search.getText().toString().trim())) {
                    searchSale();
                } else {
                    searchSale();
                }
                // Pull-to-refresh and load-more stay disabled from initList until the first button
                // search; enabling them here lets later pages of the same keyword be fetched.
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadmore(true);
                break;
        }
    }

    private void initList() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                searchSale();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pager ++;
                searchSale();
            }
        });
        if (mAdapter == null) {
            // The adapter starts with no data; rows arrive later through setData.
            mAdapter = new SaleSearchAdapter(R.layout.item_sale_search, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child views need the row id, so it is looked up once before the switch.
                id = mAdapter.getData().get(position).getId();
                switch (view.getId()) {
                    case R.id.item:
                        // The id is passed as a String extra because the detail screen reads it
                        // with getStringExtra and sends it as the saleid parameter.
                        startActivity(new Intent(mContext, SaleSearchDetailActivity.class).putExtra("id", "" + id));
                        break;
                    case R.id.order_img:
                        //查看图片
                        String more = mAdapter.getData().get(position).getMore();
                        if (!StringUtils.isEmpty(more)) {
                            // The more field holds a JSON array. Wrapping it as the data member of
                            // an object lets Gson map it onto ImageUrlBean; for example,
                            // [{...},{...}] becomes {"data":[{...},{...}]}.
                            String imgdata = "{\"data\":" + more + "}";
                            imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                            if (imageUrlBean != null) {
                                List<String> strings = new ArrayList<>();
                                for (int i = 0; i < imageUrlBean.getData().size(); i++) {
                                    // Each stored url is prefixed with Constants.BASEURL_IMAGE to
                                    // form the address given to the viewer, which opens at index
                                    // 0.
                                    strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(i).getUrl());
                                }
                                Intent intent = ShowImageActivity.newInstance(mContext, strings, 0);
                                startActivity(intent);
                            } else {
                                showMsg("暂无图片");
                            }
                        } else {
                            showMsg("暂无图片");
                        }
                        break;
                }
            }
        });
    }

    private void searchSale() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("keyword", StringUtils.isEmpty(search.getText().toString().trim()) ? "" : search.getText().toString().trim());
        // The page parameter is the page number and page size joined by a comma; for example, page
        // 3 is sent as "3,10".
        map.put("page", pager + ",10");
        addSubscribe(RetrofitClient.getInstance().gService.searchSaleList(map).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<SaleListInfo>() {
            @Override
            public void accept(SaleListInfo saleListInfo) throws Exception {
                hideProgress();
                // Code 1 marks success. Any other code closes the active gesture, then goes to
                // httpError with the server message.
                if (saleListInfo.getCode() == 1) {
                    // A zero total means no matches: the current rows are kept and only the
                    // refresh or load-more spinner is stopped.
                    boolean b = saleListInfo.getData().getCountTotal() > 0;
                    if (b) {
                        setData(saleListInfo);
                    } else {
                        showMsg("没有找到您搜索的信息");
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        } else if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadmore();
                        }
                    }
                } else {
                    finishOnFailure();
                    httpError(saleListInfo.getCode(), saleListInfo.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                finishOnFailure();
                httpError();
            }
        }));
    }

    private void finishOnFailure() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            // Undoes the increment from onLoadmore so the next pull asks for the same page again;
            // for example, a failed load of page 4 leaves pager at 3.
            pager--;
            refreshLayout.finishLoadmore();
        }
    }

    private void setData(SaleListInfo saleListInfo) {
        // Pull-to-refresh requested page 1, so its rows replace the list and the view jumps back
        // to the top.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(saleListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            mAdapter.addData(saleListInfo.getData().getRecord());
        } else {
            saleListInfo.getData().getRecord();
            mAdapter.setNewData(saleListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }
}
