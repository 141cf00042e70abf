/*
 * Shows one order's details and lets the user answer it with one of two buttons. On start it reads
 * the order id from the launching intent, fetches the order through partsOrder, and fills the
 * image, type, size, location, quantity, price and contact fields. Both buttons send the same id,
 * the stored company id and a status through partsJieOrde. On success the screen returns RESULT_OK
 * with a "refresh" extra and closes, so the caller can reload its list. The button row is visible
 * only while the order's status is "0".
 */
package com.dranorio.zyerp.allversion.ordesystem;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.DataBooking;
import com.dranorio.zyerp.allversion.ordesystem.entity.Order;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.HashMap;
import java.util.Map;

public class Activity_OrderForm_Datail extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.image_tu)
    ImageView image_tu;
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
    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    /**
     * Order id read in initConlosel and reused by initJieTu, so both requests refer to the same
     * order.
     */
    private String id;
    private AdapterBookingData adapterBookingData;
    private DataBooking databent;
    /**
     * Written by the clicked button just before initJieTu reads it into the request.
     */
    private String status="";

    @Override
    protected int getLayout() {
        return R.layout.activity_orderform_datail;
    }

    @Override
    protected void initEventAndData() {
        // The back button only finishes the activity, so no result is set and the caller gets no
        // "refresh" extra.
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("订单详情");
        initConlosel();
    }

    private void initConlosel() {
        id = getIntent().getStringExtra("id");
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a missing "id" extra into the text "null" instead of a null
        // map value.
        map.put("id", "" + id);
        // The request is registered with addSubscribe and passed through RxUtil.rxSchedulerHelper.
        // A code of 1 means success and fills the screen. Any other code goes to httpError with
        // the server's code and message, and a thrown error goes to the no-argument httpError.
        addSubscribe(RetrofitClient.getInstance().gService.partsOrder(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(order -> {
                    if (order.getCode()==1){
                        hideProgress();
                        setSheData(order);
                    }else {
                        httpError(order.getCode(), order.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    /**
     * Both buttons reach the same request, and only the status value differs: "1" for
     * ordesa_receipt_ok and "2" for ordesa_receipt_on.
     */
    @OnClick({R.id.ordesa_receipt_ok, R.id.ordesa_receipt_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ordesa_receipt_ok:
                //接单
                status="1";
                initJieTu();
                break;
            case R.id.ordesa_receipt_on:
                status="2";
                initJieTu();
                break;
        }
    }

    private void initJieTu() {
        Map<String, String> map = new HashMap<>();
        // The company id comes from the int stored under "companyId" in SPUtils and is sent as
        // text.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("id", "" + id);
        map.put("status", "" + status);
        addSubscribe(RetrofitClient.getInstance().gService.partsJieOrde(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(jieBean -> {
                    if (jieBean.getCode()==1){
                        showMsg(jieBean.getMsg());
                        // The "refresh" extra tells the screen that started this one that the
                        // order changed. finish() right after hands that result back.
                        Intent intent = new Intent();
                        intent.putExtra("refresh", "refresh");
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        httpError(jieBean.getCode(), jieBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    /**
     * The order's more field is wrapped as {"data": ...} so it parses as an ImageUrlBean. For
     * example, a more value of [{...}] becomes {"data":[{...}]}, and the first entry's thumburl is
     * appended to BASEURL_IMAGE.
     */
    private void setSheData(Order data) {
        String imgdata="{\"data\":"+data.getData().getMore()+"}";
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            Glide.with(mContext).load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl())
                    .placeholder(R.mipmap.no_image_2)// 占位图片
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(image_tu);
        } catch (Exception e) {
            // Any exception while parsing or loading falls back to the placeholder image. This
            // includes more being unparsable, a null data list, or an empty list making get(0)
            // throw.
            Glide.with(mContext).load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(image_tu);
        }
        //类型
        text_lei_name.setText(data.getData().getCar_type_name());
        //尺寸
        text_comm_sup_name.setText(data.getData().getLength() + "X" + data.getData().getWidth() + "X" + data.getData().getHeight());
        // The "" prefix shows a null value as the text "null" rather than passing null to setText.
        text_enter_loca.setText("" + data.getData().getHmname());
        //数量
        text_num.setText("" + data.getData().getNumber());
        //价格
        text_pice.setText("" + data.getData().getPrice());
        //联系人
        text_name.setText(data.getData().getContacts_name());
        //电话
        text_dianhua.setText("" + data.getData().getContacts_mobile());
        // The status is compared as text, so a numeric 0 and the string "0" both show the buttons.
        // Any other value, including null (which becomes "null"), hides the row.
        if(!"0".equals(""+data.getData().getOrder_status())){
            linear_data.setVisibility(View.GONE);
        }else{
            linear_data.setVisibility(View.VISIBLE);
        }
    }
}
