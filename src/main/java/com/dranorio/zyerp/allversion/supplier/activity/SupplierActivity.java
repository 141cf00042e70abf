/*
 * Screen that lists a company's suppliers ten at a time, with pull-to-refresh, load-more, keyword
 * search through a popup, image preview, edit, delete and a pick mode that hands the chosen
 * supplier back to the caller. The fields pager and isSearch are shared by onStart, the refresh
 * and load-more listeners, the search popup and the delete callback. Each of these resets or steps
 * pager and then calls initData when isSearch is empty, otherwise searchSupplier. Both loaders end
 * in setData on success or onLoadFailed on failure, and those two read the refresh layout's state
 * to decide whether to replace or append rows. A row tap stores that row's spid and name before
 * the edit, pick and delete actions read them.
 */
package com.dranorio.zyerp.allversion.supplier.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.supplier.adapter.SupplierListAdapter;
import com.dranorio.zyerp.allversion.supplier.model.SupplierListInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.SearchPop;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class SupplierActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.home_title_rl)
    RelativeLayout homeTitleRl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Expandable panel of the row tapped last; it is looked up again on every row tap.
     */
    private RelativeLayout itemChild;
    /**
     * Set on each row tap from the tapped row's item_child visibility: true means that tap shows
     * the panel.
     */
    private boolean isCheck = true;
    private SupplierListAdapter mAdapter;
    /**
     * Id of the row tapped last; edit, pick mode and deleteSupplier all read it, so it must be set
     * by a tap first.
     */
    private int spid;
    private ImageView clientRight;
    private SearchPop mSearchPop;
    /**
     * One-based page number. The loaders send it as "pager,10", so pager 3 gives "3,10", the third
     * batch of ten.
     */
    private int pager = 1;
    /**
     * Active search keyword; the empty string means the plain list, and every reload branches on
     * it.
     */
    private String isSearch = "";
    private String supplier_name;
    private ImageUrlBean imageUrlBean;
    @BindView(R.id.search)
    ImageView search;

    @Override
    protected int getLayout() {
        return R.layout.activity_supplier;
    }

    /**
     * Only the title, buttons and list setup happen here; no request is made until onStart.
     */
    @Override
    protected void initEventAndData() {
        titleTv.setText("供应商管理");
        add.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        initList();
    }

    @Override
    protected void onStart() {
        // Reloads every time the screen becomes visible, for example after returning from the add
        // or edit screen, from the first page. It keeps the active keyword, if any.
        pager = 1;
        if (isSearch.equals("")) {
            initData();
        } else {
            searchSupplier(isSearch);
        }
        super.onStart();
    }

    @OnClick({R.id.add, R.id.back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                startActivity(new Intent(mContext, SupplierAddActivity.class));
                break;
            case R.id.search:
                // A fresh popup is built on each tap and seeded with the current keyword, so the
                // last search text reappears.
                mSearchPop = new SearchPop(mContext, isSearch);
                mSearchPop.showPopupWindow(homeTitleRl);
                mSearchPop.setOnClickListener(new SearchPop.OnPopClickListener() {
                    @Override
                    public void search(String s) {
                        isSearch = s;
                        pager = 1;
                        // Submitting empty text returns to the plain list.
                        if (s.equals("")) {
                            initData();
                        } else {
                            searchSupplier(s);
                        }
                    }
                });
                mSearchPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        KeyboardUtils.hideSoftInput(mContext);
                    }
                });
                break;
        }
    }

    /**
     * Keyword variant of initData that sends the same company id, page and order parameters plus
     * keyword.
     */
    private void searchSupplier(String s) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // The page number and the page size of 10 share one parameter, separated by a comma.
        map.put("page", pager + ",10");
        map.put("keyword", s);
        map.put("order", "");
        addSubscribe(RetrofitClient.getInstance().gService.supplierSearch(map)
                .compose(RxUtil.<SupplierListInfo>rxSchedulerHelper())
                .subscribe(new Consumer<SupplierListInfo>() {
                    @Override
                    public void accept(SupplierListInfo supplierListInfo) throws Exception {
                        hideProgress();
                        // Code 1 is the success code; any other code rolls back a pending
                        // load-more and passes the server message to httpError.
                        if (supplierListInfo.getCode() == 1) {
                            setData(supplierListInfo);
                        } else {
                            onLoadFailed();
                            httpError(supplierListInfo.getCode(), supplierListInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadFailed();
                        httpError();
                    }
                }));
    }


    /**
     * Loads one page of the unfiltered supplier list, with the same success and failure handling
     * as searchSupplier.
     */
    private void initData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("page", pager + ",10");
        map.put("order", "");
        addSubscribe(RetrofitClient.getInstance().gService.supplierList(map)
                .compose(RxUtil.<SupplierListInfo>rxSchedulerHelper())
                .subscribe(new Consumer<SupplierListInfo>() {
                    @Override
                    public void accept(SupplierListInfo supplierListInfo) throws Exception {
                        hideProgress();
                        if (supplierListInfo.getCode() == 1) {
                            setData(supplierListInfo);
                        } else {
                            onLoadFailed();
                            httpError(supplierListInfo.getCode(), supplierListInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadFailed();
                        httpError();
                    }
                }));
    }

    /**
     * Only a load-more is undone: its spinner stops and pager steps back so the next swipe asks
     * for the same page again. For example, if pager is 3 and that request fails, pager becomes 2
     * and the next swipe requests page 3 again. A refresh spinner is not finished here.
     */
    private void onLoadFailed() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            pager--;
        }
    }

    /**
     * Refresh replaces the rows and scrolls to the top, load-more appends, and every other load
     * (onStart, search, a reload after delete) also replaces and scrolls to the top.
     */
    private void setData(SupplierListInfo supplierListInfo) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(supplierListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            mAdapter.addData(supplierListInfo.getData().getRecord());
        } else {
            mAdapter.setNewData(supplierListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }

    private void initList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts at page 1 and keeps the current keyword.
                pager = 1;
                if (isSearch.equals("")) {
                    initData();
                } else {
                    searchSupplier(isSearch);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is stepped before the request; onLoadFailed steps it back if the
                // request fails.
                pager++;
                if (isSearch.equals("")) {
                    initData();
                } else {
                    searchSupplier(isSearch);
                }
            }
        });

        // The adapter is created once with no data; the layout manager and divider are attached
        // only then, so they are not added twice.
        if (mAdapter == null) {
            mAdapter = new SupplierListAdapter(R.layout.item_client, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemChild = (RelativeLayout) mAdapter.getViewByPosition(recycler, position, R.id.item_child);
                clientRight = (ImageView) mAdapter.getViewByPosition(recycler, position, R.id.client_right);
                // Id and name are captured before the switch, so each branch below acts on the row
                // that was tapped.
                spid = mAdapter.getData().get(position).getSpid();
                supplier_name = mAdapter.getData().get(position).getSupplier_name();
                switch (view.getId()) {
                    case R.id.client_img:
                        String more = mAdapter.getData().get(position).getMore();
                        if (!StringUtils.isEmpty(more)) {
                            // The stored text is a JSON array and is wrapped as an object with a
                            // data key so it parses into ImageUrlBean. For example,
                            // [{"url":"a.jpg"}] becomes {"data":[{"url":"a.jpg"}]}, which gives
                            // one address made from Constants.BASEURL_IMAGE followed by a.jpg.
                            String imgdata = "{\"data\":" + more + "}";
                            imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                            if (imageUrlBean != null) {
                                List<String> strings = new ArrayList<>();
                                for (int i = 0; i < imageUrlBean.getData().size(); i++) {
                                    strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(i).getUrl());
                                }
                                // The viewer opens on the first image.
                                Intent intent = ShowImageActivity.newInstance(mContext, strings, 0);
                                startActivity(intent);
                            } else {
                                showMsg("暂无图片");
                            }
                        } else {
                            showMsg("暂无图片");
                        }
                        break;
                    case R.id.item:
                        // Pick mode: any non-null "return" extra makes a row tap return spId as a
                        // string and spName with RESULT_OK, then close the screen.
                        if (getIntent().getStringExtra("return") != null) {
                            Intent intent = new Intent();
                            intent.putExtra("spId", spid + "");
                            intent.putExtra("spName", supplier_name);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // The panel is shown if it was hidden or gone, and hidden if it was
                            // visible.
                            isCheck = itemChild.getVisibility() != View.VISIBLE;
                            if (isCheck) {
                                itemChild.setVisibility(View.VISIBLE);
                            } else {
                                itemChild.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case R.id.edit:
                        // The id goes as a string extra; onStart reloads the list when this screen
                        // is shown again.
                        startActivity(new Intent(mContext, SupplierEditActivity.class).putExtra("id", spid + ""));
                        break;
                    case R.id.delete:
                        // Deletion needs confirmation: only the second dialog action calls
                        // deleteSupplier, and the first only closes the dialog.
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
                                        deleteSupplier();
                                    }
                                })
                                .show();
                        break;
                }

            }
        });
    }

    /**
     * Deletes the supplier whose id was stored by the last row tap, sending that id with the
     * company id.
     */
    private void deleteSupplier() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // On success the server message is shown and the list reloads from the first page. It
        // keeps the active keyword, if any.
        addSubscribe(RetrofitClient.getInstance().gService.supplierDelete(spid + "", map)
                .compose(RxUtil.<UnifiedBean>rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {
                        hideProgress();
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            pager = 1;
                            if (isSearch.equals("")) {
                                initData();
                            } else {
                                searchSupplier(isSearch);
                            }
                        } else {
                            // On failure the list is left as it was and only the error is
                            // reported.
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
}
