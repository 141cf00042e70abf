/*
 * Shows a paged, pull-to-refresh list of the parts whose parent is the id passed in the launching
 * intent, with an optional keyword search. Every fetch goes through getData for the plain list or
 * searchParts for a keyword. Both pick the page from the shared pager field and hand successful
 * results to setData, which replaces or appends rows depending on whether a refresh or a load-more
 * is running. Row buttons open the add, edit and image screens or delete a part after
 * confirmation. When the activity is launched with a selectParts extra, a row tap instead opens a
 * selection screen and relays its result back to this activity's caller.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.parts.adapter.PartsThirdAdapter;
import com.dranorio.zyerp.allversion.parts.model.PartsListInfo;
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

public class PartsThirdActivity extends BaseActivity {
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.home_title_rl)
    RelativeLayout homeTitleRl;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PartsThirdAdapter mAdapter;
    /**
     * Current one-based page. Any fetch that is not a load-more resets it to 1, each load-more
     * increments it first, and stopLoading decrements it again when that load-more fails.
     */
    private int pager;
    /**
     * Image data of the last tapped row as JSON list text, parsed in the parts_img case; may be
     * empty when the row has no image.
     */
    private String more;
    private SearchPop mSearchPop;
    /**
     * Expandable child view of the last tapped row, looked up by position so the item_ll case can
     * toggle it.
     */
    private RelativeLayout item_child;
    private boolean isCheck = true;
    /**
     * Id and parent id of the last tapped row, captured before the button switch so add, edit and
     * the later deleteParts call all act on that row.
     */
    private int partsid,parentid;
    /**
     * Active search keyword. Empty means the list is unfiltered; refresh, load-more and the search
     * popup use it to choose between getData and searchParts.
     */
    private String isSearch="";

    @Override
    protected int getLayout() {
        return R.layout.activity_third_parts;
    }

    @Override
    protected void initEventAndData() {
        titleTv.setText(getIntent().getStringExtra("name"));
        add.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.chahao_w);
        // view2 is shown only when the child extra equals "third"; tapping it just closes the
        // screen.
        if(getIntent().getStringExtra("child").equals("third")){
            view2.setVisibility(View.VISIBLE);
        }
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initList();
    }



    @Override
    protected void onStart() {
        // Reloads on every start, not only the first, so returning from the add or edit screens
        // shows current rows. getData sends no keyword and resets to page 1 unless a load-more is
        // running.
        getData();
        super.onStart();
    }

    @OnClick({R.id.add, R.id.back,R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // The title-bar add button passes this screen's own parent id under the partsid
                // extra, whereas the row add button passes the row's id under id.
                startActivity(new Intent(mContext, PartsAddActivity.class).
                        putExtra("partsid",getIntent().getStringExtra("id")));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // A new popup is built on each tap and seeded with the current keyword so it can
                // show it again.
                mSearchPop=new SearchPop(mContext,isSearch);
                mSearchPop.showPopupWindow(homeTitleRl);
                mSearchPop.setOnClickListener(new SearchPop.OnPopClickListener() {
                    @Override
                    public void search(String keyword) {
                        isSearch=keyword;
                        // Clearing the keyword returns to the plain list.
                        if(keyword.equals("")){
                            getData();
                        }else{
                            searchParts(keyword);
                        }

                    }
                });
                mSearchPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The popup's text entry may leave the soft keyboard open, so it is hidden
                        // whenever the popup closes.
                        KeyboardUtils.hideSoftInput(mContext);
                    }
                });
                break;
        }
    }

    /**
     * Fetches ten parts under the current parent that match keyword. The page string is
     * "page,size": during a load-more after page 2, pager is 3 and "3,10" is sent; otherwise pager
     * is reset and "1,10" is sent.
     */
    private void searchParts(String keyword) {
        showProgress();
        Map<String,String> search=new HashMap<>();
        search.put("companyid",SPUtils.getInstance().getInt("companyId")+"");
        search.put("page",(refreshLayout.isLoading() ? pager : (pager = 1))+",10");
        search.put("keyword",keyword);
        search.put("order","");
        search.put("parentid",getIntent().getStringExtra("id"));
        addSubscribe(RetrofitClient.getInstance().gService.partsSearch(
                search).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PartsListInfo>() {
                    @Override
                    public void accept(PartsListInfo partsListInfo) throws Exception {
                        hideProgress();
                        // Code 1 marks success. Any other code stops the spinners here, because
                        // only setData finishes them on success, and then reports the server
                        // message.
                        if (partsListInfo.getCode() == 1) {
                            setData(partsListInfo);
                        } else {
                            stopLoading();
                            httpError(partsListInfo.getCode(), partsListInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoading();
                        httpError();
                    }
                }));
    }

    /**
     * Wires the refresh and load-more gestures to the right fetch for the current keyword, creates
     * the adapter, and handles every row button through one child-click listener.
     */
    private void initList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager=1;
                if(isSearch.equals("")){
                    getData();
                }else{
                    searchParts(isSearch);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Step forward before fetching. The fetch reads pager unchanged because isLoading
                // is true, and stopLoading undoes this step if the request fails.
                pager=pager+1;
                if(isSearch.equals("")){
                    getData();
                }else{
                    searchParts(isSearch);
                }
            }
        });

        if (mAdapter == null) {
            // The adapter starts with no data; rows arrive only through setData.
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
                // All row values are read before the switch, so every case below works on the same
                // tapped row.
                item_child = (RelativeLayout) mAdapter.getViewByPosition(recycler, position, R.id.item_child);
                partsid= ((PartsListInfo.DataBean.RecordBean) mAdapter.getData().get(position)).getPartsid();
                parentid= ((PartsListInfo.DataBean.RecordBean) mAdapter.getData().get(position)).getParentid();
                more = ((PartsListInfo.DataBean.RecordBean) mAdapter.getData().get(position)).getMore();
                switch (view.getId()){
                    case R.id.add:
                        startActivity(new Intent(mContext,PartsAddActivity.class).
                                putExtra("id",partsid+""));
                        break;
                    case R.id.parts_img:
                        if (!StringUtils.isEmpty(more)) {
                            // more holds a bare list, so it is wrapped as the data field of an
                            // object for Gson to map onto ImageUrlBean. Only the first image's url
                            // is shown, prefixed with the image base URL.
                            String imgdata = "{\"data\":" + more + "}";
                            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                            if (imageUrlBean != null && imageUrlBean.getData() != null && !imageUrlBean.getData().isEmpty()) {
                                List<String> strings = new ArrayList<>();
                                strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                                Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                                startActivity(intent);
                            } else {
                                // A more string that parses to no images and a missing more string
                                // both end in the same no-image message.
                                showMsg("暂无图片");
                            }
                        } else {
                            showMsg("暂无图片");
                        }
                        break;
                    case R.id.edit:
                        startActivity(new Intent(mContext, PartsEditActivity.class).
                                putExtra("id",partsid+"").putExtra("parentId",parentid+""));
                        break;
                    case R.id.delete:
                        // Deletion runs only from the confirm action; the cancel action just
                        // dismisses the dialog.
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
                                })
                                .show();
                        break;
                    case R.id.item_ll:
                        // In selection mode a row tap opens the selection screen with request code
                        // 1, handled in onActivityResult, instead of expanding the row.
                        if(getIntent().getStringExtra("selectParts")!=null){
                            startActivityForResult(new Intent(mContext, SelectPartsActivity.class)
                                    .putExtra("id",partsid+""),1);
                        }else {
                            // isCheck is set from the tapped row's item_child: a tap shows it
                            // when it is not visible and hides it otherwise.
                            isCheck = item_child.getVisibility() != View.VISIBLE;
                            if (isCheck) {
                                item_child.setVisibility(View.VISIBLE);
                            } else {
                                item_child.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Deletes the part held in partsid, which the delete button's row set just before the dialog
     * opened. On success it shows the server message and reloads the plain list through getData.
     */
    private void deleteParts() {
        showProgress();
        Map<String,String> del=new HashMap<>();
        del.put("companyid",SPUtils.getInstance().getInt("companyId")+"");
        addSubscribe(RetrofitClient.getInstance().gService.partsDelete(partsid+"",
                del).compose(RxUtil.rxSchedulerHelper())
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
                        // Only reports the failure; a delete is not started from the refresh
                        // layout, so there is no spinner to stop.
                        httpError();
                    }
                }));
    }

    /**
     * Fetches ten parts under the parent id from the intent with no keyword, using the same page
     * rule as searchParts and the same success and error handling.
     */
    private void getData() {
        showProgress();
        Map<String,String> map=new HashMap<>();
        map.put("companyid",SPUtils.getInstance().getInt("companyId")+"");
        map.put("parentid",getIntent().getStringExtra("id"));
        map.put("page",(refreshLayout.isLoading() ? pager : (pager = 1))+",10");
        map.put("order","");
        addSubscribe(RetrofitClient.getInstance().gService.partsList(
                map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PartsListInfo>() {
                    @Override
                    public void accept(PartsListInfo partsListInfo) throws Exception {
                        hideProgress();
                        if (partsListInfo.getCode() == 1) {
                            setData(partsListInfo);

                        } else {
                            stopLoading();
                            httpError(partsListInfo.getCode(), partsListInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopLoading();
                        httpError();
                    }
                }));
    }

    /**
     * Ends whichever spinner is running after a failed fetch. For a load-more, pager steps back:
     * if page 3 fails, pager returns to 2, so the next load-more requests page 3 again.
     */
    private void stopLoading() {
        if (refreshLayout.isLoading()) {
            pager = pager - 1;
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Chooses by the refresh layout's state. A refresh or a plain fetch replaces the rows and
     * scrolls to the top, while a load-more appends the new page. The spinner must be finished
     * here because the success paths never call stopLoading.
     */
    private void setData(PartsListInfo partsListInfo) {
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
            mAdapter.setNewData(partsListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }else if(refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
            mAdapter.addData(partsListInfo.getData().getRecord());
        }else{
            mAdapter.setNewData(partsListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is the selection screen. Its seven extras are copied into this
                // activity's own result and the screen closes, so the chosen part travels back to
                // whatever started this screen in selection mode.
                case 1:
                    Intent intent=new Intent();
                    intent.putExtra("partsId",data.getStringExtra("partsId"));
                    intent.putExtra("partsName",data.getStringExtra("partsName"));
                    intent.putExtra("partsNumber",data.getStringExtra("partsNumber"));
                    intent.putExtra("spe",data.getStringExtra("spe"));
                    intent.putExtra("unit_price",data.getStringExtra("unit_price"));
                    intent.putExtra("count",data.getStringExtra("count"));
                    intent.putExtra("meter",data.getStringExtra("meter"));
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
