/*
 * Form screen for creating or editing a production plan tied to a sale contract. initEventAndData
 * reads the intent extras: an "id" prefills the form from the sale detail, and a positive "planid"
 * switches the screen to edit mode along with its "remark". Tapping mHetong opens
 * SaleSelectListActivity for a result, and the id it returns replaces mOrderId and reloads the
 * fields. The top-bar button sends companyid, saleid, make_car_number and remark through either
 * updatePlan or commitPlan. On a server code of 1 it shows the message and closes the screen.
 */
package com.dranorio.zyerp.allversion.produce;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class ProduceManageAddActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_shuliang)
    EditText mEtShuliang;
    @BindView(R.id.tv_leixing)
    TextView mTvLeixing;
    @BindView(R.id.hetong)
    TextView mHetong;
    @BindView(R.id.note)
    TextView mNote;
    /**
     * Stays null until an "id" extra or a picked contract arrives, and commitPlan refuses to
     * submit while it is null.
     */
    private String mOrderId = null;
    /**
     * Holds -1 when the "planid" extra is absent; only a value above zero selects edit mode.
     */
    private int mPlanid;

    /**
     * Becomes true only in edit mode, and the top-bar listeners read it to choose updatePlan over
     * commitPlan.
     */
    private boolean flag = false;
    @Override
    protected int getLayout() {
        return R.layout.activity_produce_manage_add;
    }

    @Override
    protected void initEventAndData() {

        // The load is asynchronous, so the contract, quantity and type fields fill in later, after
        // the top bar is built below.
        mOrderId = getIntent().getStringExtra("id");
        if (mOrderId != null) {
            initOrderData(mOrderId);
        }

        mPlanid = getIntent().getIntExtra("planid", -1);
        // Zero and negative ids both count as having no plan, so for example planid 0 opens the
        // add screen.
        if (mPlanid > 0) {
            initTopBar2();
            flag = true;
            // The remark is prefilled only when editing; in add mode mNote keeps whatever text the
            // layout gives it.
            mNote.setText(getIntent().getStringExtra("remark"));
        } else {
            initTopBar();
        }

    }

    /**
     * Runs only when mPlanid is not positive, so flag is still false when this button is tapped
     * and the listener reaches commitPlan.
     */
    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("添加生产任务");
        mTopbar.addRightTextButton("新增", R.id.add)
                .setOnClickListener(view -> {
                    if (flag) {
                        updatePlan();
                    } else {
                        //提交新增信息
                        commitPlan();
                    }

                });
    }

    /**
     * initEventAndData sets flag to true right after this call, before any tap can happen, so this
     * save button reaches updatePlan.
     */
    private void initTopBar2() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("编辑生产任务");
        mTopbar.addRightTextButton("保存", R.id.add)
                .setOnClickListener(view -> {
                    if (flag) {
                        updatePlan();
                    } else {
                        //提交新增信息
                        commitPlan();
                    }

                });
    }

    @OnClick({R.id.tv_leixing, R.id.recycler})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }

    }

    @OnClick(R.id.hetong)
    public void onViewClicked() {
        // Request code 101 must match the check in onActivityResult.
        Intent intent = new Intent(mContext, SaleSelectListActivity.class);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without RESULT_OK, so the current order and the fields it
        // filled stay untouched.
        if (resultCode == RESULT_OK && requestCode == 101) {
            mOrderId = data.getStringExtra("id");
            initOrderData(mOrderId);
        }

    }

    /**
     * Prefills the form from the server's sale detail for orderId. String concatenation shows a
     * null value as the text "null".
     */
    private void initOrderData(String orderId) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The int company id kept in SPUtils is turned into a string, because the request map only
        // holds strings.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        addSubscribe(RetrofitClient.getInstance().gService.saleDetail(orderId, map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(saleInfo -> {
                    hideProgress();
                    // A code of 1 means success; any other code goes to httpError together with
                    // the server's message.
                    if (saleInfo.getCode() == 1) {
                        mHetong.setText(saleInfo.getData().getContract_no() + "");
                        mEtShuliang.setText(saleInfo.getData().getCar_number() + "");
                        mTvLeixing.setText(saleInfo.getData().getCar_type() + "");

                    } else {
                        httpError(saleInfo.getCode(), saleInfo.getMsg());
                    }
                }, throwable -> httpError()));
    }

    /**
     * Only the quantity text is validated here. The plan id travels as its own argument, and the
     * sale id goes in the body.
     */
    private void updatePlan() {
        if ((mEtShuliang.getText().toString() + "").equals("")) {
            showMsg("请检查您输入的内容是否有误");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("saleid", mOrderId);
            map.put("make_car_number", mEtShuliang.getText().toString() + "");
            map.put("remark", mNote.getText().toString() + "");
            addSubscribe(RetrofitClient.getInstance().gService.updateProducePlan(mPlanid + "", map)
                    .compose(RxUtil.rxSchedulerHelper()).subscribe(unifiedBean -> {
                        // On success the screen closes without setting a result.
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            hideProgress();
                            finish();
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }
                    }, throwable -> {
                        httpError();
                        LogUtils.e(throwable);
                    }));
        }

    }


    private void commitPlan() {

        // Submission is blocked when the quantity is blank or no contract has been chosen, for
        // example when the picker was never used.
        if ((mEtShuliang.getText().toString() + "").equals("") || mOrderId == null) {
            showMsg("请检查您输入的内容是否有误");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("saleid", mOrderId);
            map.put("make_car_number", mEtShuliang.getText().toString() + "");
            map.put("remark", mNote.getText().toString() + "");
            // Sends the same fields as updatePlan but carries no plan id, so the request creates a
            // plan.
            addSubscribe(RetrofitClient.getInstance().gService.setProducePlan(map)
                    .compose(RxUtil.rxSchedulerHelper()).subscribe(unifiedBean -> {
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            hideProgress();
                            finish();
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }
                    }, throwable -> httpError()));
        }

    }


}
