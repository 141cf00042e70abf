/*
 * Lets the user change their password. The click handler checks that the old, new and confirmation
 * fields are filled and posts them to changePassword. On success it logs in again with the stored
 * mobile and the new password, so a fresh token replaces the stored one before the screen closes.
 * Server errors at either step are reported through httpError, and a marker exception keeps the
 * first step's error from being reported twice.
 */
package com.dranorio.zyerp.allversion.user;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.entrance.login.model.LoginBean;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.RxUtil;

import org.reactivestreams.Publisher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ResetPassWordActivity extends BaseActivity {
    @BindView(R.id.pass1)
    EditText mPass1;
    @BindView(R.id.pass2)
    EditText mPass2;
    @BindView(R.id.pass3)
    EditText mPass3;
    @BindView(R.id.find_password)
    QMUIRoundButton mFindPassword;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    protected void initEventAndData() {
        //初始化toolbar
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        //标题
        mTopbar.setTitle("修改密码");
    }


    /**
     * Fields are checked in order and only the first empty one is reported; the new and
     * confirmation values both go into the request exactly as typed.
     */
    @OnClick(R.id.find_password) public void onViewClicked() {
        String pass1 = mPass1.getText().toString();
        String pass2 = mPass2.getText().toString();
        String pass3 = mPass3.getText().toString();
        if (StringUtils.isEmpty(pass1)) {
            showMsg("请输入原密码！");
        } else if (StringUtils.isEmpty(pass2)) {
            showMsg("请输入新密码！");
        } else if (StringUtils.isEmpty(pass3)) {
            showMsg("请确认密码！");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("old_password", pass1);
            map.put("password", pass2);
            map.put("confirm_password", pass3);
            showProgress();
            addSubscribe(
                    RetrofitClient.getInstance().gService
                            .changePassword(map)
                            .compose(RxUtil.rxSchedulerHelper())
                            .flatMap(new Function<UnifiedBean, Publisher<LoginBean>>() {
                                @Override
                                public Publisher<LoginBean> apply(@NonNull UnifiedBean unifiedBean) throws Exception {
                                    if (unifiedBean.getCode() == 1) {
                                        Map<String, String> map = new HashMap<>();
                                        // Re-login uses the mobile saved in SPUtils under "mobile"
                                        // together with pass2, the password just set.
                                        map.put("username", SPUtils.getInstance().getString("mobile"));
                                        map.put("password", pass2);
                                        map.put("device_type", "android");
                                        return RetrofitClient.getInstance().gService
                                                .getLogin(map)
                                                .subscribeOn(Schedulers.io());
                                    } else {
                                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                                        // httpError has already shown the server message, so the
                                        // chain is ended with a marker exception whose message is
                                        // "1"; the error consumer recognises it and stays silent.
                                        throw new Exception("1");
                                    }
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(loginBean -> {
                                hideProgress();
                                if (loginBean.getCode() == 1) {
                                    showMsg(loginBean.getMsg());
                                    // The token from the new login overwrites the value stored
                                    // under "token".
                                    SPUtils.getInstance().put("token", loginBean.getData().getToken());

                                    finish();
                                } else {
                                    httpError(loginBean.getCode(), loginBean.getMsg());
                                }
                            }, throwable -> {
                                // Any other failure, such as a network error in either request,
                                // gets the generic httpError.
                                if (!"1".equals(throwable.getMessage())) {
                                    httpError();
                                }
                            })
            );
        }
    }
}
