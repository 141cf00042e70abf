/*
 * Handles the login, register and WeChat buttons through one switch in onViewClicked(View).
 * login() checks both fields, posts the credentials and, on code 1, saves the token and mobile in
 * SPUtils. It then chains a company-list request with flatMap. If the user has no company, that
 * result leads to AddCompanyActivity; otherwise the first company is stored and EasyMainActivity
 * opens. A non-1 code on either request ends at httpError with that code and message. A thrown
 * error reaches httpError() with no arguments.
 */
package com.dranorio.zyerp.entrance.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.entrance.login.model.CompanyInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Login by mobile and password, then on to the first company of the user (or to adding one).
 * Also opens the sign-up and asks WeChat for a login, answered in WXEntryActivity.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.login_uid_et)
    EditText mLoginUidEt;
    @BindView(R.id.login_uwd_et)
    EditText mLoginUwdEt;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        mTopbar.setTitle("挂车生产管理系统");
    }

    @OnClick({R.id.login_btn, R.id.login_register, R.id.login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                // Registration replaces this screen: finish() removes login from the back stack.
                finish();
                break;
            case R.id.login_wechat:
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks WeChat for the user-info scope. WeChat returns state with
                // its reply, so the receiving screen can match the reply to this request.
                req.scope = "snsapi_userinfo";
                req.state = "zyerp_login";
                // A false result from sendReq is reported to the user as WeChat not being
                // installed.
                if (!Constants.WX_API.sendReq(req)) {
                    showMsg("请先安装微信");
                }
                break;
        }
    }

    private void login() {
        String uid = mLoginUidEt.getText().toString();
        String pwd = mLoginUwdEt.getText().toString();
        // The mobile is checked before the password, so when both are empty only the mobile prompt
        // shows.
        if ("".equals(uid)) {
            showMsg("请输入手机号");
            return;
        } else if ("".equals(pwd)) {
            showMsg("请输入密码");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("username", uid);
        param.put("password", pwd);
        // device_type is always sent as the fixed value android.
        param.put("device_type", "android");
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.getLogin(param)
                .compose(RxUtil.rxSchedulerHelper())
                .flatMap(loginBean -> {
                    if (loginBean.getCode() != 1) {
                        httpError(loginBean.getCode(), loginBean.getMsg());
                        return Flowable.<CompanyInfo>empty();
                    }
                    // The token and mobile are saved as soon as login succeeds, before the company
                    // list returns, so they stay saved even if that second request fails.
                    SPUtils.getInstance().put("token", loginBean.getData().getToken());
                    SPUtils.getInstance().put("mobile", uid);
                    Map<String, String> param1 = new HashMap<>();
                    param1.put("page", "");
                    param1.put("order", "");
                    return RetrofitClient.getInstance().gService.companyList(param1).compose(RxUtil.rxSchedulerHelper());
                })
                .subscribe(companyInfo -> {
                    hideProgress();
                    if (companyInfo.getCode() == 1) {
                        // A countTotal of 0 means no company: the user goes on to add one, and
                        // nothing is stored under companyId.
                        if (companyInfo.getData().getCountTotal() == 0) {
                            startActivity(new Intent(mContext, AddCompanyActivity.class));
                        } else {
                            // Otherwise record 0 of the returned list becomes the current company,
                            // with its id and name stored together.
                            SPUtils.getInstance().put("companyId", companyInfo.getData().getRecord().get(0).getCompanyid());
                            SPUtils.getInstance().put("companyName", companyInfo.getData().getRecord().get(0).getCompany_name());
                            startActivity(new Intent(mContext, EasyMainActivity.class));
                        }
                        // finish() runs in both branches, so login leaves the back stack either
                        // way.
                        finish();
                    } else {
                        // This branch is reached only when login succeeded and the company list
                        // did not, so the token and mobile are already stored.
                        httpError(companyInfo.getCode(), companyInfo.getMsg());
                    }
                }, throwable -> httpError()));
    }
}
