/*
 * Shows and edits the user's profile. Each onStart fetches the profile. The phone line is
 * refreshed every time, but nickname, sex, real name and birthday are filled only on the first
 * successful load, so edits survive a trip to another screen. Taps open the phone binding screen,
 * a sex picker, a date picker whose result fills the birthday, or the password screen. save posts
 * the edited fields to userUpData.
 */
package com.dranorio.zyerp.allversion.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息UserUpdateActivity
 */
public class UserUpdateActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.rname)
    EditText mRname;
    @BindView(R.id.shengri)
    TextView mShengri;
    @BindView(R.id.reset_pass)
    LinearLayout mResetPass;
    /**
     * Index into mItemsex of the chosen sex; it is also the value sent as sex, e.g. 2 for 女.
     */
    private int mSexI = 0;
    /**
     * Set after the first successful load, so later onStart reloads leave the editable fields
     * untouched.
     */
    private boolean mLoaded = false;
    /**
     * Display labels whose positions are the sex codes 0, 1 and 2.
     */
    private String mItemsex[] = {"保密", "男", "女"};
    @Override
    protected int getLayout() {
        return R.layout.activity_user_update;
    }

    @Override
    protected void initEventAndData() {
        //初始化toolbar
        initTopBar();

    }

    //初始化toolbar
    private void initTopBar() {
        //返回按钮
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        //标题
        mTopbar.setTitle("用户信息");
        //保存
        mTopbar.addRightTextButton("保存",R.id.add).setOnClickListener(v -> save());
    }
    //保存信息
    private void save() {
        String rname = mRname.getText().toString();
        // Real name is the only required field; nickname and birthday may be sent empty.
        if (StringUtils.isEmpty(rname)){
            showMsg("请输入真实姓名！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_nickname", mName.getText().toString());
        map.put("sex", "" + mSexI);
        map.put("user_realname", rname);
        // Birthday is sent as the text shown, which is either the date part from the server or the
        // picker's date string.
        map.put("birthday", mShengri.getText().toString());
        addSubscribe(
                RetrofitClient
                        .getInstance()
                        .gService
                        .userUpData(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(unifiedBean -> {
                            if (unifiedBean.getCode() == 1){
                                showMsg(unifiedBean.getMsg());
                                finish();
                            }else {
                                httpError(unifiedBean.getCode(),unifiedBean.getMsg());
                            }
                        },throwable -> httpError())
        );
    }

    @Override
    protected void onStart() {
        // Reloading in onStart picks up a number bound in UpPhoneActivity once the user returns
        // here.
        super.onStart();
        /** 获取信息*/
        initUserData();
    }

    /**
     * 获取信息
     */
    private void initUserData() {
        showProgress();
        addSubscribe(
                RetrofitClient.getInstance().gService
                        .getUserData()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(userDataBean -> {
                            hideProgress();
                            if (userDataBean.getCode() == 1) {
                                // A null mobile becomes an empty string, which onViewClicked
                                // treats as not yet bound.
                                mPhone.setText(userDataBean.getData().getMobile() == null ? "" : "" + userDataBean.getData().getMobile());
                                if (mLoaded) return;
                                mLoaded = true;
                                mName.setText("" + userDataBean.getData().getUser_nickname());
                                // The server's sex value is used directly as an index, so it must
                                // be 0, 1 or 2.
                                mSex.setText(mItemsex[userDataBean.getData().getSex()]);
                                mSexI = userDataBean.getData().getSex();
                                mRname.setText("" + userDataBean.getData().getUser_realname());
                                // Zero means no birthday, and the field keeps its layout text.
                                if (userDataBean.getData().getBirthday() != 0){
                                    LogUtils.i(userDataBean.getData().getBirthday()*1000);
                                    // The value is in seconds, so it is multiplied by 1000 for
                                    // millis2String; only the part before the first whitespace is
                                    // kept, e.g. a "yyyy-MM-dd HH:mm:ss" result becomes
                                    // "yyyy-MM-dd".
                                    mShengri.setText(TimeUtils.millis2String(userDataBean.getData().getBirthday()*1000).split("\\s")[0]);
                                }
                            } else {
                                httpError(userDataBean.getCode(), userDataBean.getMsg());
                            }
                        }, throwable -> httpError())
        );
    }

    @OnClick({R.id.phone, R.id.sex, R.id.shengri, R.id.reset_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone:
                // Only an empty phone line opens the binding screen; a bound number cannot be
                // changed from here.
                if (mPhone.getText().toString().equals("")) {
                    startActivity(new Intent(mContext, UpPhoneActivity.class));
                } else {
                    showMsg("您已绑定手机号");
                }
                break;
            case R.id.sex:
                // The picker opens with the current choice checked; the chosen position becomes
                // both the shown label and mSexI.
                new QMUIDialog.CheckableDialogBuilder(mContext)
                        .setCheckedIndex(mSexI)
                        .addItems(mItemsex, (dialog, which) -> {
                            mSex.setText(mItemsex[which]);
                            mSexI = which;
                            dialog.dismiss();
                        }).show();
                break;
            case R.id.shengri:
                Intent intent = new Intent(mContext, DatePickActivity.class);
                // Request code 101 is matched in onActivityResult so the picked date reaches the
                // birthday field.
                startActivityForResult(intent, 101);
                break;
            case R.id.reset_pass:
                startActivity(new Intent(mContext,ResetPassWordActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the birthday unchanged.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 101:
                    LogUtils.i(data.getStringExtra("date"));
                    mShengri.setText("" + data.getStringExtra("date"));
                    break;
            }
    }
}
