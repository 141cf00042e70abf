/*
 * A bottom-sheet picker that fetches the company's people, shows their names on a wheel, and
 * returns the chosen person to the caller. name and record are parallel lists, so wheel position i
 * corresponds to record i, and "okk" reads the record at the wheel's current item. "okk" returns
 * that person's name and phone, "noo" returns an empty name and mobile with RESULT_OK, and "clear"
 * closes without setting a result. Each option closes with the same slide-out animation.
 */
package com.dranorio.zyerp.allversion.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.czr.CzrBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DataWheelAdapter;
import com.dranorio.zyerp.utils.date.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibraryActivity extends BaseActivity {


    @BindView(R.id.screen)
    WheelView screen;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.noo)
    TextView noo;
    @BindView(R.id.okk)
    TextView okk;


    /**
     * Filled in the same order as record, so the indexes of the two lists match.
     */
    private ArrayList<String> name = new ArrayList<String>();
    private List<CzrBean.DataBean.RecordBean> record;

    @Override
    protected int getLayout() {
        return R.layout.activity_select;
    }

    @Override
    protected void initEventAndData() {
        Map<String, String> getMap = new HashMap<>();
        getMap.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        // The type filter is sent as an empty string.
        getMap.put("type", "");
        addSubscribe(RetrofitClient.getInstance().gService.getCzrList(getMap).compose(RxUtil.rxSchedulerHelper()).subscribe(czrBean -> {
            if (czrBean.getCode() == 1) {
                record = czrBean.getData().getRecord();
                for (int i = 0; i < record.size(); i++) {
                    name.add(record.get(i).getName());
                }

                initList();
            } else {
                httpError(czrBean.getCode(), czrBean.getMsg());

            }
        }, throwable -> {
            httpError();
        }));

    }

    private void initList() {
        DataWheelAdapter screeWheelAdapter = new DataWheelAdapter();
        screeWheelAdapter.setData(name);
        screen.setAdapter(screeWheelAdapter);
        screen.setCurrentItem(0);
        screen.setCyclic(false);
        // With an empty list the wheel stays empty and a message asks the user to add people
        // first.
        if (name.size() == 0) {
            showMsg("请在员工管理页面添加业务员！");
        }


    }

    @OnClick({R.id.clear, R.id.noo, R.id.okk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear: {
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            }
            case R.id.noo: {
                Intent intent = new Intent();

                intent.putExtra("name", "");
                intent.putExtra("mobile", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            }
            case R.id.okk: {
                // If record is still null or the wheel index is out of range, the exception is
                // logged, no result is set, and the finally block still closes the screen, so the
                // caller sees a cancelled result.
                try {
                    Intent intent = new Intent();
                    intent.putExtra("name", record.get(screen.getCurrentItem()).getName());
                    intent.putExtra("mobile", record.get(screen.getCurrentItem()).getPhone());
                    setResult(Activity.RESULT_OK, intent);
                } catch (Exception e) {
                    LogUtils.e(e);
                } finally {
                    finish();
                    overridePendingTransition(0, R.anim.bottom_out);
                }
                break;
            }

        }

    }
}
