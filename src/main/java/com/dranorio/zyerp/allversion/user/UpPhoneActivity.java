/*
 * Binds a mobile number to the account in two steps. Tapping the code label validates the typed
 * number, remembers it in mUid, starts a 60-second countdown on the label and requests a
 * verification code for that number. The top bar's save action then submits mUid with the typed
 * code to userUpMobile. Save refuses to run unless the phone field still holds the number the code
 * was requested for.
 */
package com.dranorio.zyerp.allversion.user;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 修改电话号码 UpPhoneActivity
 */
public class UpPhoneActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.yanzhengma)
    EditText mYanzhengma;
    @BindView(R.id.register_yz_tv)
    TextView mRegisterYzTv;
    /**
     * Number the last code was requested for; it stays empty until sendRandomCode accepts a
     * number, and save reads it.
     */
    private String mUid = "";
    @Override
    protected int getLayout() {
        return R.layout.activity_up_date_phone;
    }

    @Override
    protected void initEventAndData() {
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
         Map<String ,String > map = new LinkedHashMap<>();
        // Editing the number after requesting a code makes this check fail, so a code is not
        // submitted with a number other than the one it was requested for.
        if (!mPhone.getText().toString().equals(mUid)){
            showMsg("请输入正确的手机号！");
            return;
        }
        map.put("mobile",mUid);
        map.put("verification_code",""+mYanzhengma.getText().toString());
        addSubscribe(
                RetrofitClient
                        .getInstance()
                        .gService
                        .userUpMobile(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(unifiedBean -> {
                            // A code of 1 means success; the screen closes, and UserUpdateActivity
                            // reloads the phone line in its onStart.
                            if (unifiedBean.getCode() == 1){
                                hideProgress();
                                showMsg(unifiedBean.getMsg());
                                finish();
                            }else {
                                httpError(unifiedBean.getCode(),unifiedBean.getMsg());
                            }
                        },throwable -> httpError())
        );
    }
    /**
     * 发送验证码
     */
    private void sendRandomCode() {
        String phone = mPhone.getText().toString();

        // The number format is checked first, so an invalid entry neither starts the countdown nor
        // sends a request.
        if (!RegexUtils.isMobileExact(phone)) {
            showMsg("请输入正确的手机号！");
            return;
        }
        mUid = phone;
        Observable
                .create((ObservableOnSubscribe<Integer>) emitter -> {
                    for (int i = 60; i>0; i--){
                        emitter.onNext(i);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ie) {
                            // Disposal interrupts the sleep, and the loop then returns without
                            // emitting completion.
                            return;
                        }
                    }
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // The countdown's disposable goes through addSubscribe, the same
                        // registration used for the requests here.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Integer integer) {
                        mRegisterYzTv.setText(integer + "s 后重新获取");
                        //倒计时时按钮不可点击
                        mRegisterYzTv.setClickable(false);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // The label is re-enabled on error just as on completion, so it is usable
                        // again whichever terminal event ends the countdown.
                        mRegisterYzTv.setText("重新获取");
                        mRegisterYzTv.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                        mRegisterYzTv.setText("重新获取");
                        mRegisterYzTv.setClickable(true);
                    }
                });
        // The code request runs alongside the countdown, so the label stays disabled for the full
        // minute even if this request fails.
        showProgress();
        addSubscribe(
                RetrofitClient.getInstance().gService
                        .getRandomCode(mUid)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(unifiedBean -> {
                            hideProgress();
                            LogUtils.i(unifiedBean);
                            if (unifiedBean.getCode() == 1) {
                                showMsg(unifiedBean.getMsg());
                            } else {
                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            }
                        }, throwable -> httpError())
        );
    }

    @OnClick(R.id.register_yz_tv) public void onViewClicked() {
        sendRandomCode();
    }
}
