/*
 * Receives the WeChat SDK's answer to an authorization request, which arrives in the intent that
 * starts this activity, and turns a granted authorization into an app login. On success the auth
 * code is posted to the backend and the returned token is stored. A chained request then fetches
 * the company list, and the user is sent either to company creation or to the main screen with the
 * first company selected. Denial, cancellation and other result codes show a message and close the
 * activity.
 */
package com.dranorio.zyerp.wxapi;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.entrance.login.activity.AddCompanyActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.AppManager;
import com.dranorio.zyerp.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录回调
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    protected int getLayout() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(mContext);
        // Passing this activity as the handler makes the SDK parse the intent and call onResp
        // below with the result.
        Constants.WX_API.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e(resp.errStr);
        LogUtils.e("错误码 : " + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: //用户同意
                // The cast relies on the response coming from a SendAuth request, whose code field
                // carries the one-time authorization code.
                String code = ((SendAuth.Resp) resp).code;
                LogUtils.e("code received");
                Map<String, String> map = new HashMap<>();
                map.put("device_type", "android");
                map.put("code", code);
                addSubscribe(RetrofitClient.getInstance().gService.setWechat(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .flatMap(loginBean -> {
                            // A backend code of 1 means success; the token is saved before the
                            // company list request is chained in.
                            if (loginBean.getCode() == 1) {
                                showMsg(loginBean.getMsg());
                                SPUtils.getInstance().put("token", loginBean.getData().getToken());
                                Map<String, String> maps = new HashMap<>();
                                maps.put("page", "");
                                maps.put("order", "");
                                // subscribeOn moves this inner request to the IO scheduler, and
                                // the later observeOn brings its result back to the main thread
                                // for UI work.
                                return RetrofitClient.getInstance().gService.companyList(maps).subscribeOn(Schedulers.io());
                            } else {
                                // Throwing here skips the company request and routes control to
                                // the error consumer, which clears the token and closes the
                                // screen.
                                throw new Exception();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(companyInfo -> {
                            if (companyInfo.getCode() == 1) {
                                // A total of zero means the account has no company yet, so the
                                // user is sent to add one.
                                if (companyInfo.getData().getCountTotal() == 0) {//无 --->添加
                                    Intent intent1 = new Intent(mContext, AddCompanyActivity.class);//添加/选择公司界面
                                    startActivity(intent1);
                                    AppManager.finishAllActivity(AddCompanyActivity.class);
                                    this.finish();
                                } else {//有--->默认第一个
                                    // The first record becomes the active company; its id and name
                                    // are persisted for later screens.
                                    SPUtils.getInstance().put("companyId", companyInfo.getData().getRecord().get(0).getCompanyid());
                                    SPUtils.getInstance().put("companyName", companyInfo.getData().getRecord().get(0).getCompany_name());
                                    Intent intent1 = new Intent(mContext, EasyMainActivity.class);//轻松版主界面
                                    startActivity(intent1);
                                    AppManager.finishAllActivity(EasyMainActivity.class);
                                    this.finish();
                                }
                            } else {
                                // On a non-1 company code the stored token is kept and this
                                // activity stays open.
                                httpError(companyInfo.getCode(), companyInfo.getMsg());
                            }
                        }, throwable -> {
                            // Any failure from either request, including the exception thrown
                            // above, ends here and removes the stored token.
                            LogUtils.e(throwable);
                            httpError("登陆失败，请重新登录！");
                            SPUtils.getInstance().remove("token");
                            this.finish();
                        }));
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //用户拒绝
                showMsg("登录已取消");
                finish();
                break;
            // A user cancel gets the same message and exit as an explicit denial.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showMsg("登录已取消");
                finish();
                break;
            default:
                showMsg("登陆失败，请重新登录！");
                finish();
                break;
        }
    }
}
