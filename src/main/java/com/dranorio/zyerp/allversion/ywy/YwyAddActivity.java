/*
 * A screen with name and phone fields that either creates a new record or edits an existing one,
 * depending on whether the starting intent carries an "id" extra. initEventAndData picks the mode
 * once; the mode sets the title, the right-hand button and, when editing, the prefilled text. That
 * button then calls save or save2. Both methods validate the two fields in the same order, post
 * the form as a string map through the shared Retrofit service, and close the screen when the
 * server answers with code 1.
 */
package com.dranorio.zyerp.allversion.ywy;

import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class YwyAddActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;

    @Override
    protected int getLayout() {
        return R.layout.activity_ywy_add;
    }

    @Override
    protected void initEventAndData() {
        // For example, the list screen's edit action sends id "42" along with name and phone, so
        // edit mode is chosen. Its add button sends no extras, so getStringExtra returns null and
        // add mode is used.
        if (getIntent().getStringExtra("id") != null) {
            initTop666();
        } else {
            initTop();
        }
    }


    /**
     * 顶部说明
     */
    private void initTop() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("添加业务员");

        // Both modes reuse R.id.add as the button id; only the click handler differs.
        topbar.addRightTextButton("添加", R.id.add).setOnClickListener(view -> save());
    }

    /**
     * 顶部说明
     */
    private void initTop666() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("编辑业务员");

        topbar.addRightTextButton("保存", R.id.add).setOnClickListener(view -> save2());

        name.setText(getIntent().getStringExtra("name"));
        phone.setText(getIntent().getStringExtra("phone"));
    }


    /**
     * 添加
     */
    private void save() {
        String nameStr = name.getText().toString();
        String phoneStr = phone.getText().toString();

        // Name is checked before phone, so when both are empty only the name prompt is shown.
        // Nothing is sent until both fields are non-empty.
        if (StringUtils.isEmpty(nameStr)) {
            showMsg("请输入业务员姓名");
        } else if (StringUtils.isEmpty(phoneStr)) {
            showMsg("请输入业务员电话");
        } else {
            Map<String, String> map = new HashMap<>();
            // The company id is read as an int from shared preferences and turned into text, so 7
            // becomes "7". The type is always "2" on this screen.
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("name", nameStr);
            map.put("phone", phoneStr);
            map.put("type", "2");
            addSubscribe(RetrofitClient.getInstance()
                .gService
                .czrAdd(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    // On code 1 the server's message is shown and the screen closes. Any other
                    // code goes to httpError together with its message. A thrown error calls
                    // httpError() and is also logged.
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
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

    /**
     * 编辑
     */
    private void save2() {
        String nameStr = name.getText().toString();
        String phoneStr = phone.getText().toString();

        if (StringUtils.isEmpty(nameStr)) {
            showMsg("请输入业务员姓名");
        } else if (StringUtils.isEmpty(phoneStr)) {
            showMsg("请输入业务员电话");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("name", nameStr);
            map.put("phone", phoneStr);
            map.put("type", "2");
            // This is the only difference from save: the edited record's id from the intent is
            // added, and the edit endpoint is called.
            map.put("id", getIntent().getStringExtra("id"));
            addSubscribe(RetrofitClient.getInstance()
                .gService
                .czrEdit(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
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
}
