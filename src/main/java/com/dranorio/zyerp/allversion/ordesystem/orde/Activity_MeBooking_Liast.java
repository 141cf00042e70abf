/*
 * Shows the user's group bookings as a paged list filtered by one of two status tabs, with
 * pull-to-refresh, load-more, a button that opens the add screen, and row actions to open details
 * or quit a booking. Every fetch goes through initConlosel, which builds the request from the
 * shared fields pager and group_status. Refresh and tab clicks reset pager to 1, while load-more
 * increments it. setSheData uses the refresh layout's current state to decide whether to replace
 * or append rows, and finishFailedLoad stops the indicators and rolls back pager when a fetch
 * fails. onStart reloads page one, so the list is fetched again whenever the screen comes back
 * into view.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.adapter.Adapter_MeBooking_List;
import com.dranorio.zyerp.allversion.ordesystem.entity.MeBooking;
import com.dranorio.zyerp.allversion.produce.ProduceListSheBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_MeBooking_Liast extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.text_jin)
    TextView text_jin;
    @BindView(R.id.text_yi)
    TextView text_yi;
    private Adapter_MeBooking_List adapterBookingList;
    private ProduceListSheBean databate;
    private MeBooking mebooking;
    /**
     * Page number sent with each request. It starts at 1, rises by one per load-more and drops
     * back by one when that load-more fails.
     */
    private int pager = 1;
    private String mKeyword = null;
    /**
     * The value is "1" for the text_jin tab and "2" for text_yi. It is kept across refresh and
     * load-more, so paging stays within the selected tab.
     */
    private String group_status = "1";//根据状态查询列表

    @Override
    protected int getLayout() {
        return R.layout.activity_mebooking_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("我的拼团");
        // The plus button opens the add screen. When this screen returns, onStart fetches page 1
        // again, so the list is reloaded without a manual refresh.
        topbar.addRightImageButton(R.mipmap.jiahao, 0).setOnClickListener(v -> {
            startActivity(new Intent(this, Activity_MeBooking_Add.class));
        });
        initList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        pager = 1;
        initConlosel();
    }

    /**
     * Each tab sets its status, restarts at page 1, colours itself bg_btn_plain and the other tab
     * blacks, then fetches. Since no indicator is running, setSheData replaces the rows and
     * scrolls to the top.
     */
    @OnClick({R.id.text_jin, R.id.text_yi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_jin:
                group_status = "1";
                pager = 1;
                text_jin.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_yi:
                group_status = "2";
                pager = 1;
                text_yi.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_jin.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            default:
                break;
        }
    }

    //请求网络展示列表
    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("group_status", group_status);
        // The page is sent as the page number followed by ",10", so pager 3 gives "3,10".
        map.put("page", pager + ",10");

        // showProgress runs only when the refresh layout isn't already animating, as for tab
        // switches, onStart and the reload after quitting.
        if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
            showProgress();
        }
        addSubscribe(
                RetrofitClient.getInstance()
                        .gService//返回Api接口实例对象
                        .partsMeBooking(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(sheList -> {
                            // Only code 1 counts as success. Any other code first stops the
                            // running indicator and then goes to httpError with the server's code
                            // and message.
                            if (sheList.getCode() == 1) {
                                hideProgress();
                                setSheData(sheList);
                            } else {
                                finishFailedLoad();
                                httpError(sheList.getCode(), sheList.getMsg());
                            }
                        }, throwable -> {
                            finishFailedLoad();
                            httpError();
                        })
        );
    }

    private void initList() {
        mRefreshLayout.setOnRefreshListener(l -> {
            pager = 1;
            mKeyword = null;
            initConlosel();
        });
        // Load-more increments pager before fetching, and finishFailedLoad undoes the increment if
        // the request fails.
        mRefreshLayout.setOnLoadmoreListener(l -> {
            pager++;
            initConlosel();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves 10 px below each row and no offset on the other sides.
                outRect.set(0, 0, 0, 10);
            }
        });
        // The adapter starts without rows, and setSheData supplies them.
        adapterBookingList = new Adapter_MeBooking_List(R.layout.item_mebooking_list, null, group_status);
        mRecycler.setAdapter(adapterBookingList);
        adapterBookingList.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.linear_data:
                    startActivity(new Intent(this, Activity_MeBooking_Datail.class)
                            .putExtra("id", "" + ((MeBooking.DataBean) adapterBookingList.getData().get(position)).getId()));
                    break;
                // The quit button calls iniEdit directly with the row's position, with no
                // confirmation step.
                case R.id.ordesa_receipt_ok://退出拼团
                    iniEdit(position);
                    break;
            }
        });
    }

    //退出拼团
    private void iniEdit(final int position) {
        Map<String, String> map = new HashMap<>();
        // position indexes the adapter's full list, which spans all loaded pages
        map.put("id", ((MeBooking.DataBean) adapterBookingList.getData().get(position)).getId() + "");
        addSubscribe(
                RetrofitClient.getInstance()
                        .gService//返回Api接口实例对象
                        .partsNoBooking(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(object -> {
                            // After a successful quit, the server message is shown and page 1 is
                            // fetched again. The whole list is replaced, so it reflects the
                            // change.
                            if (object.getCode() == 1) {
                                showMsg(object.getMsg());
                                pager = 1;
                                initConlosel();
                            } else {
                                httpError(object.getCode(), object.getMsg());
                            }
                        }, throwable -> httpError())
        );

    }

    private void setSheData(MeBooking sheList) {
        mebooking = sheList;
        // The branch is chosen from the layout's state before that state is finished.
        // Pull-to-refresh replaces rows and scrolls to the top, load-more appends the page, and
        // any other fetch (tab, onStart, after quitting) replaces rows like a refresh.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            adapterBookingList.setNewData(sheList.getData());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            adapterBookingList.addData(sheList.getData());
        } else {
            adapterBookingList.setNewData(sheList.getData());
            mRecycler.scrollToPosition(0);
        }
    }

    private void finishFailedLoad() {
        // Example: load-more raises pager from 2 to 3 and the request fails, so pager returns to 2
        // and the next load-more asks for page 3 again. Both indicators are finished so the layout
        // doesn't stay stuck animating.
        if (mRefreshLayout.isLoading()) {
            pager--;
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

}
