/*
 * Shows a paged list of records from the noCars request and lets the user pick up a car. Loads
 * start on lazyLoad, on onResume while visible and on pull-to-refresh, all of which reset to page
 * 1, and on load-more, which asks for the next page. initData sends the request, and setData
 * decides from the refresh layout's state whether to replace or append rows. Tapping a row's image
 * opens its first picture, tapping the header folds its details, and the pick-up button confirms,
 * calls setGetCar, removes the row and offers the after-sale edit screen. pager is the state the
 * triggers and the request share.
 */
package com.dranorio.zyerp.allversion.carhouse.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.aftersales.details.AfterSaleDetailEditActivity;
import com.dranorio.zyerp.allversion.carhouse.bean.NotCarListBean;
import com.dranorio.zyerp.base.BaseFragment;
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

public class NotCarListFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private NotCarListAdapter mOkPutCarAdapter;
    /**
     * Page number sent with each request. Every trigger resets it to 1 except load-more, which
     * increments it before requesting.
     */
    private int pager = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_put_car_list;
    }

    @Override
    protected void initEventAndData() {
        // Only sets up the list and its listeners; the requests are left to lazyLoad and onResume.
        initList();
    }

    @Override
    protected void lazyLoad() {
        pager = 1;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 when the fragment comes back while visible, so returning from the image
        // or after-sale screen shows current data.
        if (isVisible) {
            pager = 1;
            initData();
        }
    }

    private void initList() {
        mRefreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            pager = 1;
            initData();

        });
        // Increments before requesting; setData then sees isLoading and appends rather than
        // replaces.
        mRefreshLayout.setOnLoadmoreListener((RefreshLayout refreshlayout) -> {
            pager++;
            initData();
        });

        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //left, top, right, bottom
                outRect.set(0, 0, 0, 10);
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(decoration);
        // With null data the adapter has no rows until the first reply, so the empty layout shows
        // until then.
        mOkPutCarAdapter = new NotCarListAdapter(R.layout.item_put_car_list_ok_not, null);
        // Inflated without a parent, so the root layout params of the empty layout aren't applied.
        View inflate = getLayoutInflater().inflate(R.layout.empty, null);
        mOkPutCarAdapter.setEmptyView(inflate);
        mRecycler.setAdapter(mOkPutCarAdapter);
        mOkPutCarAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Looked up on each click because rows are recycled; getViewByPosition finds views
            // only for rows currently on screen.
            LinearLayout content_view = (LinearLayout) adapter.getViewByPosition(mRecycler, position, R.id.content_view);
            ImageView img_id = (ImageView) adapter.getViewByPosition(mRecycler, position, R.id.img_id);

            switch (view.getId()) {
                case R.id.img:
                    // Builds a one-item list holding the first picture's full URL; an empty more,
                    // or a reply with no entries, shows 暂无图片 instead.
                    if (!StringUtils.isEmpty(mOkPutCarAdapter.getData().get(position).getMore())) {
                        String imgdata = "{\"data\":" + mOkPutCarAdapter.getData().get(position).getMore() + "}";
                        // GsonToBean may return null, which is handled below, as is an empty data list.
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                        if (imageUrlBean != null && !imageUrlBean.getData().isEmpty()) {
                            List<String> strings = new ArrayList<>();
                            strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                            Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                            startActivity(intent);

                        } else {
                            showMsg("暂无图片");
                        }


                    } else {
                        showMsg("暂无图片");
                    }

                    break;
                case R.id.head_view:
                    // Toggles the row's detail section, with the arrow pointing up while it is
                    // open. The open state lives in the recycled view, not in the record.
                    if (content_view.getVisibility() != View.VISIBLE) {
                        content_view.setVisibility(View.VISIBLE);
                        img_id.setImageResource(R.mipmap.jiantou_up_g);
                    } else {
                        content_view.setVisibility(View.GONE);
                        img_id.setImageResource(R.mipmap.jiantou_down_g);
                    }
                    break;
                case R.id.getcar:
                    // Asks for confirmation first; getCar runs only on the confirm action, with
                    // the position captured at click time.
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("确定要提车吗?")
                            .addAction("取消", (QMUIDialog dialog, int index) -> dialog.dismiss())
                            .addAction("确定", (QMUIDialog dialog, int index) -> {
                                dialog.dismiss();
                                getCar(position);
                            })
                            .show();
                    break;
                default:

                    break;
            }
        });

    }


    /**
     * Sends a pick-up request for the row at position, identified by its csmainid and csviceid
     * plus the stored company id. On code 1 the row is removed and a dialog offers to open
     * AfterSaleDetailEditActivity with that car_no and type 1. Any other code goes to httpError
     * with its message, as does any thrown error.
     */
    private void getCar(int position) {

        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("csmainid", mOkPutCarAdapter.getData().get(position).getCsmainid() + "");
        map.put("csviceids", mOkPutCarAdapter.getData().get(position).getCsviceid() + "");


        addSubscribe(RetrofitClient.getInstance().gService
                .setGetCar(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        hideProgress();
                        // Read before remove(position), which shifts later rows up, so that the
                        // dialog keeps this row's car_no.
                        String car_no = mOkPutCarAdapter.getItem(position).getCar_no();
                        new QMUIDialog.MessageDialogBuilder(mContext)
                                .setMessage("是否需要完善售后信息?")
                                .addAction("取消", (QMUIDialog dialog, int index) -> dialog.dismiss())
                                .addAction("去完善", (QMUIDialog dialog, int index) -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(mContext, AfterSaleDetailEditActivity.class).putExtra("car_no", car_no).putExtra("type", 1));

                                })
                                .show();
                        mOkPutCarAdapter.remove(position);

                    } else {
                        httpError(bean.getCode(), bean.getMsg());
                    }
                }, throwable -> httpError()));

    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Page number with ",10" appended; for example, pager 3 sends "3,10".
        map.put("page", pager + ",10");

        // Shows the blocking progress only for loads not started by a pull gesture, since those
        // already show their own indicator.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }

        addSubscribe(RetrofitClient.getInstance().gService
                .noCars(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        hideProgress();
                        setData(bean);
                    } else {
                        httpError(bean.getCode(), bean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    /**
     * Decides by gesture state: a refresh replaces the rows and scrolls to the top, a load-more
     * appends, and any other load such as lazyLoad or onResume also replaces and scrolls.
     * Finishing the refresh or load-more stops that gesture's indicator.
     */
    private void setData(NotCarListBean data) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mOkPutCarAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            mOkPutCarAdapter.addData(data.getData().getRecord());
        } else {
            mOkPutCarAdapter.setNewData(data.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }

}
