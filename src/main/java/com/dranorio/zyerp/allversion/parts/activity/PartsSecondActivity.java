/*
 * Lists the parts under one parent, taken from the launching intent's "id" extra, and lets the
 * user add, search, edit or delete them, view a part's first image, or go down to its children.
 * getData and searchParts fetch records that setData places into the PartsThirdAdapter. A row tap
 * first copies that row's name, ids and image JSON into fields, which getChildList, deleteParts
 * and the edit intent then read. With a "selectParts" extra, a row tap opens the next level or the
 * selection screen for a result, and onActivityResult passes the chosen part back and finishes, so
 * each screen in the chain hands the pick up one level.
 */
package com.dranorio.zyerp.allversion.parts.activity;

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
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.parts.adapter.PartsThirdAdapter;
import com.dranorio.zyerp.allversion.parts.model.PartsListInfo;
import com.dranorio.zyerp.allversion.parts.model.PartsListInfo1;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.warehouse.partsput.activity.SelectPartsActivity;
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

public class PartsSecondActivity extends BaseActivity {
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.home_title_rl)
    RelativeLayout homeTitleRl;
    /**
     * Created once by initList; the getData and setData callbacks call it without a null check, so
     * initList must have run before any response arrives.
     */
    private PartsThirdAdapter mAdapter;
    /**
     * Only read, as the first half of the "page" value "pager,10"; with its default of 0 the
     * request is "0,10".
     */
    private int pager;
    /**
     * Set from the tapped row's item_child on every tap of a row body. A tap shows item_child when
     * that row's is not visible and hides it otherwise.
     */
    private boolean isCheck = true;
    /**
     * The tapped row's expandable panel, looked up again on every row tap and used only by the
     * row-body toggle.
     */
    private RelativeLayout item_child;
    /**
     * This field and the three below hold values from the most recently tapped row. They are
     * overwritten before the tap is handled, so later network callbacks and the delete dialog act
     * on that row.
     */
    private String parts_name;
    private int partsid;
    private int parentid;
    private String more;//图片
    private SearchPop mSearchPop;
    /**
     * Last keyword entered. Each new SearchPop is seeded with it, and an empty value means the
     * plain list is shown.
     */
    private String isSearch = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_first_parts;
    }

    @Override
    protected void initEventAndData() {
        titleTv.setText(getIntent().getStringExtra("name"));
        add.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.chahao_w);
        // The "child" extra must be present, since equals is called on it directly. view1 is shown
        // only at the "second" level, and tapping it closes the screen like back does.
        if (getIntent().getStringExtra("child").equals("second")) {
            view1.setVisibility(View.VISIBLE);
        }
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initList();
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible again, so parts added or edited in the screens
        // started from here show up on return.
        getData();
        super.onStart();
    }

    @OnClick({R.id.back, R.id.add, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // The current level's "id" extra is sent as "partsid", so the new part is created
                // under this same parent.
                startActivity(new Intent(mContext, PartsAddActivity.class)
                        .putExtra("partsid", getIntent().getStringExtra("id")));
                break;
            case R.id.search:
                // A fresh popup is built on every tap, prefilled with the previous keyword.
                mSearchPop = new SearchPop(mContext, isSearch);
                mSearchPop.showPopupWindow(homeTitleRl);
                mSearchPop.setOnClickListener(new SearchPop.OnPopClickListener() {
                    @Override
                    public void search(String etString) {
                        isSearch = etString;
                        // Clearing the keyword returns to the normal list instead of searching for
                        // an empty string.
                        if (etString.equals("")) {
                            getData();
                        } else {
                            searchParts(etString);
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
     * Searches by keyword within this company and the current parent, with page and order left
     * empty. The records go only through setData, which replaces or appends them depending on the
     * refresh layout's state.
     */
    private void searchParts(String name) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("page", "");
        map.put("keyword", name);
        map.put("order", "");
        map.put("parentid", getIntent().getStringExtra("id"));
        addSubscribe(RetrofitClient.getInstance().gService.partsSearch(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PartsListInfo>() {
                    @Override
                    public void accept(PartsListInfo partsListInfo) throws Exception {
                        hideProgress();
                        // Code 1 is success; any other code goes to httpError together with the
                        // server message.
                        if (partsListInfo.getCode() == 1) {
                            setData(partsListInfo);
                        } else {
                            httpError(partsListInfo.getCode(), partsListInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                })
        );
    }

    /**
     * Builds the adapter, layout manager and divider only the first time; a later call only
     * refreshes the views. The item-child listener is set again on each call, replacing the
     * previous one.
     */
    private void initList() {
        if (mAdapter == null) {
            mAdapter = new PartsThirdAdapter(R.layout.item_second_parts, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                item_child = (RelativeLayout) mAdapter.getViewByPosition(recycler, position, R.id.item_child);
                // Row values are copied out before the switch because the edit, delete, image and
                // child-list branches, and the async callbacks they start, all read these fields.
                parts_name = mAdapter.getData().get(position).getParts_name();
                partsid = mAdapter.getData().get(position).getPartsid();
                parentid = mAdapter.getData().get(position).getParentid();
                more = mAdapter.getData().get(position).getMore();
                switch (view.getId()) {
                    case R.id.item_ll:

                        // In selection mode, tapping a row body goes down a level instead of
                        // expanding the row.
                        if (getIntent().getStringExtra("selectParts") != null) {
                            getChildList();
                        } else {
                            // Toggle of the row panel: VISIBLE gives isCheck false and the panel
                            // becomes GONE, while GONE or INVISIBLE gives true and it becomes
                            // VISIBLE.
                            isCheck = item_child.getVisibility() != View.VISIBLE;
                            if (isCheck) {
                                item_child.setVisibility(View.VISIBLE);
                            } else {
                                item_child.setVisibility(View.GONE);
                            }

                        }

                        break;
                    case R.id.edit:
                        // The edit screen receives both ids as strings, built by prefixing an
                        // empty string to the ints.
                        startActivity(new Intent(mContext, PartsEditActivity.class)
                                .putExtra("id", "" + partsid)
                                .putExtra("parentId", "" + parentid));
                        break;
                    case R.id.delete:
                        // Deletion happens only after the confirm action. The cancel action just
                        // closes the dialog.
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
                    case R.id.parts_img:
                        if (!StringUtils.isEmpty(more)) {
                            // more holds a JSON array, so it is wrapped as the "data" member to
                            // let Gson map it onto ImageUrlBean. For example, a one-entry array
                            // becomes {"data":[…]}, and getData() then has one element.
                            String jsonString = "{\"data\":" + more + "}";
                            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(jsonString, ImageUrlBean.class);
                            // A null parse result or an empty array both end in the same no-image
                            // message as an empty more.
                            if (imageUrlBean != null && !imageUrlBean.getData().isEmpty()) {
                                List<String> imgList = new ArrayList<>();
                                // Only the first entry's url is used, prefixed with the image base
                                // URL.
                                imgList.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                                Intent intent = ShowImageActivity.newInstance(mContext, imgList, position);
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
     * Asks for the children of the tapped part by sending its partsid as parentid. The reported
     * total then decides whether another list level or the final selection screen opens.
     */
    private void getChildList() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("parentid", "" + partsid);
        map.put("page", "");
        map.put("order", "");
        addSubscribe(RetrofitClient.getInstance().gService.partsList1(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PartsListInfo1>() {
                    @Override
                    public void accept(PartsListInfo1 partsListInfo1) throws Exception {
                        if (partsListInfo1.getCode() == 1) {
                            // The tapped part has children, so the next level opens with its name
                            // and id, marked "third", and the "selectParts" extra is passed on.
                            if (partsListInfo1.getData().getCountTotal() > 0) {
                                Intent intent = new Intent(new Intent(mContext, PartsThirdActivity.class));
                                intent.putExtra("name", parts_name);
                                intent.putExtra("id", "" + partsid);
                                intent.putExtra("child", "third");

                                if (getIntent().getStringExtra("selectParts") != null) {
                                    intent.putExtra("selectParts", getIntent().getStringExtra("selectParts"));
                                    // Request code 1 makes onActivityResult hand the choice made
                                    // deeper in the chain back to this screen's caller.
                                    startActivityForResult(intent, 1);
                                } else {
                                    startActivity(intent);
                                }

                            } else {
                                // With no children the tapped part is a leaf, so the part
                                // selection screen opens for it, also with request code 1.
                                if (getIntent().getStringExtra("selectParts") != null) {
                                    startActivityForResult(new Intent(mContext, SelectPartsActivity.class)
                                            .putExtra("id", "" + partsid), 1);
                                } else {
                                    showMsg("暂无子级列表");
                                }
                            }
                        } else {
                            httpError(partsListInfo1.getCode(), partsListInfo1.getMsg());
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
     * Deletes the part held in partsid, sending its id in the path and the company in the map. On
     * success it shows the server message and reloads the list so the removed row disappears.
     */
    private void deleteParts() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        addSubscribe(RetrofitClient.getInstance().gService.partsDelete("" + partsid, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {
                        hideProgress();
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            getData();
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
     * Loads one page of this parent's children, with the page size fixed at 10 by the "pager,10"
     * value.
     */
    private void getData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("parentid", getIntent().getStringExtra("id"));
        map.put("page", pager + ",10");
        map.put("order", "");
        addSubscribe(RetrofitClient.getInstance().gService.partsList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PartsListInfo>() {
                    @Override
                    public void accept(PartsListInfo partsListInfo) throws Exception {
                        hideProgress();
                        if (partsListInfo.getCode() == 1) {
                            setData(partsListInfo);
                            // Replacing the data again after setData means the adapter ends up
                            // holding only this response's records, whichever branch setData took.
                            mAdapter.setNewData(partsListInfo.getData().getRecord());
                        } else {
                            httpError(partsListInfo.getCode(), partsListInfo.getMsg());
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
     * Chooses how records enter the list from the refresh layout's state. A pull-to-refresh
     * replaces them and scrolls to the top, a load-more appends them to the current rows, and an
     * idle layout replaces them and scrolls to the top.
     */
    private void setData(PartsListInfo partsListInfo) {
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
        // Only RESULT_OK is handled, and the superclass is called only in that case.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // Copies the seven fields of the chosen part into a new intent and returns
                        // it with RESULT_OK. Finishing here lets the result keep travelling up to
                        // whichever screen first asked for a selection.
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
                break;
            default:
                break;
        }
    }
}
