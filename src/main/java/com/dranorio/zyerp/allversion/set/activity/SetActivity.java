/*
 * Runs the settings screen. On open it shows the installed version and sends the init request, and
 * a successful response is kept for sharing. Taps on the version row, share row, about row and
 * logout button all go through one ButterKnife handler. Share does nothing until the init response
 * has arrived. Logout asks for confirmation, then clears stored login values and opens the login
 * screen.
 */
package com.dranorio.zyerp.allversion.set.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.bugly.beta.Beta;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.set.model.InitInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.entrance.login.activity.LoginActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.AppManager;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class SetActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.logout)
    QMUIRoundButton logout;
    @BindView(R.id.version)
    LinearLayout version;
    @BindView(R.id.version_name)
    TextView versionName;

    private String version_name;
    private int code;
    private InitInfo mInitInfo;
    private int newCode;
    private String newVersion;


    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> {
                    finish();
                }
        );
        topbar.setTitle("设置");

        version_name = AppUtils.getAppVersionName();
        code = AppUtils.getAppVersionCode();
        versionName.setText("V" + version_name);

        // Must run after version_name is set, because the request sends it as lastloginversion.
        getInit();
    }

    @OnClick({R.id.version, R.id.share, R.id.about, R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.version:
                // The upgrade check is handed to Bugly's Beta module and does not use the init
                // data.
                Beta.checkUpgrade();
                break;
            case R.id.share:
                share();
                break;
            case R.id.about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.logout:
                showExitDialog();
                break;
        }
    }

    private void getInit() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("lastloginversion", version_name);
        // Only a response code of 1 counts as success and is stored in mInitInfo. Any other code
        // goes to httpError with the server's code and message, and a request failure goes to the
        // no-argument httpError. The success callback hides the progress indicator shown above.
        addSubscribe(RetrofitClient.getInstance().gService.getInit(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(initInfo -> {
                    hideProgress();
                    if (initInfo.getCode() == 1) {
                        mInitInfo = initInfo;
                    } else {
                        httpError(initInfo.getCode(), initInfo.getMsg());
                    }
                }, throwable -> {
                    httpError();
                })
        );

    }

    private void showVersionDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("当前版本号为" + version_name + ",服务器最新版本号为" + newVersion + ",确定要更新吗?")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                }).show();
    }

    /**
     * logout runs only from the confirm action; cancel just dismisses the dialog.
     */
    private void showExitDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("确定要退出登录吗?")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    logout();
                }).show();
    }

    private void share() {
        // Share text arrives with the init request; nothing to share until it has loaded
        if (mInitInfo == null) {
            return;
        }
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        // The share text and link are joined by a full-width colon, so text T and link U give T：U.
        textIntent.putExtra(Intent.EXTRA_TEXT, mInitInfo.getData().getDownload_share_text()
                + "：" + mInitInfo.getData().getDownload_share_url());
        startActivity(Intent.createChooser(textIntent, "下载分享"));
    }

    private void logout() {
        // Removes six keys from the default SPUtils store; any other stored keys are kept.
        SPUtils.getInstance().remove("mobile");
        SPUtils.getInstance().remove("password");
        SPUtils.getInstance().remove("companyId");
        SPUtils.getInstance().remove("logintype");
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("hsm");
        // The login screen is started first, and then AppManager.finishAllActivity is called with
        // LoginActivity's class.
        startActivity(new Intent(mContext, LoginActivity.class));
        AppManager.finishAllActivity(LoginActivity.class);
    }


}
