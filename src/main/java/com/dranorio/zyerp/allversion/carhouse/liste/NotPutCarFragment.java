/*
 * Lists the cars of one storage record, named by the "csid" argument, with carry_car_status "0",
 * and lets the user collect one car or all of them. Build it with newInstance, because initData,
 * getCar and getCarAll all read "csid" from getArguments(). lazyLoad, onResume, refresh and
 * load-more call initData, which stores the server total, reports it to the host and passes the
 * page to setData. getActivity() is cast to PutCarManagerActivity, so the fragment must be hosted
 * there. After a single pickup the row is removed locally and the count goes down by one; after
 * collecting all, page 1 is reloaded.
 */
package com.dranorio.zyerp.allversion.carhouse.liste;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.aftersales.details.AfterSaleDetailEditActivity;
import com.dranorio.zyerp.allversion.carhouse.bean.PutCarManagerBean;
import com.dranorio.zyerp.allversion.produce.sale.SeeSaleActivity;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotPutCarFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.get_all)
    TextView mGetAll;

    private NotPutCarAdapter mNotPutCarAdapter;
    private int pager = 1;
    /**
     * -1 until the first successful load. It then holds the server's countTotal, which goes down
     * by one after each single pickup.
     */
    private int mCountTotal = -1;


    /**
     * Puts the storage record id into the arguments under "csid", where every request reads it
     * back.
     */
    public static NotPutCarFragment newInstance(String param) {
        NotPutCarFragment fragment = new NotPutCarFragment();
        Bundle args = new Bundle();
        args.putString("csid", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_not_ok_put_car;
    }

    @Override
    protected void initEventAndData() {
        mGetAll.setVisibility(View.VISIBLE);
        initList();
    }

    @Override
    protected void lazyLoad() {
        // Each lazyLoad call starts again from page 1.
        pager = 1;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            pager = 1;
            initData();
        }
    }

    private void initList() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            initData();
        });

        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            pager++;
            initData();
        });

        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 10);
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(decoration);

        mNotPutCarAdapter = new NotPutCarAdapter(R.layout.item_put_car_list_not, null);
        mRecycler.setAdapter(mNotPutCarAdapter);
        View inflate = getLayoutInflater().inflate(R.layout.empty, null);
        mNotPutCarAdapter.setEmptyView(inflate);

        mNotPutCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LinearLayout content_view = (LinearLayout) adapter.getViewByPosition(mRecycler, position, R.id.content_view);
            ImageView img_id = (ImageView) adapter.getViewByPosition(mRecycler, position, R.id.img_id);
            switch (view.getId()) {
                case R.id.img:

                    // A null or empty more field, a null bean from GsonToBean, or a bean with no
                    // images shows the no-image message instead of opening the viewer.
                    if (!StringUtils.isEmpty(mNotPutCarAdapter.getData().get(position).getMore())) {
                        String imgdata = "{\"data\":" + mNotPutCarAdapter.getData().get(position).getMore() + "}";
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);

                        if (imageUrlBean != null && !imageUrlBean.getData().isEmpty()) {
                            List<String> strings = new ArrayList<>();
                            // Only the first image is sent to the viewer, as a full URL built from
                            // Constants.BASEURL_IMAGE.
                            strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());

                            Intent intent2 = ShowImageActivity.newInstance(mContext, strings, position);
                            startActivity(intent2);
                        } else {
                            showMsg("暂无图片");
                        }
                    } else {
                        showMsg("暂无图片");
                    }
                    break;
                case R.id.see://查看

                    // Opens the sale view with the row's saleid as "spid" and type 1.
                    Intent intent1 = new Intent(mContext, SeeSaleActivity.class)
                            .putExtra("spid", "" + mNotPutCarAdapter.getItem(position).getSaleid())
                            .putExtra("type", 1);
                    startActivity(intent1);

                    break;
                case R.id.head_view:
                    // Toggles the same way as the car list, but the state comes from the panel's
                    // visibility each time and is not stored in a field.
                    if (content_view.getVisibility() != View.VISIBLE) {//展开
                        content_view.setVisibility(View.VISIBLE);
                        img_id.setImageResource(R.mipmap.jiantou_up_g);
                    } else {//收缩
                        content_view.setVisibility(View.GONE);
                        img_id.setImageResource(R.mipmap.jiantou_down_g);
                    }

                    break;
                case R.id.getcar://提车

                    // Asks first; only the confirm action calls getCar, with the tapped position.
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("确定要提车吗?")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("提车", (dialog, index) -> {
                                dialog.dismiss();
                                //提车
                                getCar(position);
                            })
                            .show();
                    break;
            }
        });
    }

    //提车接口
    private void getCar(int position) {
        // Sends the storage id and the row's csviceid. On code 1 it offers to fill in after-sale
        // details for that car, removes the row and lowers the count.
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("csmainid", getArguments().getString("csid"));
        map.put("csviceids", "" + mNotPutCarAdapter.getData().get(position).getCsviceid());
        addSubscribe(RetrofitClient.getInstance().gService.setGetCar(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((UnifiedBean bean) -> {
                    if (bean.getCode() == 1) {
                        hideProgress();

                        // The car number is read before the row is removed below, so the dialog's
                        // action still has it afterwards.
                        String car_no = mNotPutCarAdapter.getItem(position).getCar_no();

                        new QMUIDialog.MessageDialogBuilder(mContext)
                                .setMessage("是否需要完善售后信息?")
                                .addAction("取消", (dialog, index) -> dialog.dismiss())
                                .addAction("去完善", (dialog, index) -> {
                                    dialog.dismiss();

                                    Intent intent = new Intent(mContext, AfterSaleDetailEditActivity.class)
                                            .putExtra("car_no", car_no)
                                            .putExtra("type", 1);
                                    startActivity(intent);
                                })
                                .show();

                        // Removes the row locally instead of reloading. The pre-decrement sends
                        // the new total to the host, so 5 becomes 4.
                        mNotPutCarAdapter.remove(position);
                        ((PutCarManagerActivity) getActivity()).setCount(--mCountTotal);
                    } else {
                        httpError(bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("page", pager + ",10");
        // Same paged query as the car list, plus carry_car_status "0" and the storage id from the
        // arguments.
        map.put("carry_car_status", "0");
        map.put("csmainid", getArguments().getString("csid"));
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }
        addSubscribe(RetrofitClient.getInstance().gService.getHouseCarExtendList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((PutCarManagerBean putCarManagerBean) -> {
                    if (putCarManagerBean.getCode() == 1) {
                        hideProgress();

                        // The total is overwritten on every successful page, including load-more
                        // pages.
                        mCountTotal = putCarManagerBean.getData().getCountTotal();
                        // A total of 0 is sent too, so the host does not keep a stale count.
                        if (mCountTotal >= 0) {
                            ((PutCarManagerActivity) getActivity()).setCount(mCountTotal);
                        }

                        setData(putCarManagerBean);
                    } else {
                        httpError(putCarManagerBean.getCode(), putCarManagerBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    /**
     * Same three branches as the car list: a refresh replaces the list and scrolls to the top,
     * load-more appends, and any other load replaces and scrolls to the top.
     */
    private void setData(PutCarManagerBean data) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mNotPutCarAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);

        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            mNotPutCarAdapter.addData(data.getData().getRecord());

        } else {
            mNotPutCarAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }

    @OnClick(R.id.get_all)
    public void onViewClicked() {
        // Collecting every car is confirmed first; only "确定" calls getCarAll.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("确定要提取全部车辆吗?")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    getCarAll();
                })
                .show();
    }

    private void getCarAll() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("csmainid", getArguments().getString("csid"));
        // "all" in place of a single csviceid asks for every car of this storage record.
        map.put("csviceids", "all");
        addSubscribe(RetrofitClient.getInstance().gService.setGetCar(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((UnifiedBean bean) -> {
                    if (bean.getCode() == 1) {
                        hideProgress();

                        // After success the list reloads from page 1. No gesture is running, so
                        // the progress dialog shows and setData replaces the list.
                        pager = 1;
                        initData();

                    } else {
                        httpError(bean.getCode(), bean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }
}
