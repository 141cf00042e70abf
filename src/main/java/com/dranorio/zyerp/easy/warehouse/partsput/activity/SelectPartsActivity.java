/*
 * Shows one part, fetched from the server by the "id" extra, lets the user pick a quantity, and
 * returns the part and that quantity to the caller as an OK result. Available stock is the
 * "inventory" extra minus the count of the same part already listed in an open PartsOutActivity.
 * The "outParts" extra turns on outgoing mode, where the quantity is capped at stock. The
 * "checkParts" extra turns on stock-check mode, which shows a counted quantity instead of a price
 * total. The quantity lives in number, and the plus and minus buttons and the text watcher keep it
 * in step with the count field.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.parts.model.PartsInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.warehouse.partsput.Operation;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsOutInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.AppManager;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPartsActivity extends BaseActivity {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.parts_img)
    ImageView partsImg;
    @BindView(R.id.parts_name)
    TextView partsName;
    @BindView(R.id.parts_number)
    TextView partsNumber;
    @BindView(R.id.unit_price)
    TextView unitPrice;
    @BindView(R.id.specification)
    TextView specification;

    private int partsId;
    private String metering;
    private ImageUrlBean imageUrlBean;
    /**
     * Raw image data from the server; it is wrapped as the value of a "data" key before it is
     * parsed into ImageUrlBean.
     */
    private String more;

    /**
     * Current chosen quantity. Every write from a button is echoed into the count field, which
     * fires the text watcher again.
     */
    private int number = 0;
    /**
     * Quantity of this part already in the outgoing list; stays 0 when that screen is not open or
     * does not hold the part.
     */
    private int inventory_count = 0;
    /**
     * Stock still available after that deduction; stays 0 when no "inventory" extra is given.
     */
    private int in;

    @BindView(R.id.subtract)
    ImageView subtract;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.count_price)
    TextView countPrice;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Unit price as an integer from the server; it is multiplied by number for the total shown.
     */
    private int price;
    private DecimalFormat df;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_parts;
    }

    @Override
    protected void initEventAndData() {

        // The request is asynchronous, so partsId, price, more and metering stay at their defaults
        // until the response arrives.
        getParts();

        // Quantity of this part already in the outgoing list is deducted from the available inventory
        PartsOutActivity partsOutActivity = (PartsOutActivity) AppManager.getActivity(PartsOutActivity.class);
        if (null != partsOutActivity) {
            // Each match overwrites inventory_count, so if the part is listed twice only the last
            // entry's count counts.
            for (int i = 0; i < partsOutActivity.mAdapter.getData().size(); i++) {
                if (getIntent().getStringExtra("id").equals(partsOutActivity.mAdapter.getData().get(i).getPartsId())) {
                    inventory_count = Integer.parseInt(partsOutActivity.mAdapter.getData().get(i).getPartsCount());
                }
            }
        }

        if (null != getIntent().getStringExtra("inventory")) {
            inventory.setVisibility(View.VISIBLE);
            in = Integer.parseInt(getIntent().getStringExtra("inventory")) - inventory_count;
            inventory.setText("库存数量：" + in);
        }

        if (null != getIntent().getStringExtra("outParts")) {
            // The "no stock" label is replaced by the watcher's labels as soon as the count text
            // changes.
            if (in == 0) {
                confirm.setText("暂无库存");
                confirm.setBackgroundColor(0xFFF7E418);
            }
        }

        if (null != getIntent().getStringExtra("checkParts")) {
            countPrice.setText("盘点数量：" + number);
            // Check mode shows the raw inventory extra, replacing the deducted figure set above.
            inventory.setText("库存数量：" + getIntent().getStringExtra("inventory"));
        }

        // Two decimals are always shown, so a product of 36 displays as ¥36.00.
        df = new DecimalFormat("0.00");

        count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    // An empty field counts as 0. Text that fails to parse, such as a value beyond
                    // int range, jumps to the catch, leaving number and the labels unchanged.
                    if (!editable.toString().equals("")) {
                        number = Integer.parseInt(editable.toString());
                    } else {
                        number = 0;
                    }

                    // The confirm button looks disabled below 1 but stays clickable; the confirm
                    // branch checks number again.
                    if (number < 1) {
                        confirm.setBackgroundColor(0xFF999999);
                        confirm.setText("请设置数量");
                    } else {
                        confirm.setBackgroundColor(0xFF2F92F9);
                        confirm.setText("确认");
                    }

                    if (null != getIntent().getStringExtra("outParts")) {
                        int inventoryNum = Integer.parseInt(getIntent().getStringExtra("inventory"));
                        // number already holds the parsed quantity, with an empty field counted as 0.
                        int inputNum = number;

                        // The cap here uses the raw inventory extra, not in. Typing 15 against
                        // "10" resets the field to "10", and that setText runs this watcher again
                        // with the capped value.
                        if (inputNum > inventoryNum) {
                            count.setText(getIntent().getStringExtra("inventory"));
                            showMsg("出库数量不能大于库存数量");
                        }
                    }

                    // Check mode shows the counted quantity; the other modes show the price total.
                    if (getIntent().getStringExtra("checkParts") != null) {
                        countPrice.setText("盘点数量：" + number);
                    } else {
                        countPrice.setText("¥" + df.format(Operation.multiply(price, number)));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @BindView(R.id.inventory)
    TextView inventory;

    @OnClick({R.id.view, R.id.parts_img, R.id.add, R.id.subtract, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the backdrop closes the screen without setting a result.
            case R.id.view:
                finish();
                break;
            case R.id.parts_img:
                // Only the first image in the parsed data is opened full-size, using its url field
                // rather than its thumbnail.
                if (!StringUtils.isEmpty(more)) {
                    String imgdata = "{\"data\":" + more + "}";
                    ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                    if (null != imageUrlBean && !imageUrlBean.getData().isEmpty()) {
                        List<String> strings = new ArrayList<>();
                        strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                        Intent intent = ShowImageActivity.newInstance(mContext, strings, 0);
                        startActivity(intent);
                    } else {
                        showMsg("暂无图片");
                    }
                } else {
                    showMsg("暂无图片");
                }
                break;
            case R.id.add:
                // In outgoing mode plus stops at in. With in = 7 and number = 7, the value stays 7
                // and a message is shown.
                if (null != getIntent().getStringExtra("outParts")) {
                    try {
                        if (number < in) {
                            number = number + 1;
                        } else {
                            number = in;
                            showMsg("出库数量不能大于库存数量");
                        }
                        count.setText(number + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    number = number + 1;
                    count.setText(number + "");
                }
                break;
            case R.id.subtract:
                // Minus never takes the quantity below 0.
                if (number > 0) {
                    number = number - 1;
                } else {
                    number = 0;
                }
                count.setText(number + "");
                break;
            case R.id.confirm:
                Intent intent = new Intent();
                // The outgoing stock check and the inventory pass-through only run when stock
                // remains or outgoing mode is set. For example, number 8 against in 7 shows the
                // message and leaves without returning a result.
                if (in > 0 || null != getIntent().getStringExtra("outParts")) {
                    if (null != getIntent().getStringExtra("outParts")) {
                        if (number > in) {
                            showMsg("出库数量不能大于库存数量");
                            break;
                        }
                    }
                    if (null != getIntent().getStringExtra("outParts") || null != getIntent().getStringExtra("checkParts")) {
                        intent.putExtra("inventory", getIntent().getStringExtra("inventory"));
                    }
                }
                // Every value goes back as a string extra. partsId and unit_price are 0 if the
                // server reply has not arrived yet.
                if (number > 0) {
                    intent.putExtra("partsId", partsId + "");
                    intent.putExtra("partsName", partsName.getText().toString());
                    intent.putExtra("partsNumber", partsNumber.getText().toString());
                    intent.putExtra("spe", specification.getText().toString());
                    intent.putExtra("unit_price", price + "");
                    intent.putExtra("count", number + "");
                    intent.putExtra("meter", metering);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showMsg("请设置数量");
                }
                break;
        }
    }

    /**
     * Fetches the part by the "id" extra, sending the company id read from shared preferences. The
     * result fills the fields that the buttons and the watcher depend on.
     */
    private void getParts() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        addSubscribe(RetrofitClient.getInstance().gService.partsGet(getIntent().getStringExtra("id"), map)
                .compose(RxUtil.<PartsInfo>rxSchedulerHelper())
                .subscribe(new Consumer<PartsInfo>() {
                    @Override
                    public void accept(PartsInfo partsInfo) throws Exception {
                        hideProgress();
                        // A code of 1 marks success; any other code goes to httpError along with
                        // the server message.
                        if (partsInfo.getCode() == 1) {
                            partsId = partsInfo.getData().getPartsid();
                            price = partsInfo.getData().getUnit_price();
                            more = partsInfo.getData().getMore();
                            metering = partsInfo.getData().getMetering();

                            partsName.setText(partsInfo.getData().getParts_name());
                            partsNumber.setText(partsInfo.getData().getParts_no());
                            unitPrice.setText("¥" + partsInfo.getData().getUnit_price());
                            specification.setText(partsInfo.getData().getSpecification());

                            // An empty value shows the placeholder image. A null parse result, or
                            // any exception such as an empty image list at get(0), falls back to
                            // noImage.
                            if (!partsInfo.getData().getMore().equals("")) {
                                try {
                                    String imgdata = "{\"data\":" + partsInfo.getData().getMore() + "}";
                                    imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                                    if (null != imageUrlBean) {
                                        // The thumbnail is loaded with no disk caching, so each
                                        // visit fetches it again.
                                        Glide.with((Activity) mContext)
                                                .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl())
                                                .placeholder(R.mipmap.no_image_2)
                                                .error(R.mipmap.jiazaishibai)
                                                .centerCrop().crossFade()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(partsImg);
                                    } else {
                                        noImage();
                                    }
                                } catch (Exception e) {
                                    noImage();
                                }
                            } else {
                                Glide.with((Activity) mContext)
                                        .load(R.mipmap.no_image_2)
                                        .placeholder(R.mipmap.no_image_2)
                                        .error(R.mipmap.jiazaishibai)
                                        .centerCrop().crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(partsImg);
                            }
                        } else {
                            httpError(partsInfo.getCode(), partsInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));
    }

    /**
     * Shows the load-failure image in the part image view when image data is present but unusable.
     */
    private void noImage() {
        Glide.with(mContext)
                .load(R.mipmap.jiazaishibai)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop().crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(partsImg);
    }
}
