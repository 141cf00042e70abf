/*
 * Shows the terms-of-service page in a WebView under a top bar with its own back button.
 */
package com.dranorio.zyerp.entrance.login.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_view_ll)
    LinearLayout webViewLl;

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEventAndData() {
        //设置返回按钮
        topbar.addLeftBackImageButton().setOnClickListener(v -> {
            // The WebView is detached from its container before destroy() and finish(), so it is
            // torn down once it is out of the view tree.
            webViewLl.removeView(webView);
            webView.destroy();
            finish();
        });
        //设置标题
        topbar.setTitle("服务条款");
        webView.loadUrl(Constants.TERMS_OF_SERVICE_URL);
    }
}
