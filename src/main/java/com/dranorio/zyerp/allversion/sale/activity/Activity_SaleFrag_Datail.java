/*
 * Screen that sends a status decision and an optional remark for one record, identified by the
 * "id" intent extra, to the partsSaleFrag service. Two buttons switch between status "1", which
 * hides the remark block, and status "-1", which shows it and makes a remark mandatory. The top
 * bar's confirm button triggers commit. On a success code, commit returns RESULT_OK with a
 * "refresh" extra so the caller can reload, and the screen then closes.
 */
package com.dranorio.zyerp.allversion.sale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_SaleFrag_Datail extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.ordesa_lianxi)
    Button ordesa_lianxi;
    @BindView(R.id.ordesa_ok)
    Button ordesa_ok;
    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    @BindView(R.id.edit_shop_name)
    EditText edit_shop_name;
    /**
     * Read once in initEventAndData and sent unchanged with every commit.
     */
    private String id;
    private int pager = 1;
    /**
     * Starts at "-1", so a remark is required until the user taps the button that switches to "1".
     */
    private String status = "-1";

    @Override
    protected int getLayout() {
        return R.layout.activity_salefrag_datail;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> Activity_SaleFrag_Datail.this.finish());
        topbar.setTitle("销售合同");
        topbar.addRightTextButton("确定", R.id.add).setOnClickListener(v -> {
            commit();
        });
        // Runs after the listeners are attached, but commit can only run after a tap, by which
        // point id is set.
        id=getIntent().getStringExtra("id");
    }

    private void commit() {
        String refuse_reason = edit_shop_name.getText().toString();
        // Only status "-1" needs a non-empty remark; with "1" the request goes out even when the
        // field is blank.
        if ("-1".equals(status) && StringUtils.isEmpty(refuse_reason)) {
            showMsg("请输入备注");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
            map.put("id", "" + id);
            map.put("status", "" + status);
            // The remark is sent for either status, including text typed before the block was
            // hidden.
            map.put("refuse_reason", "" + refuse_reason);
            showProgress();
            addSubscribe(RetrofitClient.getInstance().gService.partsSaleFrag(map)
                    .compose(RxUtil.rxSchedulerHelper()).subscribe(datailLibrary -> {
                        // Only code 1 counts as success; any other code goes to httpError with the
                        // server's code and message.
                        if (datailLibrary.getCode() == 1) {
                            hideProgress();
                            showMsg(datailLibrary.getMsg());
                            Intent intent = new Intent();
                            // The caller receives RESULT_OK with extra "refresh" = "refresh"
                            // before this screen finishes.
                            intent.putExtra("refresh", "refresh");
                            setResult(RESULT_OK,intent);
                            finish();
                        } else {
                            httpError(datailLibrary.getCode(), datailLibrary.getMsg());
                        }
                    }, throwable -> httpError()));

        }

    }


    @OnClick({R.id.ordesa_lianxi, R.id.ordesa_ok})
    public void onViewClicked(View view) {
        // Each branch recolours both buttons so exactly one is highlighted, and it sets status to
        // match the remark block's visibility.
        switch (view.getId()) {
            case R.id.ordesa_lianxi:
                ordesa_lianxi.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                ordesa_ok.setTextColor(getResources().getColor(R.color.blacks));
                linear_data.setVisibility(View.GONE);
                status = "1";
                break;
            case R.id.ordesa_ok:
                ordesa_ok.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                ordesa_lianxi.setTextColor(getResources().getColor(R.color.blacks));
                linear_data.setVisibility(View.VISIBLE);
                status = "-1";
                break;
        }
    }
}
