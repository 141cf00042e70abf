/*
 * Records a consultation entry for one client. The screen opens with today's date, lets the user
 * pick another date through DatePickActivity, and posts the date and typed content to the server
 * when the top bar's save button is pressed. The client id comes from the "ctid" intent extra in
 * initEventAndData and is read again only when save builds the request, so initEventAndData must
 * run before any save.
 */
package com.dranorio.zyerp.allversion.client.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ClientConsultAddActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.date)
    TextView     mDate;
    @BindView(R.id.data)
    TextView     mData;
    private String mCtid;

    @Override
    protected int getLayout() {
        return R.layout.activity_client_consult_add;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        // getStringExtra returns null when the extra is missing, and that null goes into the save
        // request unchanged.
        mCtid = getIntent().getStringExtra("ctid");
        // The default is today in yyyy-MM-dd form, so the field already holds a date string that
        // save can send even if the user never picks one.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = TimeUtils.date2String(new Date(), format);
        mDate.setText(date);
        // Request code 101 links the picker's answer to the matching branch in onActivityResult.
        mDate.setOnClickListener(view -> startActivityForResult(new Intent(mContext, DatePickActivity.class), 101));
    }

    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("添加咨询记录");
        mTopbar.addRightTextButton("保存", R.id.add).setOnClickListener(view -> {
            save();
        });
    }

    private void save() {
        // Only the content is checked, because the date field starts filled.
        if (StringUtils.isEmpty(mData.getText().toString())) {
            showMsg("请输入咨询内容！");
        } else {
            Map<String, String> map = new HashMap<>();
            // The company id is read from shared preferences as an int and sent as its decimal
            // string.
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("ctid", mCtid);
            map.put("consult_time", mDate.getText().toString());
            map.put("remark", mData.getText().toString());
            addSubscribe(RetrofitClient.getInstance().gService
                    .consultSave(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(unifiedBean -> {
                        // A code of 1 means the record was saved, and the screen closes; for any
                        // other code the screen stays open with the server's message shown, so the
                        // user can retry.
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            finish();
                        } else {
                            showMsg(unifiedBean.getMsg());
                        }
                    }, throwable -> {
                        // Network or parsing failures go to the shared error handler and the log,
                        // and the screen stays open.
                        httpError();
                        LogUtils.e(throwable);
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current date unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    mDate.setText(data.getStringExtra("date"));
                    break;
            }
        }
    }
}
