/*
 * Lets the user pick a person from a company list loaded from the server, then hands the choice
 * back to the calling screen. On start it requests the list with type "2" and the stored company
 * id. Each record becomes a "name/phone" label shown in a wheel. The three buttons close the
 * screen: one returns nothing, one returns empty strings, and one returns the name and phone of
 * the record under the wheel's current position.
 */
package com.dranorio.zyerp.allversion.sale.activity;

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

public class SelectYwyActivity extends BaseActivity {

    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.noo)
    TextView noo;
    @BindView(R.id.screen)
    WheelView screen;
    @BindView(R.id.okk)
    TextView okk;
    /**
     * Labels parallel to record by index, so the wheel position picked here is used directly as an
     * index into record.
     */
    private ArrayList<String> name = new ArrayList<>();
    /**
     * Stays null until a response with code 1 arrives, so pressing okk before then throws inside
     * the guarded block.
     */
    private List<CzrBean.DataBean.RecordBean> record;


    @Override
    protected int getLayout() {
        return R.layout.activity_select;
    }

    @Override
    protected void initEventAndData() {

        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("type", "2");
        addSubscribe(RetrofitClient.getInstance().gService.getCzrList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((CzrBean czrBean) -> {
                    // Code 1 means success. Any other code is reported with the server message,
                    // and a transport failure goes to the no-argument httpError.
                    if (czrBean.getCode() == 1) {
                        record = czrBean.getData().getRecord();
                        for (int i = 0; i < record.size(); i++) {
                            // For example, name "A" and phone "123" are shown as "A/123".
                            name.add(record.get(i).getName() + "/" + record.get(i).getPhone());
                        }
                        initList();
                    } else {
                        httpError(czrBean.getCode(), czrBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    /**
     * The wheel is non-cyclic and starts at the first entry, matching record index 0.
     */
    private void initList() {
        DataWheelAdapter screeWheelAdapter = new DataWheelAdapter();
        screeWheelAdapter.setData(name);
        screen.setAdapter(screeWheelAdapter);
        screen.setCurrentItem(0);
        screen.setCyclic(false);

        // An empty list still shows an empty wheel, plus a message telling the user to add people
        // on the staff management page.
        if (name.size() == 0) {
            showMsg("请在员工管理页面添加业务员！");
        }

    }

    @OnClick({R.id.clear, R.id.noo, R.id.okk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Closes without calling setResult, so the caller receives RESULT_CANCELED and no
                // extras.
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            case R.id.noo:
                // Returns RESULT_OK with empty name and mobile, letting the caller clear its
                // current selection.
                Intent clear = new Intent();
                clear.putExtra("name", "");
                clear.putExtra("mobile", "");
                setResult(RESULT_OK, clear);
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            case R.id.okk:

                // If record is still null, or the index is out of range, get throws. The error is
                // logged, no result is set, and finally still closes the screen, so the caller
                // sees a cancel.
                try {
                    Intent intent = new Intent();
                    intent.putExtra("name", record.get(screen.getCurrentItem()).getName());
                    intent.putExtra("mobile", record.get(screen.getCurrentItem()).getPhone());
                    setResult(RESULT_OK, intent);
                } catch (Exception e) {
                    LogUtils.e(e);
                } finally {
                    finish();
                    // No enter animation; the screen leaves with the bottom_out animation, the
                    // same as the other two buttons.
                    overridePendingTransition(0, R.anim.bottom_out);
                }
                break;
        }
    }

}
