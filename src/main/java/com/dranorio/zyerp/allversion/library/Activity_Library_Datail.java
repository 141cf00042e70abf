/*
 * Loads the line items of one return-to-stock record, shows them in a list, and submits a return
 * once the user has picked a person and a date. initEventAndData reads the record id from the
 * intent and calls initConlosel. A successful response goes to setSheData, which stores it in
 * dataMaterial and shows or hides the picker rows and the submit button. onViewClicked opens the
 * two picker screens, and their results come back through onActivityResult into the two text views
 * and picking_phone. Submit reads those values together with dataMaterial, so it expects a load to
 * have succeeded first, and it reloads the record after a successful send.
 */
package com.dranorio.zyerp.allversion.library;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.library.adapter.Adapter_Library_Datail;
import com.dranorio.zyerp.allversion.library.entity.DatailLibrary;
import com.dranorio.zyerp.allversion.material.entity.Matterback;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_Library_Datail extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.linear_location)
    LinearLayout linear_location;
    @BindView(R.id.linear_time)
    LinearLayout linear_time;
    @BindView(R.id.ordesa_receipt_ok)
    Button ordesa_receipt_ok;
    @BindView(R.id.text_enter_province)
    TextView text_enter_province;
    @BindView(R.id.text_enter_time)
    TextView text_enter_time;


    private int pager = 1;
    private String status = "0";
    private Adapter_Library_Datail adapter_library_datail;

    /**
     * Holds the last successful detail response; the submit loop walks its items to build the
     * payload.
     */
    private DatailLibrary dataMaterial;
    private List<Matterback> list;
    private int num;
    private String id;
    /**
     * Filled from the picker's "mobile" result and sent as picking_phone on submit; it keeps its
     * earlier value if no picker result has arrived.
     */
    private String picking_phone;
    private String string;
    private String addstatus="";
    private String mKeyword = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_library_dateile;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("回库详情");
        // Put by the list screen as a string; it is sent as "id" when loading and as "pid" when
        // submitting.
        id = getIntent().getStringExtra("id");
        initConlosel();
    }

    private void initConlosel() {
        Map<String, String> getMap = new HashMap<>();
        getMap.put("company_id", "" + SPUtils.getInstance().getInt("companyId"));
        getMap.put("id", "" + id);
        showProgress();
        // The progress indicator is hidden only when the code is 1; any other code, along with its
        // message, goes to httpError.
        addSubscribe(RetrofitClient.getInstance().gService.partsDatailLibrary(getMap).compose(RxUtil.rxSchedulerHelper()).subscribe(datailLibrary -> {
            if (datailLibrary.getCode() == 1) {
                hideProgress();
                setSheData(datailLibrary);
            } else {
                httpError(datailLibrary.getCode(), datailLibrary.getMsg());
            }
        }, throwable -> {
            httpError();
        }));
    }

    @OnClick({R.id.linear_location, R.id.linear_time, R.id.ordesa_receipt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_location: {
                // Request code 11 must match the case in onActivityResult that reads the "name"
                // and "mobile" extras returned by LibraryActivity.
                startActivityForResult(new Intent(mContext, LibraryActivity.class), 11);
                break;
            }
            case R.id.linear_time: {
                // Request code 7 is matched in onActivityResult, which reads the "date" extra.
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 7);
                break;
            }
            case R.id.ordesa_receipt_ok: {
                // Holds the chosen person's name, not an id; it is sent as picking_name.
                String pid = text_enter_province.getText().toString();
                if (StringUtils.isEmpty(pid)) {
                    showMsg("请选择领料人");
                    return;
                }
                String time = text_enter_time.getText().toString();
                if (StringUtils.isEmpty(time)) {
                    showMsg("请选择时间");
                    return;
                }
                list = new ArrayList<>();
                String s = "";
                //获取所有item数据
                for (int k = 0; k < dataMaterial.getData().size(); k++) {
                    // Items whose back_status reads as "2" are skipped. Prefixing "" turns the
                    // value into a string, so the comparison works whatever type the getter
                    // returns.
                    if (!"2".equals("" + dataMaterial.getData().get(k).getBack_status())) {

                        {
                            int i = k;
                            int quantity = dataMaterial.getData().get(i).getQuantity();
                            // Only items with a non-zero quantity are sent. s joins the quantities
                            // as text, so it stays empty only when no item was added; for example,
                            // quantities 3 and 12 give "312".
                            if (quantity != 0) {
                                Matterback Matterback = new Matterback();
                                Matterback.setPartsid(dataMaterial.getData().get(i).getPartsid() + "");
                                Matterback.setOperation_number(dataMaterial.getData().get(i).getQuantity() + "");
                                list.add(Matterback);
                                s = s + quantity;
                            }
                        }
                    }
                }
                //检查全部数据数量是否为0
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(this, "请选择数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                // Serialises the items as a JSON array of partsid and operation_number strings,
                // which is sent in the "child" field.
                String json = gson.toJson(list);
                Log.e("aa", json);
                //根据partsid请求接口
                Map<String, String> getMap = new HashMap<>();
                // This endpoint takes the company id under "companyid", while the load request
                // uses "company_id".
                getMap.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
                getMap.put("pid", "" + id);
                getMap.put("child", json);
                getMap.put("bill_date", "" + time);
                getMap.put("picking_name", pid);
                getMap.put("picking_phone", "" + picking_phone);
                addSubscribe(RetrofitClient.getInstance().gService.presrLibrary(getMap).compose(RxUtil.rxSchedulerHelper()).subscribe(jieBean -> {
                    if (jieBean.getCode() == 1) {
                        // Reloads the record so the list shows the state after the return;
                        // setSheData builds a fresh adapter.
                        initConlosel();
                        Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                    } else {
                        httpError(jieBean.getCode(), jieBean.getMsg());

                    }
                }, throwable -> {
                    httpError();
                }));

                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the current text unchanged, and
        // super runs only in this case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                // Request code 101 is handled the same way as 11.
                case 101: {
                    // 领料人
                    text_enter_province.setText(data.getStringExtra("name"));
                    picking_phone = data.getStringExtra("mobile");
                    break;
                }

                case 7: {
                    //日期
                    text_enter_time.setText(data.getStringExtra("date"));
                    break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setSheData(DatailLibrary datailLibrary) {
        dataMaterial = datailLibrary;

        // With no items, the picker rows and submit button are hidden as well, so submit cannot be
        // reached.
        if (datailLibrary.getData().size() <= 0) {
            //信息为空
            empty.setVisibility(View.VISIBLE);
            linear_location.setVisibility(View.GONE);
            linear_time.setVisibility(View.GONE);
            mRecycler.setVisibility(View.GONE);
            ordesa_receipt_ok.setVisibility(View.GONE);
        } else {
            // When addstatus is empty, the picker rows and submit button are shown; any other
            // value hides them.
            if ("".equals(addstatus)) {
                linear_location.setVisibility(View.VISIBLE);
                linear_time.setVisibility(View.VISIBLE);
                ordesa_receipt_ok.setVisibility(View.VISIBLE);
            } else {
                linear_location.setVisibility(View.GONE);
                linear_time.setVisibility(View.GONE);
                ordesa_receipt_ok.setVisibility(View.GONE);
            }


            //信息为非空
            empty.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every load, replacing the previous ones.
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            adapter_library_datail = new Adapter_Library_Datail(this, datailLibrary);
            mRecycler.setAdapter(adapter_library_datail);

        }
    }
}
