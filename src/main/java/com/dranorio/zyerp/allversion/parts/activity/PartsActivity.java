/*
 * Shows the top-level parts list for the current company, ten rows per request, with
 * pull-to-refresh, load-more and a keyword search popup. From each row the user can view its first
 * image, edit it, add a child, delete it, or open its child level. searchParts builds the request
 * from pager and isSearch, and setData or onSearchFailed then replace or append rows depending on
 * the refresh layout's state. An item click stores that row's fields, which deleteParts and
 * getChildList read afterwards. When started with a "selectParts" extra, child screens are opened
 * for result and the chosen part is passed back to this activity's caller.
 */
package com.dranorio.zyerp.allversion.parts.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.parts.adapter.PartsFirstAdapter;
import com.dranorio.zyerp.allversion.parts.model.PartsListInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.warehouse.partsput.activity.SelectPartsActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.SearchPop;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class PartsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.home_title_rl)
    RelativeLayout homeTitleRl;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PartsFirstAdapter mAdapter;
    /**
     * One-based page number: refresh resets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int pager = 1;
    private RelativeLayout item_child;
    /**
     * These two lines and the next hold the last clicked row's values, set in the item click
     * handler and read later by deleteParts and getChildList.
     */
    private String parts_name, more;
    private int partsid, parentid;
    private boolean isCheck = true;

    /**
     * Search keyword, empty by default, sent as "keyword" and replaced by whatever the search
     * popup reports.
     */
    private String isSearch = "";
    private SearchPop mSearchPop;

    @Override
    protected int getLayout() {
        return R.layout.activity_first_parts;
    }

    @Override
    protected void initEventAndData() {
        titleTv.setText("配件管理");
        add.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        initList();
        searchParts();
    }

    /**
     * Rebuilds the list and reloads page 1 each time the activity becomes visible, so rows changed
     * in the add or edit screens show up on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initList();
        searchParts();
    }

    @OnClick({R.id.add, R.id.back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add://新增配件
                startActivity(new Intent(mContext, PartsAddActivity.class).putExtra("first", "first"));
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.search://搜索

                // A new popup is made on every tap, seeded with the current keyword; a reported
                // keyword reruns the search from page 1 because no load-more is active.
                mSearchPop = new SearchPop(mContext, isSearch);
                mSearchPop.showPopupWindow(homeTitleRl);
                mSearchPop.setOnClickListener((isSearch) -> {
                    this.isSearch = isSearch;
                    searchParts();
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
     * 配件搜索
     */
    private void searchParts() {
        showProgress();
        Map<String, String> search = new HashMap<>();
        search.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Sends "page,size": during load-more it keeps the already raised pager, otherwise it
        // resets pager to 1; after two load-mores this sends "3,10", and a search or post-delete
        // reload sends "1,10".
        search.put("page", (refreshLayout.isLoading() ? pager : (pager = 1)) + ",10");
        search.put("keyword",isSearch);
        search.put("order", "");
        search.put("parentid", "");
        addSubscribe(RetrofitClient.getInstance()
                .gService
                .partsSearch(search)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(partsListInfo -> {
                    hideProgress();
                    // Code 1 marks success; any other code is shown through httpError with the
                    // server message.
                    if (partsListInfo.getCode() == 1) {
                        setData(partsListInfo);
                    } else {
                        onSearchFailed();
                        httpError(partsListInfo.getCode(), partsListInfo.getMsg());
                    }
                }, throwable -> {
                    onSearchFailed();
                    httpError();
                }));
    }

    /**
     * Undoes the pager increment so a retry asks for the same page (a failed page 3 sets pager
     * back to 2, and the next load-more requests 3 again), then stops whichever spinner is
     * running.
     */
    private void onSearchFailed() {
        if (refreshLayout.isLoading()) {
            pager--;
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 配件管理的第一级列表
     */
    private void initList() {
        // Both listeners are set again on every call, and each new one replaces the previous one.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            searchParts();
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            pager++;
            searchParts();
        });
        // The adapter and decorations are created once; later calls from onStart only redraw,
        // which avoids stacking extra divider decorations.
        if (mAdapter == null) {
            mAdapter = new PartsFirstAdapter(R.layout.item_first_parts, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }
        //item里面的点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Reads the clicked row from the adapter's current data and keeps it in fields, so a
            // later delete or child lookup acts on this row.
            parts_name = mAdapter.getData().get(position).getParts_name();
            partsid = mAdapter.getData().get(position).getPartsid();//配件id
            parentid = mAdapter.getData().get(position).getParentid();//父级id
            more = mAdapter.getData().get(position).getMore();//图片链接
            switch (view.getId()) {
                case R.id.parts_img://点击看图片
                    if (!StringUtils.isEmpty(more)) {
                        // more holds a JSON array, wrapped as {"data": ...} so it parses into
                        // ImageUrlBean; only the first image is shown, with
                        // Constants.BASEURL_IMAGE prepended to its url.
                        String imgdata = "{\"data\":" + more + "}";
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                        if (imageUrlBean != null && !imageUrlBean.getData().isEmpty()) {
                            List<String> strings = new ArrayList<>();
                            strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                            Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                            startActivity(intent);
                        } else {
                            // Reached when the parse gives null or an empty list; the next branch
                            // covers an empty more string.
                            showMsg("暂无图片");
                        }
                    } else {
                        showMsg("暂无图片");
                    }
                    break;

                case R.id.edit://编辑配件 点击进入编辑界面
                    // Ids go as strings, and "first" marks the edit as coming from the top level.
                    startActivity(new Intent(mContext, PartsEditActivity.class)
                            .putExtra("id", "" + partsid)
                            .putExtra("first", "first")
                            .putExtra("parentId", "" + parentid));
                    break;

                case R.id.delete://删除 点击弹出dialog确定删除
                    // Deletion runs only after the confirm action, and uses the partsid stored
                    // when this row was clicked.
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("确定要删除此条配件信息吗?")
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
                                    deleteParts();

                                }
                            }).show();
                    break;
                case R.id.add://一级列表的添加子级
                    // Opens the add screen with this row's partsid as "id" and no "first" extra,
                    // unlike the title bar add button.
                    startActivity(new Intent(mContext, PartsAddActivity.class).putExtra("id", "" + partsid));
                    break;
                // Tapping the row body always looks up children; the look_child button does so
                // only outside selection mode.
                case R.id.item_ll:
                    //判断一级是否有二级
                    getChildList();
                    break;
                case R.id.look_child:
                    //判断一级是否有二级
                    if (getIntent().getStringExtra("selectParts") == null) {
                        getChildList();
                    }
                    break;
            }
        });
    }

    /**
     * 删除配件
     */
    private void deleteParts() {
        // Deletes the part stored in partsid; on success it shows the server message and reloads
        // from page 1.
        showProgress();
        Map<String, String> del = new HashMap<>();
        del.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        addSubscribe(RetrofitClient.getInstance()
                .gService
                .partsDelete(partsid + "", del)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        searchParts();//重新刷新数据
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    /**
     * 有下级列表
     */
    private void getChildList() {
        // Asks for children of the stored partsid with no paging; a countTotal above zero means a
        // second level exists.
        Map<String, String> param = new HashMap<>();
        param.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        param.put("parentid", partsid + "");
        param.put("page", "");
        param.put("order", "");

        addSubscribe(RetrofitClient.getInstance()
                .gService
                .partsList1(param)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(partsListInfo -> {

                    if (partsListInfo.getCode() == 1) {
                        if (partsListInfo.getData().getCountTotal() > 0) {
                            Intent intent=new Intent(new Intent(mContext, PartsSecondActivity.class));
                            intent.putExtra("name", parts_name);
                            intent.putExtra("id", partsid + "");
                            intent.putExtra("child", "second");
                            //判断是否进入选择页面
                            if (getIntent().getStringExtra("selectParts") != null) {
                                intent.putExtra("selectParts", getIntent().getStringExtra("selectParts"));
                                startActivityForResult(intent,1);
                            } else {
                                startActivity(intent);
                            }

                        } else {
                            // A part with no children in selection mode goes straight to
                            // SelectPartsActivity, also under request code 1; outside selection
                            // mode the user only sees a message.
                            if (getIntent().getStringExtra("selectParts") != null) {
                                startActivityForResult(new Intent(mContext, SelectPartsActivity.class).putExtra("id", partsid + ""), 1);
                            } else {
                                showMsg("暂无子级列表");
                            }

                        }

                    } else {
                        httpError(partsListInfo.getCode(), partsListInfo.getMsg());
                    }
                }, throwable -> httpError()));
    }

    /**
     * 设置数据
     *
     * @param partsListInfo
     */
    private void setData(PartsListInfo partsListInfo) {
        // Refresh replaces rows and scrolls to the top, load-more appends, and any other load
        // (first open, search, reload after delete) also replaces rows and scrolls to the top.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(partsListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            mAdapter.addData(partsListInfo.getData().getRecord());
        } else {
            mAdapter.setNewData(partsListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from either PartsSecondActivity or SelectPartsActivity; the seven
        // part extras are copied into a new result and this screen finishes, so the selection goes
        // up one more level to whoever started it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://二级返回数据
                    Intent intent = new Intent();
                    intent.putExtra("partsId", data.getStringExtra("partsId"));
                    intent.putExtra("partsName", data.getStringExtra("partsName"));
                    intent.putExtra("partsNumber", data.getStringExtra("partsNumber"));
                    intent.putExtra("spe", data.getStringExtra("spe"));
                    intent.putExtra("unit_price", data.getStringExtra("unit_price"));
                    intent.putExtra("count", data.getStringExtra("count"));
                    intent.putExtra("meter", data.getStringExtra("meter"));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
