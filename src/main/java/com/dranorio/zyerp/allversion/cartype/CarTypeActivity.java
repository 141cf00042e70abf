/*
 * Lists car types in a list that supports pull-to-refresh and load-more, and handles taps on the
 * buttons inside each row. When started with a "return" string extra, it works as a picker: type
 * becomes 1, a cancel button appears, the extra view closes the screen when tapped, and choosing a
 * row sends its id and name back to the caller. The page number lives in pager: refresh resets it
 * to 1, load-more adds 1, and a failed load-more takes the 1 back off. Every onStart reloads page
 * 1. initData sends the request, and setData uses the refresh layout's state to decide whether to
 * replace or append rows.
 */
package com.dranorio.zyerp.allversion.cartype;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.Activity_Wo_WuPei;
import com.dranorio.zyerp.allversion.produce.process.ProcessListActivity;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆类型
 */
public class CarTypeActivity extends BaseActivity {
    @BindView(R.id.mTopbar)
    QMUITopBar mTopbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CarTypeAdapter mCarTypeAdapter;
    /**
     * Current page number, starting at 1. It is sent to the server as "page,10", for example
     * "2,10" for the second page.
     */
    private int pager = 1;
    /**
     * 1 in picker mode and 0 otherwise. It is passed to CarTypeAdapter to choose which row buttons
     * are shown.
     */
    private int type = 0;
    @BindView(R.id.view)
    View view;

    @Override
    protected int getLayout() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void initEventAndData() {
        if (getIntent().getStringExtra("return") != null) {
            type = 1;
        } else {

            type = 0;
        }

        initTopBar();
    }

    private void initTopBar() {
        if (getIntent().getStringExtra("return") != null) {
            // In picker mode this extra view is made visible and closes the screen when tapped.
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> {


                finish();

            });
            mTopbar.addLeftImageButton(R.mipmap.chahao_w, R.id.ic_cancel).setOnClickListener(view -> finish());

        } else {
            mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());

        }


        mTopbar.setTitle("车辆类型");
        mTopbar.addRightImageButton(R.drawable.ic_add_24dp, R.id.add).setOnClickListener(view ->
                startActivity(new Intent(mContext, CarTypeAddActivity.class)));
        initList();
    }

    private void initList() {

        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            initData();
        });
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            pager = pager + 1;
            initData();
        });
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 px of space below every row.
                outRect.set(0, 0, 0, 10);
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycler.addItemDecoration(decoration);
        // The adapter starts with no data. Rows first arrive from initData, which onStart calls.
        mCarTypeAdapter = new CarTypeAdapter(R.layout.item_cartype, null, type);
        mRecycler.setAdapter(mCarTypeAdapter);

        mCarTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {


            // The tapped row's record is read before the switch and shared by the branches that
            // use it.
            CarTypeBean.DataBean.RecordBean bean = mCarTypeAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.brand_img:


                    if (!StringUtils.isEmpty(bean.getMore())) {

                        // The more field holds a JSON array of images. Wrapping it as {"data":
                        // ...} lets it parse into ImageUrlBean, and only the first image's url,
                        // prefixed with Constants.BASEURL_IMAGE, is shown full screen.
                        String imgdata = "{\"data\":" + bean.getMore() + "}";
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                        if (imageUrlBean != null && !imageUrlBean.getData().isEmpty()) {

                            List<String> strings = new ArrayList<>();
                            strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                            Intent intent = ShowImageActivity.newInstance(mContext, strings, 0);
                            startActivity(intent);
                        } else {
                            showMsg("暂无图片");
                        }
                    } else {
                        showMsg("暂无图片");
                    }

                    break;
                case R.id.wuliao:
                    Intent intent3 = new Intent(mContext, Activity_Wo_WuPei.class);
                    intent3.putExtra("id", mCarTypeAdapter.getData().get(position).getCtid() + "");
                    startActivity(intent3);
                    break;
                // All three ids mean "choose this row", which only acts in picker mode. It returns
                // typeId and typeName with result code -1, which is Activity.RESULT_OK, and then
                // closes the screen.
                case R.id.linear_data:
                case R.id.confirm:
                case R.id.root_view:
                    if (getIntent().getStringExtra("return") != null) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("typeId", bean.getCtid() + "");
                        intent1.putExtra("typeName", bean.getCar_type_name());
                        setResult(-1, intent1);
                        finish();
                    }
                    break;
                case R.id.btn_leixing:
                    Intent intent2 = new Intent(mContext, ProcessListActivity.class);
                    intent2.putExtra("ctid", mCarTypeAdapter.getItem(position).getCtid() + "");
                    startActivity(intent2);
                    break;
                case R.id.edit:
                    Intent it = new Intent(mContext, CarTypeAddActivity.class);
                    it.putExtra("ctid", mCarTypeAdapter.getItem(position).getCtid() + "");
                    startActivity(it);
                    break;
                case R.id.delete:
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("确定要删除吗?")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                // Uses the position captured when the row was tapped. If the
                                // delete succeeds, the row at that position is removed from the
                                // adapter.
                                delete(mCarTypeAdapter.getItem(position).getCtid() + "", position);
                            })
                            .show();
                    break;
            }
        });
    }

    /**
     * Deletes a car type by ctid for the companyId saved in preferences. A code of 1 means
     * success: the progress is hidden and the row is removed locally without a reload. Any other
     * code, or a thrown error, goes to httpError.
     */
    private void delete(String ctid, int position) {
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.carTypeDelete(ctid, SPUtils.getInstance().getInt("companyId") + "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    if (unifiedBean.getCode() == 1) {
                        hideProgress();
                        mCarTypeAdapter.remove(position);
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first display and every time this screen becomes visible again. Each
        // time, page 1 is fetched and the existing rows are replaced.
        pager = 1;
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("page", pager + ",10");
        // The blocking progress is shown only for loads that did not start from a pull gesture.
        // During a pull-to-refresh or load-more, the layout's own header or footer is already
        // showing.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {

            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.getCarTypeList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(carTypeBean -> {
                    if (carTypeBean.getCode() == 1) {
                        hideProgress();
                        setData(carTypeBean);
                    } else {
                        finishLoadingOnError();
                        httpError(carTypeBean.getCode(), carTypeBean.getMsg());
                    }

                }, throwable -> {
                    finishLoadingOnError();
                    httpError();
                }));

    }

    /**
     * Takes back the page increment of a failed load-more so the next attempt asks for the same
     * page. For example, if page 3 fails, pager goes back to 2, and the next load-more requests
     * page 3 again.
     */
    private void finishLoadingOnError() {
        if (mRefreshLayout.isLoading()) {
            pager = pager - 1;
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * A refresh replaces the rows and scrolls to the top, and a load-more appends rows. A load
     * with neither state active, such as the one from onStart, also replaces the rows and scrolls
     * to the top.
     */
    private void setData(CarTypeBean carTypeBean) {

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mCarTypeAdapter.setNewData(carTypeBean.getData().getRecord());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            mCarTypeAdapter.addData(carTypeBean.getData().getRecord());
        } else {

            mCarTypeAdapter.setNewData(carTypeBean.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }

    }
}
