/*
 * Registers a new account by phone number, SMS code and password, then signs in and picks a
 * company. Requesting a code stores the typed phone in mUid and starts a 60-second countdown on
 * the code label. register() checks the form against mUid, then runs the register, login and
 * company-list requests as one chained stream. The isCheck flag gates registration, and the
 * service link opens the terms page. Both back paths return to the login screen and close this
 * one.
 */
package com.dranorio.zyerp.entrance.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.register_yz_et)
    EditText mRegisterYzEt;
    @BindView(R.id.register_yz_tv)
    TextView mRegisterYzTv;
    @BindView(R.id.register_uwd_et)
    EditText mRegisterUwdEt;
    @BindView(R.id.register_uid_et)
    EditText mRegisterUidEt;
    @BindView(R.id.register_register_btn)
    QMUIRoundButton mRegisterRegisterBtn;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;


    /**
     * Phone number captured when a code was last requested; null until then. register() only
     * accepts the form while the phone field still holds this exact value.
     */
    private String mUid;


    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
    }

    private void initTopBar() {
        //设置返回按钮
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> {
            // Starts the login screen explicitly and finishes, the same route the system back key
            // takes in onBackPressed.
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        });
        //设置标题
        mTopbar.setTitle("挂车生产管理系统");
    }


    @OnClick({R.id.register_yz_tv, R.id.confirm, R.id.register_register_btn, R.id.service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_yz_tv:
                //发送验证码
                sendRandomCode();
                break;
            case R.id.confirm:
                // isCheck starts true, so the terms count as accepted until the first tap. Each
                // tap swaps the icon and flips the flag, e.g. one tap shows duiao_hui and makes
                // the register button refuse.
                if (isCheck) {
                    confirm.setImageResource(R.mipmap.duiao_hui);
                } else {
                    confirm.setImageResource(R.mipmap.duihao_blue);
                }
                isCheck = !isCheck;
                break;
            case R.id.register_register_btn:
                if (isCheck) {
                    //注册
                    register();
                } else {
                    showMsg("请同意服务条款");
                }
                break;
            case R.id.service:
                startActivity(new Intent(mContext, WebViewActivity.class));
                break;
        }
    }

    @BindView(R.id.confirm)
    ImageView confirm;
    @BindView(R.id.service)
    TextView service;
    private boolean isCheck = true;

    //注册
    private void register() {
        String yzm = mRegisterYzEt.getText().toString();
        String pwd = mRegisterUwdEt.getText().toString();

        // Checks run in order and stop at the first failure. A code must have been requested for a
        // number, the field must not have changed since, and the code and password must be
        // non-empty.
        if (mUid == null || "".equals(mUid)) {
            showMsg("请输入手机号");

        } else if (!mUid.equals(mRegisterUidEt.getText().toString())) {
            showMsg("请输入正确的手机号！");
        } else if (yzm.equals("")) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (pwd.equals("")) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            Toast.makeText(this, "密码长度为6-16位", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("username", mUid);
            param.put("password", pwd);
            param.put("verification_code", yzm);
            showProgress();
            // Each stage continues only on code 1. Any other code hides the progress, reports
            // through httpError and returns an empty Flowable, so later requests and the final
            // subscriber never run.
            addSubscribe(RetrofitClient.getInstance().gService.setRegister(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(unifiedBean -> {
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                        } else {
                            hideProgress();
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            return Flowable.empty();
                        }
                        // Login reuses the phone and password just registered, so the user lands
                        // signed in without a second form.
                        Map<String, String> param1 = new HashMap<>();
                        param1.put("username", mUid);
                        param1.put("password", pwd);
                        param1.put("device_type", "android");
                        return RetrofitClient.getInstance().gService.getLogin(param1).subscribeOn(Schedulers.io());
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(loginBean -> {
                        if (loginBean.getCode() == 1) {
                            showMsg(loginBean.getMsg());
                            // The token and mobile are saved before the company lookup, so they
                            // stay stored even if that last request fails.
                            SPUtils.getInstance().put("token", loginBean.getData().getToken());
                            SPUtils.getInstance().put("mobile", mUid);

                        } else {
                            hideProgress();
                            httpError(loginBean.getCode(), loginBean.getMsg());
                            return Flowable.empty();
                        }
                        Map<String, String> param1 = new HashMap<>();
                        param1.put("page", "");
                        param1.put("order", "");
                        return RetrofitClient.getInstance().gService.companyList(param1).subscribeOn(Schedulers.io());
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(companyInfo -> {
                        hideProgress();
                        if (companyInfo.getCode() == 1) {
                            // A count of zero sends the user to create a company. Otherwise the
                            // first record becomes the current company, e.g. a count of 3 still
                            // stores only index 0.
                            if (companyInfo.getData().getCountTotal() == 0) {
                                startActivity(new Intent(mContext, AddCompanyActivity.class));
                                finish();
                            } else {
                                //保存公司id
                                SPUtils.getInstance().put("companyId", companyInfo.getData().getRecord().get(0).getCompanyid());
                                SPUtils.getInstance().put("companyName", companyInfo.getData().getRecord().get(0).getCompany_name());
                                startActivity(new Intent(mContext, EasyMainActivity.class));
                                finish();
                            }
                        } else {
                            httpError(companyInfo.getCode(), companyInfo.getMsg());
                        }
                    }, throwable -> {
                        LogUtils.e(throwable.toString());
                        httpError();
                    }));
        }
    }

    //获取注册短信验证码
    private void sendRandomCode() {
        // The phone is captured before any check, so mUid reflects the last attempt even when it
        // is rejected below.
        mUid = mRegisterUidEt.getText().toString();
        if ("".equals(mUid)) {
            showMsg("请输入手机号");
        } else {
            if (RegexUtils.isMobileExact(mUid)) {
                //创建一个被观察者
                Observable.<Integer>create(e -> {
                    for (int i = 60; i > 0; i--) {
                        e.onNext(i);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ie) {
                            return;
                        }
                    }
                    e.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                addSubscribe(d);
                            }

                            @Override
                            public void onNext(@NonNull Integer integer) {
                                mRegisterYzTv.setText(integer + "s 后重新获取");
                                // The label stays unclickable through every tick, so a second code
                                // cannot be requested until onComplete or onError re-enables it.
                                mRegisterYzTv.setClickable(false);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                mRegisterYzTv.setText("重新获取");
                                mRegisterYzTv.setClickable(true);
                            }

                            @Override
                            public void onComplete() {
                                mRegisterYzTv.setText("重新获取");
                                mRegisterYzTv.setClickable(true);
                            }
                        });
                showProgress();
                // RxUtil.rxSchedulerHelper supplies the threading for this call. Progress is
                // hidden on any response, whatever its code.
                addSubscribe(RetrofitClient.getInstance().gService.getRandomCode(mUid)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(unifiedBean -> {
                            hideProgress();
                            if (unifiedBean.getCode() == 1) {
                                showMsg(unifiedBean.getMsg());
                            } else {
                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            }
                        }, throwable -> {
                            httpError();
                        }));


            } else {
                showMsg("请输入正确的手机号！");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the login screen is then started
        // explicitly, so back leads there.
        super.onBackPressed();
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
