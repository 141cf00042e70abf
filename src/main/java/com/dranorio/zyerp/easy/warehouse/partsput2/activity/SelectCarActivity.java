/*
 * Loads the company's vehicle list and shows the car numbers in a wheel picker. Confirming returns
 * the chosen "car_no" with RESULT_OK, and cancelling just closes the screen. The wheel's labels
 * (name) and the server records (record) are built in the same order, so the wheel's current index
 * selects the matching record.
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
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.ProcessCarListInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DataWheelAdapter;
import com.dranorio.zyerp.utils.date.WheelView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarActivity extends BaseActivity {


    @BindView(R.id.noo)
    TextView noo;
    @BindView(R.id.okk)
    TextView okk;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.screen)
    WheelView screen;

    /**
     * Wheel labels; entry i is the car number of record entry i.
     */
    private ArrayList<String> name = new ArrayList<>();
    private List<ProcessCarListInfo.DataBean.RecordBean> record;

    @Override
    protected int getLayout() {
        return R.layout.activity_select;
    }

    @Override
    protected void initEventAndData() {

        // Only cancel and confirm act on this screen, so the clear button is hidden.
        clear.setVisibility(View.GONE);

        getCarList();
    }

    /**
     * Makes one request for the company's cars. On code 1 it stores the records, builds the labels
     * and sets up the wheel; any other code or a thrown error goes to the base error handlers.
     */
    private void getCarList() {

        showProgress();

        Map<String, String> map = new HashMap<>();

        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");

        addSubscribe(RetrofitClient.getInstance().gService
                .getProcessCar(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ProcessCarListInfo>() {
                    @Override
                    public void accept(ProcessCarListInfo processCarListInfo) throws Exception {
                        hideProgress();

                        if (processCarListInfo.getCode() == 1) {
                            record = processCarListInfo.getData().getRecord();

                            // An empty list shows a message and closes the screen, because there
                            // is nothing to pick.
                            if (record.size() == 0) {
                                showMsg("暂无车辆");
                                finish();
                            }

                            // Labels are appended in response order, which keeps them
                            // index-aligned with record.
                            for (int i = 0; i < processCarListInfo.getData().getRecord().size(); i++) {

                                name.add(processCarListInfo.getData().getRecord().get(i).getCar_no());
                            }

                            // The wheel is configured only after the labels exist, since the
                            // adapter takes the list as it stands.
                            initList();

                        } else {
                            httpError(processCarListInfo.getCode(), processCarListInfo.getMsg());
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
     * Starts at the first car and does not wrap past either end.
     */
    private void initList() {

        DataWheelAdapter screeWheelAdapter = new DataWheelAdapter();
        screeWheelAdapter.setData(name);
        screen.setAdapter(screeWheelAdapter);
        screen.setCurrentItem(0);
        screen.setCyclic(false);

    }


    @OnClick({R.id.noo, R.id.okk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noo:
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            case R.id.okk:

                Intent intent = new Intent();
                // The wheel's index is applied to record directly, relying on the alignment with
                // name; for example, index 2 returns record 2's car number.
                intent.putExtra("car_no", record.get(screen.getCurrentItem()).getCar_no());

                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.bottom_out);

                break;
        }
    }
}
