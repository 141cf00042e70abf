/*
 * Loads the company's operator list and shows each operator as "name/phone" in a wheel picker.
 * Confirming returns the selected operator's id, name and phone with RESULT_OK, and cancelling
 * only closes the screen. The labels (name) and records (record) are filled in the same order, so
 * the wheel's index picks the matching record.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.czr.CzrBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DataWheelAdapter;
import com.dranorio.zyerp.utils.date.WheelView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectOperatorActivity extends BaseActivity {


    @BindView(R.id.noo)
    TextView noo;
    @BindView(R.id.okk)
    TextView okk;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.screen)
    WheelView screen;


    /**
     * Wheel labels, index-aligned with record.
     */
    private ArrayList<String> name = new ArrayList<>();
    private List<CzrBean.DataBean.RecordBean> record;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_operator;
    }

    @Override
    protected void initEventAndData() {

        getOperator();

    }

    /**
     * Makes one request for the company's operators. On code 1 it keeps the records, builds the
     * labels and sets up the wheel; otherwise it reports the code and message, or the thrown
     * error.
     */
    private void getOperator() {
        showProgress();

        Map<String, String> map = new HashMap<>();

        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");

        addSubscribe(RetrofitClient.getInstance().gService
                .getCzrList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CzrBean>() {
                    @Override
                    public void accept(CzrBean czrBean) throws Exception {
                        hideProgress();

                        if (czrBean.getCode() == 1) {
                            record = czrBean.getData().getRecord();

                            for (int i = 0; i < czrBean.getData().getRecord().size(); i++) {

                                // A record with name N and phone P becomes the label "N/P".
                                name.add(czrBean.getData().getRecord().get(i).getName() + "/" + czrBean.getData().getRecord().get(i).getPhone());
                            }

                            initList();

                        } else {
                            httpError(czrBean.getCode(), czrBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        httpError();
                    }
                }));

    }

    private void initList() {

        DataWheelAdapter screeWheelAdapter = new DataWheelAdapter();
        screeWheelAdapter.setData(name);
        screen.setAdapter(screeWheelAdapter);
        screen.setCurrentItem(0);
        // Starts at the first operator and does not wrap around.
        screen.setCyclic(false);

    }


    @OnClick({R.id.noo, R.id.clear, R.id.okk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noo:
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            case R.id.okk:
                // An empty list keeps the screen open with a message instead of reading a record
                // that does not exist.
                if (name.size() < 1) {
                    showMsg("操作员列表为空");
                    break;
                }
                Intent intent = new Intent();
                // The numeric id is sent as a string, so id 7 becomes "7". All three extras come
                // from the same record at the wheel's current index.
                intent.putExtra("operatorId", record.get(screen.getCurrentItem()).getId() + "");
                intent.putExtra("operatorName", record.get(screen.getCurrentItem()).getName());
                intent.putExtra("operatorMobile", record.get(screen.getCurrentItem()).getPhone());

                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.bottom_out);

                break;
        }
    }

}
