/*
 * Shows the about screen: a top bar whose back button finishes the activity, the app's version
 * name prefixed with V, and a fixed introduction text.
 */
package com.dranorio.zyerp.allversion.set.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.about_tv)
    TextView aboutTv;
    @BindView(R.id.version)
    TextView version;

    private String version_name;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle("关于我们");

        // AppUtils reads the version name from the installed package, so the label follows the
        // build. An installed version name of 1.2 reads V1.2.
        version_name = AppUtils.getAppVersionName();
        version.setText("V" + version_name);
        aboutTv.setText("示例软件集团是最专业的系统管理软件设计公司，作为一个不断创新，与时俱进的科技公司，我们" +
                "聚集了最优秀的网络精英，依托专业的服务团队、领先的开发技术、丰富的建站经验、有效的管理方法，致力于促进中国企业的全面信息化建设" +
                "，提高企业的综合竞争力，为客户提供最佳的解决方案，创造更高的价值。");
    }

}
