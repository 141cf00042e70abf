/*
 * Lists group-booking orders page by page for the stored company, split by a status of "0" or "1"
 * chosen with two tabs. Every request goes through initConlosel, which sends the current status
 * and pager. setSheData then replaces the rows, or appends them during load-more, and
 * finishListOnError undoes a failed page step. The list reloads from page 1 on each onStart, on
 * pull-to-refresh, on a tab switch and after an accept. Each row's child views open the detail
 * screen, accept the booking or offer to dial the contact number.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.adapter.AdapterBookingList;
import com.dranorio.zyerp.allversion.ordesystem.entity.Booking;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团订单列表
 */
public class Activity_Booking_List extends BaseActivity {

    /**
     * The views below are assigned by Activity_Booking_List_ViewBinding.
     */
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.text_jin)
    TextView text_jin;
    @BindView(R.id.text_yi)
    TextView text_yi;

    private AdapterBookingList adapterBookingList;
    /**
     * Page number starting at 1. Load-more raises it before the request, and finishListOnError
     * lowers it again when that request fails.
     */
    private int pager = 1;


    @Override
    protected int getLayout() {
        return R.layout.activity_booking_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        topbar.setTitle("拼团订单列表");


        initList();//列表
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here means the list also refreshes after the user returns from the detail
        // screen, which may have accepted a booking.
        pager = 1;
        initConlosel();//获取数据
    }


    private void initConlosel() {

        Map<String, String> maps = new HashMap<>();
        maps.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        maps.put("status", "" + status);
        // The page field is the page number and a page size of 10 joined by a comma; for example,
        // pager 3 gives "3,10".
        maps.put("page", pager + ",10");

        // The progress indicator is shown only for loads not started by a pull gesture, since
        // those gestures show their own indicator.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }

        addSubscribe(RetrofitClient.getInstance().gService.partsBooking(maps)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(booking -> {
                    if (booking.getCode() == 1) {
                        hideProgress();
                        setSheData(booking);
                    } else {
                        finishListOnError();
                        httpError(booking.getCode(), booking.getMsg());
                    }
                }, throwable -> {
                    finishListOnError();
                    httpError();
                }));
    }

    /**
     * Ends whichever pull gesture is running after a failed request. A failed load-more steps
     * pager back: from pager 2 the gesture raises it to 3, the request fails, pager returns to 2,
     * and the next load-more asks for page 3 again.
     */
    private void finishListOnError() {
        if (mRefreshLayout.isLoading()) {
            pager--;
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Id of the last row whose detail or accept action was tapped.
     */
    private String id;

    /**
     * The parameter shadows the id field; the request sends the stored company id with this
     * booking id.
     */
    private void initJieTu(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("id", "" + id);

        addSubscribe(RetrofitClient.getInstance().gService.partsJieBooking(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(jieBean -> {
                    if (jieBean.getCode() == 1) {
                        Toast.makeText(mContext, "" + jieBean.getMsg(), Toast.LENGTH_SHORT).show();
                        // After a successful accept, the list is requested again with the current
                        // status, from page 1.
                        pager = 1;
                        initConlosel();
                    } else {
                        httpError(jieBean.getCode(), jieBean.getMsg());
                    }
                }, throwable -> httpError()));

    }

    private String mKeyword = null;//搜索内容

    private void initList() {
        // Pull-to-refresh restarts at page 1, and setSheData then replaces the rows.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pager = 1;
                mKeyword = null;
                initConlosel();
            }
        });


        // Load-more raises pager before the request, and setSheData appends the returned rows.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pager++;

                initConlosel();
            }
        });


        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.set(0, 0, 0, 10);
            }
        });

        adapterBookingList = new AdapterBookingList(R.layout.item_orde_list, null);
        mRecycler.setAdapter(adapterBookingList);


        // Clicks on child views of a row are dispatched by view id, and position indexes the
        // adapter's current data.
        adapterBookingList.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.linear_data:
                    Intent intent = new Intent(Activity_Booking_List.this, Activity_Booking_Datail.class);
                    id = "" + adapterBookingList.getData().get(position).getId();
                    intent.putExtra("id", "" + id);
                    startActivity(intent);
                    break;
                case R.id.ordesa_receipt_ok://接单
                    id = "" + adapterBookingList.getData().get(position).getId();
                    initJieTu(id);
                    break;
                case R.id.image_dianhua://电话

                    String dian = "" + adapterBookingList.getData().get(position).getContacts_mobile();

                    new QMUIDialog.MessageDialogBuilder(Activity_Booking_List.this)
                            .setMessage(dian)
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("拨打电话", (dialog, index) -> {
                                dialog.dismiss();
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user.
                                Intent intent1 = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + dian));
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                            })
                            .show();

                    break;
            }
        });
    }


    @OnClick({R.id.text_jin, R.id.text_yi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_jin:
                // The text_jin tab selects status "0", takes the bg_btn_plain color and sets
                // text_yi to blacks. The text_yi case below does the reverse with status "1".
                status = "0";
                pager = 1;
                text_jin.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));

                initConlosel();
                break;
            case R.id.text_yi:
                status = "1";
                pager = 1;
                text_yi.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_jin.setTextColor(getResources().getColor(R.color.blacks));

                initConlosel();
                break;
        }
    }

    /**
     * Starts as "0", matching the text_jin tab, and is sent as the status field of every list
     * request.
     */
    private String status = "0";
    /**
     * Last successful list reply.
     */
    private Booking bookingData;


    /**
     * The branch follows whichever gesture is running. A refresh replaces the rows and a load-more
     * appends them. Any other load, such as the first start, a tab switch or an accept, replaces
     * the rows and scrolls to the top.
     */
    private void setSheData(Booking booking) {
        bookingData = booking;

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();

            adapterBookingList.setNewData(booking.getData());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapterBookingList.addData(booking.getData());
        } else {
            adapterBookingList.setNewData(booking.getData());
            mRecycler.scrollToPosition(0);
        }
    }
}
