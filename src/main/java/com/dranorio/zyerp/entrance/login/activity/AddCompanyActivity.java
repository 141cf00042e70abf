/*
 * Collects a company name and sends it with addCompany. On success it fetches the company list,
 * stores the first record's id and name in SPUtils as the current company, then opens
 * EasyMainActivity. The two requests are chained with flatMap, so the list request starts only
 * after the add returns code 1.
 */
package com.dranorio.zyerp.entrance.login.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.entrance.login.model.CompanyInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * For a user with no company: adds one, makes it the current company and opens the main screen.
 */
public class AddCompanyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.company_name)
    EditText mCompanyName;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_company;
    }

    @Override
    protected void initEventAndData() {
        mTopbar.setTitle("添加公司");
    }

    @OnClick(R.id.add_company)
    public void onViewClicked() {
        String name = mCompanyName.getText().toString();
        // Only an exactly empty field is rejected; a name made of spaces is sent as typed.
        if ("".equals(name)) {
            showMsg("请输入公司名称");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("company_name", name);
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.addCompany(param)
                .compose(RxUtil.rxSchedulerHelper())
                .flatMap(unifiedBean -> {
                    if (unifiedBean.getCode() != 1) {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        // An empty Flowable completes the chain at once, so companyList is never
                        // called and the success consumer never runs.
                        return Flowable.<CompanyInfo>empty();
                    }
                    Map<String, String> param1 = new HashMap<>();
                    param1.put("page", "");
                    param1.put("order", "");
                    return RetrofitClient.getInstance().gService.companyList(param1).compose(RxUtil.rxSchedulerHelper());
                })
                .subscribe(companyInfo -> {
                    hideProgress();
                    if (companyInfo.getCode() == 1) {
                        // Record 0 is taken as the current company, so the consumer relies on the
                        // list holding at least one record; get(0) on an empty list would throw.
                        SPUtils.getInstance().put("companyId", companyInfo.getData().getRecord().get(0).getCompanyid());
                        SPUtils.getInstance().put("companyName", companyInfo.getData().getRecord().get(0).getCompany_name());
                        // finish() after starting the main screen keeps this screen out of the
                        // back stack.
                        startActivity(new Intent(mContext, EasyMainActivity.class));
                        finish();
                    } else {
                        httpError(companyInfo.getCode(), companyInfo.getMsg());
                    }
                }, throwable -> httpError()));
    }
}
