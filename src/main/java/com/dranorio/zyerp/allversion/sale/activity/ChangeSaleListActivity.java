/*
 * Paged list of sale records belonging to the parent record given by the "id" intent extra.
 * searchSaleList fetches one page, and setData decides from the refresh layout's current state
 * whether to replace or append the results. Pull-to-refresh resets the page to 1, while load-more
 * advances it and undoes the advance on failure. Tapping an item's delete control asks for
 * confirmation and then deletes via saleDelete before reloading from page 1. Tapping its image
 * control opens the attached images.
 */
package com.dranorio.zyerp.allversion.sale.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.sale.adapter.SaleChangeAdapter;
import com.dranorio.zyerp.allversion.sale.model.SaleListInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeSaleListActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page number sent with each search; refresh sets it to 1, load-more raises it before
     * the request, and finishLoadState lowers it again when a load-more fails.
     */
    private int pager = 1;
    private SaleChangeAdapter mAdapter;
    /**
     * Written on every item child click, before the switch, so the delete dialog and deleteSale
     * act on the tapped row.
     */
    private String saleId;


    @Override
    protected int getLayout() {
        return R.layout.activity_change_sale_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> ChangeSaleListActivity.this.finish());
        topbar.setTitle("变更单列表");

        // initList must run first because setData uses mAdapter, which initList creates.
        initList();
        searchSaleList();
    }


    private void searchSaleList() {
        showProgress();

        Map<String, String> search = new HashMap<>();
        search.put("parent_id", getIntent().getStringExtra("id"));
        search.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        search.put("keyword", "");
        // Sent as "page,size", for example pager 3 gives "3,10".
        search.put("page", pager + ",10");
        search.put("order", "");
        // Fixed status filter of "2"; the remaining filters are sent as empty strings.
        search.put("status", "2");
        search.put("start_signed_date", "");
        search.put("end_signed_date", "");
        search.put("start_to_cargo_date", "");
        search.put("end_to_cargo_date", "");
        search.put("car_type", "");
        search.put("hlabel_model_select", "");
        search.put("take_charge_name", "");
        search.put("take_charge_mobile", "");
        search.put("contacts_name", "");
        search.put("contacts_mobile", "");

        addSubscribe(RetrofitClient.getInstance().gService.searchSaleList(search)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<SaleListInfo>() {
                    @Override
                    public void accept(SaleListInfo saleListInfo) throws Exception {
                        hideProgress();
                        if (saleListInfo.getCode() == 1) {
                            setData(saleListInfo);
                        } else {
                            // Non-success codes also end any running refresh or load-more, so the
                            // indicator does not spin on.
                            finishLoadState();
                            httpError(saleListInfo.getCode(), saleListInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parse failure ends the indicator the same way; a failed
                        // load-more also gets its page counter rolled back.
                        finishLoadState();
                        httpError();
                    }
                }));
    }

    /**
     * Only a load-more decrements the page, for example pager 2 becomes 3 when load-more starts
     * and returns to 2 on failure, so the next load-more asks for page 3 again.
     */
    private void finishLoadState() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            pager -= 1;
        }
    }


    private void initList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before fetching so setData, seeing a refresh, replaces the list with page
                // 1.
                pager = 1;
                searchSaleList();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; setData appends the returned records when the request
                // succeeds.
                pager += 1;
                searchSaleList();
            }
        });
        // The adapter starts with no data and is filled by setData once the first search returns.
        if (mAdapter == null) {
            mAdapter = new SaleChangeAdapter(R.layout.item_sale_change, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                saleId = "" + mAdapter.getData().get(position).getId();
                switch (view.getId()) {
                    case R.id.delete:
                        showDeleteDialog();
                        break;
                    case R.id.car_img:
                        String more = mAdapter.getData().get(position).getMore();
                        if (!StringUtils.isEmpty(more)) {
                            // The stored value is wrapped as {"data": ...} so it can be parsed
                            // into ImageUrlBean's data list.
                            String imgdata = "{\"data\":" + more + "}";
                            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                            if (imageUrlBean != null) {
                                List<String> strings = new ArrayList<>();
                                for (int i = 0; i < imageUrlBean.getData().size(); i++) {
                                    // Each stored url is prefixed with Constants.BASEURL_IMAGE to
                                    // build the address passed to the viewer.
                                    strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(i).getUrl());
                                }
                                // The viewer opens on the first image, index 0.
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

    /**
     * Cancel only closes the dialog; confirm closes it and deletes the record held in saleId.
     */
    private void showDeleteDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("确定要删除此条信息吗?")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        deleteSale();
                    }
                })
                .show();
    }

    private void deleteSale() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        // saleId is passed as its own argument, and companyid goes in the map.
        addSubscribe(RetrofitClient.getInstance().gService.saleDelete(saleId, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {
                        hideProgress();
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            // This reload is neither a refresh nor a load-more, so setData
                            // replaces the whole list, starting again from the first page.
                            pager = 1;
                            searchSaleList();
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));
    }

    /**
     * State decides the merge: during a refresh the list is replaced and scrolled to the top,
     * during load-more the page is appended, and otherwise, as on first load or after a delete, it
     * is replaced.
     */
    private void setData(SaleListInfo saleListInfo) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(saleListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            // Appending keeps earlier pages, so the list grows by up to 10 rows per successful
            // load-more.
            mAdapter.addData(saleListInfo.getData().getRecord());
        } else {
            mAdapter.setNewData(saleListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }
}
