/*
 * Shows the line items of one history record whose id and header values arrive as intent extras.
 * initEventAndData fills the header texts, sets up the list and calls getData. getData fetches the
 * items by psmainid and company id, fills the adapter, and adds up the total part count and the
 * total amount. The type extra decides whether the supplier line is shown.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.Operation2;
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.HistoryDetailAdapter;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.HistoryDetailInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class HistoryDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.input_date)
    TextView inputDate;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.operation_name)
    TextView operationName;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private HistoryDetailAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_history_detail;
    }

    @Override
    protected void initEventAndData() {
        String type = getIntent().getStringExtra("type");
        // Records of type out or check hide the supplier line. The type extra is compared
        // directly, so callers must always pass it.
        if (type.equals("out") || type.equals("check")) {
            supplier.setVisibility(View.GONE);
        }
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // Each header line is a fixed label followed by the matching extra passed by the list
        // screen.
        inputDate.setText("业务日期：" + getIntent().getStringExtra("date"));
        supplier.setText("供应商：" + getIntent().getStringExtra("supplier"));
        operationName.setText("操作员：" + getIntent().getStringExtra("operator"));
        mobile.setText("手机号：" + getIntent().getStringExtra("mobile"));
        remark.setText("备注：" + getIntent().getStringExtra("remark"));
        initList();
        getData();

    }

    private void initList() {
        if (mAdapter == null) {
            // The adapter starts empty and receives the items in getData.
            mAdapter = new HistoryDetailAdapter(R.layout.item_his_detail, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Running totals filled by getData. They start at 0 and are only added to; getData runs once
     * per screen, so they hold the sums of a single response.
     */
    private int count = 0;
    private double price = 0;

    private void getData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // The record id comes from the "id" extra that the list screen sets from the row's
        // psmainid.
        map.put("psmainid", getIntent().getStringExtra("id"));
        addSubscribe(RetrofitClient.getInstance().gService.getHisDetail(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<HistoryDetailInfo>() {
                    @Override
                    public void accept(HistoryDetailInfo historyDetailInfo) throws Exception {
                        hideProgress();
                        if (historyDetailInfo.getCode() == 1) {
                            mAdapter.setNewData(historyDetailInfo.getData());
                            // Each item adds its operation_number to count and unit_price times
                            // operation_number to price. For example, items of 2 at 3.5 and 1 at
                            // 10 give count 3 and price 17.0.
                            for (int i = 0; i < historyDetailInfo.getData().size(); i++) {
                                count += historyDetailInfo.getData().get(i).getOperation_number();
                                price += Operation2.multiply(historyDetailInfo.getData().get(i).getUnit_price(), historyDetailInfo.getData().get(i).getOperation_number());
                            }
                            totalCount.setText("配件数量：" + count);
                            // The amount uses default double formatting, so 17 displays as 17.0.
                            totalPrice.setText("总金额：" + price);
                        } else {
                            httpError(historyDetailInfo.getCode(), historyDetailInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));
    }
}
