/*
 * Sets up process-wide defaults and services when the app starts. A static block registers default
 * header and footer factories for SmartRefreshLayout before any layout is built. onCreate then
 * initializes the utility library, the Retrofit client, WeChat registration and Bugly, in that
 * order. The WeChat API object is kept both in mWxapi and in Constants.WX_API, so other code can
 * read it statically once onCreate has run.
 */
package com.dranorio.zyerp.base;

import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.meituan.android.walle.WalleChannelReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;

public class BaseApp extends MultiDexApplication {

    static {
        // A refresh layout without its own header calls this factory, which also sets that
        // layout's primary colors, so each such layout gets the same gray pair.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.gray, R.color.gray4);
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//全局设置主题颜色
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.gray, R.color.gray4);
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);//全局设置主题颜色
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initUtils();
        RetrofitClient.retrofitInit(this);
        registToWX();

        // 获取打包渠道
        String channel = WalleChannelReader.getChannel(getApplicationContext());
        // The channel and the upgrade activity list are set before Bugly.init, so they are in
        // place when Bugly starts.
        Bugly.setAppChannel(this, channel);
        Beta.canShowUpgradeActs.add(EasyMainActivity.class);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }

    public IWXAPI mWxapi;

    /**
     * 注册到微信
     */
    private void registToWX() {
        //实例化
        mWxapi = WXAPIFactory.createWXAPI(this, Constants.WX_ID, false);
        //将应用注册到微信
        mWxapi.registerApp(Constants.WX_ID);
        //保存到全局常量
        Constants.WX_API = mWxapi;
    }

    private void initUtils() {
        Utils.init(this);
        ToastUtils.setBgColor(getResources().getColor(R.color.gray4));
        ToastUtils.setMsgColor(getResources().getColor(R.color.black));
        // Turns off both logging and console output from the utility library.
        LogUtils.getConfig()
                .setLogSwitch(false)
                .setConsoleSwitch(false);
    }
}
