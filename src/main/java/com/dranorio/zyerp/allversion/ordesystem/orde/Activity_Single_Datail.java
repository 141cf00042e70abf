/*
 * Shows one grab order, loaded by the "id" intent extra, and lets the user accept or reject it.
 * initEventAndData reads the "onEdit" extra to decide whether the two action buttons stay visible,
 * then initConlosel fetches the record. setSheData fills the text views and keeps the response in
 * databent, which initJieTu later reads for the order id. A button click sets status and posts it
 * together with that id; on success the activity returns RESULT_OK with a "refresh" extra and
 * finishes.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.DataSingle;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能模块：抢单详情
 */
public class Activity_Single_Datail extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.text_lei_name)
    TextView text_lei_name;
    @BindView(R.id.text_comm_sup_name)
    TextView text_comm_sup_name;
    @BindView(R.id.text_enter_loca)
    TextView text_enter_loca;
    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.text_pice)
    TextView text_pice;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_dianhua)
    TextView text_dianhua;
    @BindView(R.id.ordesa_receipt_ok)
    Button ordesa_receipt_ok;
    @BindView(R.id.ordesa_receipt_on)
    Button ordesa_receipt_on;


    /**
     * Stays null until the load succeeds; initJieTu returns early while it is null, so a click
     * before the data arrives sends nothing.
     */
    private DataSingle databent;
    /**
     * Set to "1" (accept) or "2" (reject) by onViewClicked immediately before initJieTu reads it.
     */
    private String status;
    private String onEdit = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_single_datail;
    }

    @Override
    protected void initEventAndData() {

        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("抢单详情");

        // getStringExtra gives null when the extra is absent; the next check turns that into "",
        // so a missing extra also hides the buttons.
        onEdit = getIntent().getStringExtra("onEdit");

        if (onEdit == null) {
            onEdit = "";
        }

        // Empty onEdit hides both the accept and reject buttons. The list passes "1" from its type
        // tabs and its unclaimed tab, and "" from its other status tabs.
        if ("".equals(onEdit)) {
            ordesa_receipt_ok.setVisibility(View.GONE);
            ordesa_receipt_on.setVisibility(View.GONE);
        }
        initConlosel();
    }


    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        showProgress();
        // The "" + prefix turns a missing id extra into the text "null" instead of passing null;
        // the map stays empty because the id is a separate argument.
        addSubscribe(RetrofitClient.getInstance().gService.partsDataSingle("" + getIntent().getStringExtra("id"), map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(dataSingle -> {
                            // Code 1 is success; any other code goes to httpError with the
                            // server's code and message.
                            if (dataSingle.getCode() == 1) {
                                hideProgress();
                                setSheData(dataSingle);
                            } else {
                                httpError(dataSingle.getCode(), dataSingle.getMsg());

                            }

                        }
                        , throwable -> httpError()));
    }

    @OnClick({R.id.ordesa_receipt_ok, R.id.ordesa_receipt_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ordesa_receipt_ok://同意
                status = "1";
                initJieTu();
                break;
            case R.id.ordesa_receipt_on://拒绝
                status = "2";
                initJieTu();
                break;
        }
    }

    private void initJieTu() {
        // Guards against a click before the record has loaded or a response without a data body.
        if (databent == null || databent.getData() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + databent.getData().getId());
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("status", "" + status);
        addSubscribe(RetrofitClient.getInstance().gService.partsQiang(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(dataSingle -> {
                            if (dataSingle.getCode() == 1) {
                                showMsg(dataSingle.getMsg());
                                // The list screen also reloads page 1 in its own onStart when it
                                // returns to the front.
                                Intent intent = new Intent();
                                intent.putExtra("refresh", "refresh");
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                httpError(dataSingle.getCode(), dataSingle.getMsg());

                            }

                        }
                        , throwable -> httpError()));
    }

    /**
     * Keeps the response for initJieTu and writes its fields into the views; text_enter_loca is
     * not set here.
     */
    private void setSheData(DataSingle dataSingle) {
        databent = dataSingle;

        text_lei_name.setText(dataSingle.getData().getCar_type_name());
        // Joins the three dimensions with "X", e.g. length 4.2, width 2, height 1.8 gives
        // "4.2X2X1.8".
        text_comm_sup_name.setText(dataSingle.getData().getLength() + "X" +
                dataSingle.getData().getWidth() + "X" + dataSingle.getData().getHeight());
        // The "" + prefix makes sure setText gets a String; a bare int would be read as a resource
        // id.
        text_num.setText("" + dataSingle.getData().getNumber());
        text_pice.setText("" + dataSingle.getData().getPrice());
        text_name.setText(dataSingle.getData().getContacts_name());
        text_dianhua.setText("" + dataSingle.getData().getContacts_mobile());

    }

}
