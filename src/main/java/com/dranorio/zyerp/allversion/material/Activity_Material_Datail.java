/*
 * Loads the material-picking detail for the id passed in the intent and lists its parts. The three
 * tabs set status to "0", "1" or "2" and set addstatus to "", "1" or "0", then reload through
 * initConlosel. On code 1, setSheData stores the response and builds a fresh adapter with
 * addstatus. The picker and date rows come back through onActivityResult. Confirming collects the
 * non-zero row quantities, checks that a picker and a date are set, posts them with presrMaterial,
 * and reloads on success.
 */
package com.dranorio.zyerp.allversion.material;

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
import com.dranorio.zyerp.allversion.library.LibraryActivity;
import com.dranorio.zyerp.allversion.material.adapter.Adapter_Material_Datail;
import com.dranorio.zyerp.allversion.material.entity.DataMaterial;
import com.dranorio.zyerp.allversion.material.entity.Matterback;
import com.dranorio.zyerp.allversion.produce.ProduceListSheBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_Material_Datail extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.text_wei)
    TextView text_wei;
    @BindView(R.id.text_yi)
    TextView text_yi;
    @BindView(R.id.text_jujue)
    TextView text_jujue;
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

    /**
     * Sent as "status" on each load and changed only by the three tabs; "0" is the starting tab.
     */
    private String status = "0";
    private ProduceListSheBean databate;
    private Adapter_Material_Datail adapter_material_datail;
    /**
     * Passed to the adapter and used by setSheData to decide whether picker, date and confirm
     * controls appear.
     */
    private String addstatus = "";
    /**
     * Rebuilt from scratch on each confirm press, so earlier submissions do not carry over.
     */
    private List<Matterback> list;

    private String mKeyword = null;
    private int num;
    /**
     * Filled from the "mobile" extra returned with the picker's name.
     */
    private String picking_phone;
    /**
     * Not changed anywhere in this class, so confirm always sends an empty remark.
     */
    private String remark = "";
    private String car_no;
    private String id;


    @Override
    protected int getLayout() {
        return R.layout.activity_material_dateile;
    }



    @Override
    protected void initEventAndData() {

        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        topbar.setTitle("领料详情");

        // id selects the record to load; car_no is only forwarded on confirm.
        id = getIntent().getStringExtra("id");
        car_no = getIntent().getStringExtra("car_no");

        initConlosel();

    }

    /**
     * Posts company id, current tab status and record id; on code 1 the result goes to setSheData,
     * and any other code goes to httpError with the server message.
     */
    private void initConlosel() {

        Map<String, String> map = new HashMap<>();
        map.put("company_id", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("status", "" + status);
        map.put("id", "" + id);
        showProgress();

        // rxSchedulerHelper is applied before subscribing so the callbacks can touch views.
        // addSubscribe ties the request to the activity's subscriptions.
        addSubscribe(RetrofitClient.getInstance().gService.partsDataMaterial(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((DataMaterial dataMaterial) -> {
                    if (dataMaterial.getCode() == 1) {
                        hideProgress();
                        setSheData(dataMaterial);

                    } else {
                        httpError(dataMaterial.getCode(), dataMaterial.getMsg());
                    }

                }, (Throwable throwable) -> httpError()));

    }

    @OnClick({R.id.text_wei, R.id.text_yi, R.id.text_jujue, R.id.linear_location, R.id.linear_time, R.id.ordesa_receipt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab click highlights its own label, greys the other two, and reloads with the
            // new status.
            case R.id.text_wei:
                status = "0";
                addstatus = "";
                text_wei.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));
                text_jujue.setTextColor(getResources().getColor(R.color.blacks));
                initConlosel();
                break;
            case R.id.text_yi:
                status = "1";
                addstatus = "1";
                text_yi.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_wei.setTextColor(getResources().getColor(R.color.blacks));
                text_jujue.setTextColor(getResources().getColor(R.color.blacks));

                initConlosel();
                break;
            case R.id.text_jujue:
                status = "2";
                addstatus = "0";
                text_jujue.setTextColor(getResources().getColor(R.color.bg_btn_plain));
                text_yi.setTextColor(getResources().getColor(R.color.blacks));
                text_wei.setTextColor(getResources().getColor(R.color.blacks));

                initConlosel();
                break;

            // Request code 11 is read back in onActivityResult as the picker's name and mobile.
            case R.id.linear_location: // 领料人

                startActivityForResult(new Intent(mContext, LibraryActivity.class), 11);

                break;

            case R.id.linear_time: // 时间选择

                // Request code 7 is read back in onActivityResult as the "date" extra.
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 7);


                break;
            case R.id.ordesa_receipt_ok: // 确认单据


                // Reads dataMaterial, the last response stored by setSheData. Only rows with a
                // non-zero quantity are sent. For quantities 0, 2, 0, 5 the list gets two entries
                // and xu becomes "25".
                list = new ArrayList<>();
                String xu = "";
                for (int i = 0; i < dataMaterial.getData().size(); i++) {
                    int quantity = dataMaterial.getData().get(i).getQuantity();
                    if (quantity != 0) {
                        Matterback newdat = new Matterback();
                        newdat.setPartsid("" + dataMaterial.getData().get(i).getPartsid());
                        newdat.setOperation_number("" + dataMaterial.getData().get(i).getQuantity());
                        list.add(newdat);
                        xu += quantity;
                    }
                }

                // xu serves only as an emptiness check: it stays "" when every quantity is 0.
                if (TextUtils.isEmpty(xu)) {
                    Toast.makeText(this, "请选择数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The picker and date are taken from the displayed texts, which onActivityResult
                // fills.
                String province = text_enter_province.getText().toString();
                if (StringUtils.isEmpty(province)) {
                    showMsg("请选择领料人");
                    return;
                }

                String time = text_enter_time.getText().toString();
                if (StringUtils.isEmpty(time)) {
                    showMsg("请选择时间");
                    return;
                }


                Gson gson = new Gson();
                // The part list travels as one JSON string in the "child" form field.
                String child = gson.toJson(list);
                Log.e("aa", child);


                Map<String, String> map = new HashMap<>();
                map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
                map.put("id", "" + id);
                map.put("child", child);
                map.put("bill_date", "" + time);
                map.put("picking_name", province);
                map.put("picking_phone", "" + picking_phone);
                map.put("remark", "" + remark);
                map.put("car_no", "" + car_no);

                addSubscribe(RetrofitClient.getInstance().gService.presrMaterial(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(czrBean -> {
                            if (czrBean.getCode() == 1) {

                                // On success the current tab is reloaded so the list reflects the
                                // submitted quantities.
                                initConlosel();
                                Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                            } else {
                                httpError(czrBean.getCode(), czrBean.getMsg());
                            }

                        }, (Throwable throwable) -> httpError()));


                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are handled only for RESULT_OK; a cancelled picker leaves the previous text and
        // phone in place.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 7:
                    String date = data.getStringExtra("date");
                    text_enter_time.setText(date);
                    break;
                case 11:
                // Request 101 is handled the same way as the picker's code 11.
                case 101:

                    String name = data.getStringExtra("name");
                    text_enter_province.setText(name);
                    picking_phone = data.getStringExtra("mobile");

                    break;
                default:
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);


        }
    }


    /**
     * The latest load response, kept so the confirm handler can read each row's quantity.
     */
    private DataMaterial dataMaterial;

    /**
     * Each call replaces the stored response and attaches a new adapter and layout manager instead
     * of updating the old one.
     */
    private void setSheData(DataMaterial data) {

        dataMaterial = data;

        // An empty list hides the picker, date, list and confirm button and shows the empty view.
        if (data.getData().size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            linear_location.setVisibility(View.GONE);
            linear_time.setVisibility(View.GONE);
            mRecycler.setVisibility(View.GONE);
            ordesa_receipt_ok.setVisibility(View.GONE);

        } else {
            // addstatus "" (first tab) and "1" (second tab) show the submit controls; "0" (third
            // tab) hides them.
            if ("".equals(addstatus) || "1".equals(addstatus)) {
                linear_location.setVisibility(View.VISIBLE);
                linear_time.setVisibility(View.VISIBLE);
                ordesa_receipt_ok.setVisibility(View.VISIBLE);

            } else {
                linear_location.setVisibility(View.GONE);
                linear_time.setVisibility(View.GONE);
                ordesa_receipt_ok.setVisibility(View.GONE);

            }


            empty.setVisibility(View.GONE);
            mRecycler.setVisibility(View.VISIBLE);


            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            adapter_material_datail = new Adapter_Material_Datail(this, data, addstatus);
            mRecycler.setAdapter(adapter_material_datail);
        }
    }


}
