/*
 * Shows a report screen as a vertical list of chart cards, each of which can be reloaded for a
 * day, week or month period. initEventAndData runs initTopBar, initList and initData in that
 * order, and initList must come first because every response handler writes into the adapter it
 * creates. initData fetches all charts at once. A tap on a card's period view fetches that one
 * period and swaps the new points into the same card. Each request sends the stored company id and
 * fate "7", is registered through addSubscribe, and treats code 1 as success.
 */
package com.dranorio.zyerp.allversion.chart;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class ChartActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Created in initList and shared by the full load and by every per-card period reload.
     */
    private ChartAdapter mChartAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_chart;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        initList();
        initData();
    }

    private void initTopBar() {
        // The back button only finishes this screen.
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("报表");
    }

    private void initList() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap under each card and no offset on the other three sides.
                outRect.set(0, 0, 0, ConvertUtils.dp2px(10));
            }
        });
        // Starts with no items, and initData fills it once the first response arrives.
        mChartAdapter = new ChartAdapter(R.layout.item_chart, null);
        mRecycler.setAdapter(mChartAdapter);
        mChartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped card's position picks the sign sent to the server, so the card order from
            // the server must match this array: position 1 sends "product" and position 3 sends
            // "parts".
            String[] strings = {"sales", "product", "car", "parts"};
            switch (view.getId()) {
                case R.id.chart_cg_day:
                    initDayData(strings[position], position);
                    break;
                case R.id.chart_cg_week:
                    initWeekData(strings[position], position);
                    break;
                case R.id.chart_cg_month:
                    initMonthData(strings[position], position);
                    break;
            }
            // Redraws the tapped card at once, before any response, and the period callback
            // redraws it again after the new points are set.
            mChartAdapter.notifyItemChanged(position);
        });
    }


    private void initData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // The company id is read as an int under "companyId" and turned into a string by
        // concatenating it with "".
        params.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        params.put("fate", "7");
        addSubscribe(RetrofitClient.getInstance()
                .gService.getAllChart(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((chartBean) -> {
                    // Code 1 means success, and any other code is passed with the server message
                    // to httpError.
                    if (chartBean.getCode() == 1) {
                        hideProgress();
                        // Replaces the whole list, one card per chart returned by the server.
                        mChartAdapter.setNewData(chartBean.getData());
                    } else httpError(chartBean.getCode(), chartBean.getMsg());
                }, (throwable) -> {
                    httpError();
                    LogUtils.e(throwable);
                })
        );
    }

    private void initDayData(String sign, int pos) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        params.put("fate", "7");
        // The sign limits the response to the one chart of the tapped card.
        params.put("sign", sign);
        addSubscribe(RetrofitClient.getInstance()
                .gService.getDayChart(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((chartBean) -> {
                    if (chartBean.getCode() == 1) {
                        hideProgress();
                        // Only the first entry of the response is used, and its point list
                        // replaces the points of the card at pos while its title stays as it was.
                        // For example, a week reload of card 2 keeps that card's title and shows
                        // only the new week points.
                        mChartAdapter.getData().get(pos).setData(chartBean.getData().get(0).getData());
                        mChartAdapter.notifyItemChanged(pos);
                    } else httpError(chartBean.getCode(), chartBean.getMsg());
                }, (throwable) -> {
                    httpError();
                    LogUtils.e(throwable);
                })
        );
    }

    /**
     * Same flow as initDayData, except that it calls the weekly endpoint.
     */
    private void initWeekData(String sign, int pos) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        params.put("fate", "7");
        params.put("sign", sign);
        addSubscribe(RetrofitClient.getInstance().gService.getWeekChart(params).compose(RxUtil.rxSchedulerHelper())
                .subscribe((chartBean) -> {
                    if (chartBean.getCode() == 1) {
                        hideProgress();
                        mChartAdapter.getData().get(pos).setData(chartBean.getData().get(0).getData());
                        mChartAdapter.notifyItemChanged(pos);
                    } else httpError(chartBean.getCode(), chartBean.getMsg());
                }, (throwable) -> {
                    httpError();
                    LogUtils.e(throwable);
                }));
    }

    /**
     * Same flow as initDayData, except that it calls the monthly endpoint.
     */
    private void initMonthData(String sign, int pos) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        params.put("fate", "7");
        params.put("sign", sign);
        addSubscribe(RetrofitClient.getInstance().gService.getMonthChart(params).compose(RxUtil.rxSchedulerHelper())
                .subscribe((chartBean) -> {
                    if (chartBean.getCode() == 1) {
                        hideProgress();
                        mChartAdapter.getData().get(pos).setData(chartBean.getData().get(0).getData());
                        mChartAdapter.notifyItemChanged(pos);
                    } else httpError(chartBean.getCode(), chartBean.getMsg());
                }, (throwable) -> {
                    httpError();
                    LogUtils.e(throwable);
                }));
    }
}
