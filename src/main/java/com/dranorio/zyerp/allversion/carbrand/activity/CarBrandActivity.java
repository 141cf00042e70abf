/*
 * Shows the company's brand and model records as a paged list with pull-to-refresh and load-more.
 * The company id comes from shared preferences. When opened with a "return" extra, the screen acts
 * as a picker: tapping a row's item or confirm view hands brandId and brandName back with
 * RESULT_OK and finishes. Otherwise a row can be edited, deleted, or have its first image shown.
 * The shared pager field drives each initData request, setData uses the refresh layout's state to
 * choose between replacing and appending, and finishLoadingOnError undoes the page step when a
 * load-more fails.
 */
package com.dranorio.zyerp.allversion.carbrand.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carbrand.adapter.CarBrandAdapter;
import com.dranorio.zyerp.allversion.carbrand.model.BrandListInfo;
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

public class CarBrandActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.remind)
    LinearLayout remind;

    @BindView(R.id.empty)
    LinearLayout empty;

    @BindView(R.id.add_data)
    QMUIRoundButton addData;

    /**
     * Page number sent with each list request. It starts at 1, is raised by load-more, and is
     * reset to 1 on refresh, in onStart and after a delete. finishLoadingOnError lowers it again
     * when a load-more fails.
     */
    private int pager = 1;
    /**
     * Built once in initBrandList with no data and the current type; setData fills it from server
     * pages.
     */
    private CarBrandAdapter mAdapter;
    /**
     * Values of the row whose child view was last clicked. They are set before the click switch,
     * so the delete dialog and deleteItem act on that same row.
     */
    private String hmid, hmname, remark, more;

    /**
     * Must be set before initBrandList runs, because the adapter receives it only when it is
     * constructed.
     */
    private int type = 0; //0 默认  1 返回数据

    @Override
    protected int getLayout() {
        return R.layout.activity_car_brand;
    }

    @Override
    protected void initEventAndData() {
        // Any non-null "return" string, whatever its value, turns on picker mode. The item and
        // confirm handlers repeat the same test.
        if (getIntent().getStringExtra("return") != null) {
            type = 1;
            // In picker mode the remind bar and the extra view are shown; tapping that view closes
            // the screen without setting a result.
            remind.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Picker mode gets a close icon instead of the back arrow. Both finish without
            // setResult, so the caller receives Android's default cancelled result.
            topbar.addLeftImageButton(R.mipmap.chahao_w, 2131689514).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            type = 0;
            topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initTopBar();
        // Runs after type is decided above, since the adapter is created here with that mode.
        initBrandList();
    }

    @Override
    protected void onStart() {
        // Reloads page 1 every time the screen becomes visible, so returning from the add or edit
        // screens shows current data. Because the layout is neither refreshing nor loading then,
        // setData replaces the list.
        pager = 1;
        initData();
        super.onStart();
    }

    private void initTopBar() {
        topbar.setTitle("厂牌型号");
        // This top bar button and the empty-state add_data button both open AddBrandActivity.
        topbar.addRightImageButton(R.drawable.ic_add_24dp, R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,AddBrandActivity.class));
            }
        });
    }
    @OnClick(R.id.add_data)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.add_data:
                startActivity(new Intent(mContext, AddBrandActivity.class));
                break;
        }
    }
    /**
     * 获取数据
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Sent as "page,size" with a fixed size of ten; for example, pager 3 gives "3,10".
        map.put("page", pager + "," + 10);
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.brandList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BrandListInfo>() {
                    @Override
                    public void accept(BrandListInfo carBrandInfo) throws Exception {
                        hideProgress();
                        if (carBrandInfo.getCode() == 1) {
                            // The empty view shows only when the server reports a total of 0. The
                            // check runs on every successful response, load-more included.
                            empty.setVisibility(carBrandInfo.getData().getCountTotal() != 0 ? View.GONE : View.VISIBLE);
                            setData(carBrandInfo);
                        } else {
                            // A non-success code stops the refresh or load-more spinner and undoes
                            // the page increment before the error is reported.
                            finishLoadingOnError();
                            httpError(carBrandInfo.getCode(), carBrandInfo.getMsg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finishLoadingOnError();
                        httpError(throwable.getMessage());
                    }
                }));

    }

    private void initBrandList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pager = pager + 1;
                initData();
            }
        });

        // Adds 10 pixels of space below each row.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 10);
            }
        };

        if (mAdapter == null) {
            // Passing null starts the adapter with no rows; type lets rows render differently in
            // picker mode.
            mAdapter = new CarBrandAdapter(R.layout.item_carbrand, null, type);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(itemDecoration);
        } else {
            mAdapter.notifyDataSetChanged();
        }


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id, name, remark and image JSON are copied into fields for whichever
                // child view was hit, including the delete path that runs later from the dialog.
                hmid = mAdapter.getData().get(position).getHmid() + "";
                hmname = mAdapter.getData().get(position).getHmname();
                remark = mAdapter.getData().get(position).getRemark();
                more = mAdapter.getData().get(position).getMore();
                switch (view.getId()) {
                    case R.id.item:
                        // Tapping the row returns the selection only in picker mode; in normal
                        // mode it does nothing.
                        if (getIntent().getStringExtra("return") != null) {
                            Intent it = new Intent();
                            it.putExtra("brandId", mAdapter.getData().get(position).getHmid() + "");
                            it.putExtra("brandName", mAdapter.getData().get(position).getHmname());
                            setResult(RESULT_OK, it);
                            finish();
                        }
                        break;
                    case R.id.edit:
                        // Sends the row's current values so the edit screen can request the record
                        // and resend the old image JSON if no new one is chosen.
                        Intent intent = new Intent(mContext, EditBrandActivity.class);
                        intent.putExtra("brandId", hmid);
                        intent.putExtra("hmname", hmname);
                        intent.putExtra("remark", remark);
                        intent.putExtra("more", more);
                        startActivity(intent);
                        break;
                    case R.id.delete:
                        // The dialog itself reads no row data; deleteItem uses the fields captured
                        // above.
                        showDeleteDialog();
                        break;
                    case R.id.brand_img:
                        //显示图片
                        if (!StringUtils.isEmpty(more)) {
                            // more holds a JSON array, so it is wrapped as an object with a data
                            // key to parse into ImageUrlBean's list. For example, "[{...}]"
                            // becomes "{"data":[{...}]}".
                            String imgdata = "{\"data\":" + more + "}";
                            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                            if (imageUrlBean != null && !imageUrlBean.getData().isEmpty()) {
                                List<String> strings = new ArrayList<>();
                                // Only the first image is shown, its relative url prefixed with
                                // the image base URL.
                                strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                                Intent intents = ShowImageActivity.newInstance(mContext, strings, 0);
                                startActivity(intents);
                            } else {
                                // Shown when parsing yields null or an empty list.
                                showMsg("暂无图片");
                            }
                        } else {
                            showMsg("暂无图片");
                        }
                        break;
                    case R.id.confirm:
                        // The confirm view behaves like tapping the row: it returns the selection
                        // only in picker mode.
                        if (getIntent().getStringExtra("return") != null) {
                            Intent it = new Intent();
                            it.putExtra("brandId", mAdapter.getData().get(position).getHmid() + "");
                            it.putExtra("brandName", mAdapter.getData().get(position).getHmname());
                            setResult(RESULT_OK, it);
                            finish();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("确定要删除吗?")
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
                        deleteItem();
                    }
                })
                .show();
    }

    /**
     * Deletes the last clicked row by hmid, also sending its name, remark and image JSON with the
     * company id.
     */
    private void deleteItem() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("hmname", hmname);
        map.put("remark", remark);
        map.put("more", more);

        addSubscribe(RetrofitClient.getInstance().gService.brandDelete(hmid, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {
                        hideProgress();
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            // The layout is neither refreshing nor loading at this point, so
                            // setData replaces the list with page 1.
                            pager = 1;
                            initData();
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
     * Only a load-more has raised pager, so only that case steps it back; for example, a failed
     * request for page 4 leaves pager at 3. A refresh already set pager to 1, so there is nothing
     * to undo.
     */
    private void finishLoadingOnError() {
        if (refreshLayout.isLoading()) {
            pager = pager - 1;
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * The layout's state picks the merge. A refresh replaces the list and scrolls to the top, a
     * load-more appends the page's records, and any other call (onStart, after a delete) replaces
     * the list as a fresh page 1.
     */
    private void setData(BrandListInfo brandListInfo) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(brandListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            mAdapter.addData(brandListInfo.getData().getRecord());
        } else {
            mAdapter.setNewData(brandListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }
}
