/*
 * Shows the company's parts stock as a paged list with pull-to-refresh and load-more, and can also
 * act as a parts picker. onStart resets pager to 1 and calls getList, which asks for ten records
 * per page and passes replies with code 1 to setData. setData then replaces or appends rows
 * depending on which refresh gesture is running. When started with an "outParts" or "checkParts"
 * extra, tapping a row opens SelectPartsActivity for result, and that result is copied and
 * returned to this screen's caller. The pager, isSearch and partsid fields are shared across the
 * listeners, so each request reads whatever state the last gesture left.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.warehouse.partsput.adapter.PartsStorageAdapter;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsStorageListInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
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

public class PartsStorageActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.home_title_rl)
    RelativeLayout homeTitleRl;
    @BindView(R.id.parts_out)
    TextView partsOut;
    @BindView(R.id.parts_check)
    TextView partsCheck;
    @BindView(R.id.button_ll)
    LinearLayout buttonLl;
    private PartsStorageAdapter mAdapter;
    /**
     * One-based page number sent to the server as "pager,10". onStart, pull-to-refresh and an
     * empty search set it to 1, and load-more increments it before requesting, so after two
     * load-mores the request carries "3,10".
     */
    private int pager = 1;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SearchPop mSearchPop;
    //收起配件列表时，隐藏详细信息
    private RelativeLayout item_child;
    /**
     * Id of the row last tapped in the list, overwritten on every child click and sent to
     * SelectPartsActivity as the string extra "id".
     */
    private int partsid;
    /**
     * Current search keyword, where an empty string means the unfiltered list. Refresh and
     * load-more choose between getList and searchList by testing it, and it is handed to SearchPop
     * so the popup reopens with the last keyword.
     */
    private String isSearch = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_storage;
    }

    @Override
    protected void initEventAndData() {
        titleTv.setText("配件库存");
        add.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        // Only whether either extra is present matters here, not its value. In picker mode the
        // stock-out and check buttons are hidden, so the screen only selects a part.
        if (getIntent().getStringExtra("outParts") != null||getIntent().getStringExtra("checkParts")!=null){
            buttonLl.setVisibility(View.GONE);
        }
        // setData dereferences mAdapter, so the adapter and the refresh listeners are set up here
        // before any list response is handled.
        initList();
    }

    @Override
    protected void onStart() {
        // Reloads from the first page every time the screen becomes visible, for example after
        // returning from PartsPutActivity, so new stock shows up. It calls getList whatever
        // isSearch holds.
        pager = 1;
        getList();
        super.onStart();
    }

    @OnClick({R.id.back, R.id.search, R.id.add, R.id.parts_out, R.id.parts_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // A new popup is built on each tap and seeded with the current keyword.
                mSearchPop = new SearchPop(mContext, isSearch);
                mSearchPop.showPopupWindow(homeTitleRl);
                mSearchPop.setOnClickListener(new SearchPop.OnPopClickListener() {
                    @Override
                    public void search(String keyword) {
                        // The keyword is stored before branching so later refresh and load-more
                        // gestures stay in the same mode. An empty keyword brings back the
                        // unfiltered list from page 1.
                        isSearch=keyword;
                        if (keyword.equals("")) {
                            pager = 1;
                            getList();
                        } else {
                            searchList(keyword);
                        }
                    }
                });
                mSearchPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Closes the soft keyboard the popup's input may have opened once the
                        // popup goes away.
                        KeyboardUtils.hideSoftInput(mContext);
                    }
                });
                break;
            case R.id.add:
                startActivity(new Intent(mContext, PartsPutActivity.class));

                break;
            case R.id.parts_out:
                startActivity(new Intent(mContext, PartsOutActivity.class));
                break;
            case R.id.parts_check:
                startActivity(new Intent(mContext, PartsCheckActivity.class));
                break;
        }
    }

    private void initList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts at page 1, and setData sees isRefreshing and
                // replaces the rows.
                pager = 1;
                if (isSearch.equals("")) {
                    getList();
                } else {
                    searchList(isSearch);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pager++;
                if (isSearch.equals("")) {
                    getList();
                } else {
                    searchList(isSearch);
                }
            }
        });
        // The adapter is created once with no data and fills only through setData. If it already
        // exists, it is just told to redraw.
        if (mAdapter == null) {
            mAdapter = new PartsStorageAdapter(R.layout.item_parts_storage, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();

        }
        // Each child click first records the tapped row's view, part id and stock count, then
        // branches on which child view was clicked.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                item_child = (RelativeLayout) mAdapter.getViewByPosition(recycler, position, R.id.item_child);
                partsid = mAdapter.getData().get(position).getPartsid();
                // Stock count of the tapped row, forwarded as the string extra "inventory".
                int stock_number = mAdapter.getData().get(position).getStock_number();
                switch (view.getId()) {
                    case R.id.parts_img:
                        //配件图片
                        String more = mAdapter.getData().get(position).getParts_more();
                        if (!StringUtils.isEmpty(more)) {
                            // parts_more holds a bare JSON array, so it is wrapped as the "data"
                            // member for ImageUrlBean to parse it. For example, [{"url":"a.jpg"}]
                            // becomes {"data":[{"url":"a.jpg"}]}, which gives one address,
                            // BASEURL_IMAGE + "a.jpg".
                            String imgdata = "{\"data\":" + more + "}";
                            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                            if (imageUrlBean != null) {
                                List<String> strings = new ArrayList<>();
                                for (int i = 0; i < imageUrlBean.getData().size(); i++) {
                                    strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(i).getUrl());
                                }
                                // The viewer opens on the first image, at index 0.
                                Intent intent = ShowImageActivity.newInstance(mContext, strings, 0);
                                startActivity(intent);
                            } else {
                                // A parse that yields no bean gets the same no-image message as an
                                // empty parts_more.
                                showMsg("暂无图片");
                            }
                        } else {
                            showMsg("暂无图片");
                        }
                        break;
                    case R.id.item_parent:
                        // In browse mode a tap toggles the detail panel of the tapped row, based
                        // on that panel's current visibility.
                        if (getIntent().getStringExtra("outParts") == null&&getIntent().getStringExtra("checkParts") == null) {
                            if (item_child.getVisibility() != View.VISIBLE) {
                                item_child.setVisibility(View.VISIBLE);
                            } else {
                                item_child.setVisibility(View.GONE);
                            }
                        } else {
                            // If both extras are present, checkParts wins. Only the extra that
                            // applies is forwarded, together with the id and stock count as
                            // strings, and request code 1 is matched in onActivityResult.
                            if (getIntent().getStringExtra("checkParts")!= null){
                                startActivityForResult(
                                        new Intent(mContext, SelectPartsActivity.class)
                                                .putExtra("id", partsid + "")
                                                .putExtra("inventory",stock_number+"")
                                                .putExtra("checkParts", getIntent().getStringExtra("checkParts"))
                                        , 1);
                            }else {
                                startActivityForResult(
                                        new Intent(mContext, SelectPartsActivity.class)
                                                .putExtra("id", partsid + "")
                                                .putExtra("inventory",stock_number+"")
                                                .putExtra("outParts", getIntent().getStringExtra("outParts"))
                                        , 1);
                            }

                        }
                        break;
                }
            }
        });
    }


    private void searchList(String keyword) {
        showProgress();
        Map<String, String> search = new HashMap<>();
        search.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        search.put("keyword", keyword);
        search.put("page", "");
        search.put("order", "");

    }

    private void getList() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Page spec in "page,size" form, where pager 2 gives "2,10", meaning the second block of
        // ten records.
        map.put("page", pager + ",10");
        map.put("order", "");
        // The subscription is registered through addSubscribe, with RxUtil's scheduler transformer
        // applied before subscribing.
        addSubscribe(RetrofitClient.getInstance().gService.partsStorageList(map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<PartsStorageListInfo>() {
                    @Override
                    public void accept(PartsStorageListInfo partsStorageListInfo) throws Exception {
                        hideProgress();
                        // Code 1 is the only reply that reaches setData. Any other code goes to
                        // httpError with the server's message, and a thrown error goes to the
                        // no-argument httpError.
                        if (partsStorageListInfo.getCode() == 1) {
                            setData(partsStorageListInfo);
                        } else {
                            httpError(partsStorageListInfo.getCode(), partsStorageListInfo.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));
    }

    private void setData(PartsStorageListInfo partsStorageListInfo) {
        // The mode comes from the refresh layout's state. A pull refresh replaces the rows and
        // scrolls to the top, load-more appends the new page, and a load from onStart or a
        // search-popup reset also replaces and scrolls up. Calling finishRefresh or finishLoadmore
        // stops the matching indicator.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(partsStorageListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            mAdapter.addData(partsStorageListInfo.getData().getRecord());
        } else {
            mAdapter.setNewData(partsStorageListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and super is called only on that path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The picked part's fields are copied key by key into a new intent, so the
                    // caller receives exactly partsId, partsName, partsNumber, spe, unit_price,
                    // count, meter and inventory.
                    Intent intent = new Intent();
                    intent.putExtra("partsId", data.getStringExtra("partsId"))
                            .putExtra("partsName", data.getStringExtra("partsName"))
                            .putExtra("partsNumber", data.getStringExtra("partsNumber"))
                            .putExtra("spe", data.getStringExtra("spe"))
                            .putExtra("unit_price", data.getStringExtra("unit_price"))
                            .putExtra("count", data.getStringExtra("count"))
                            .putExtra("meter", data.getStringExtra("meter"))
                            .putExtra("inventory",data.getStringExtra("inventory"));
                    setResult(RESULT_OK,intent);
                    // Finishing here returns straight to the screen that opened this one in picker
                    // mode, so the user never lands back on the stock list.
                    finish();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
