/*
 * Collects and submits a new sales contract. On start it puts today's date in the order date, the
 * stored companyName in the pickup location and any contact or region extras from the launching
 * intent into the form, then asks the server for a contract number. Choice fields open picker
 * screens, each under its own request code, and onActivityResult writes their results back into
 * the views. The top bar's submit button copies every field into the string fields, checks the
 * required ones in a fixed order and checks that delivery is not before the order date. If images
 * were picked it uploads them first and calls commitSale from the upload's success callback;
 * otherwise it calls commitSale directly.
 */
package com.dranorio.zyerp.allversion.sale.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carbrand.activity.CarBrandActivity;
import com.dranorio.zyerp.allversion.cartype.CarTypeActivity;
import com.dranorio.zyerp.allversion.cityselect.activity.CityActivity;
import com.dranorio.zyerp.allversion.color.ColorActivity;
import com.dranorio.zyerp.allversion.sale.adapter.SaleImageAdapter;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 销售合同申请页面
 */

public class SaleAddActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;

    //销售合同编号
    @BindView(R.id.order_number)
    EditText orderNumber;
    // 车辆状态显示
    @BindView(R.id.car_state)
    TextView carState;
    // 负责人信息
    @BindView(R.id.principal)
    TextView principal;
    /**
     * Set together with principal from the result of the request 11 picker, under the "mobile"
     * key.
     */
    @BindView(R.id.principal_mobile)
    TextView principalMobile;
    //买车方信息
    @BindView(R.id.unit_name)
    EditText unitName;
    /**
     * Prefilled from the "con_name" intent extra when that extra is non-empty.
     */
    @BindView(R.id.contacts)
    EditText contacts;
    /**
     * Prefilled from the "con_phone" intent extra when that extra is non-empty.
     */
    @BindView(R.id.contacts_mobile)
    EditText contactsMobile;
    // 地址信息
    @BindView(R.id.address)
    TextView address;
    /**
     * Prefilled from the "address" intent extra; sent under "address", separate from the region in
     * the address view.
     */
    @BindView(R.id.address_info)
    EditText addressInfo;
    //车辆品牌
    @BindView(R.id.car_brand)
    TextView carBrand;
    /**
     * Free-text model, sent as hlabel_model_input next to the picked brand name, which is sent as
     * hlabel_model_select.
     */
    @BindView(R.id.brand_edit)
    EditText brandEdit;
    // 车辆类型
    @BindView(R.id.car_type)
    TextView carType;
    // 车辆颜色
    @BindView(R.id.car_color)
    TextView carColor;
    /**
     * Written from the request 9 color picker result; sent as car_color1.
     */
    @BindView(R.id.car_color1)
    TextView carColor1;
    /**
     * Written from the request 10 color picker result; sent as car_color2.
     */
    @BindView(R.id.car_color2)
    TextView carColor2;
    // 车辆规格
    @BindView(R.id.car_long)
    EditText carLong;
    /**
     * Joined with length and height into one comma-separated "specification" value.
     */
    @BindView(R.id.car_width)
    EditText carWidth;
    @BindView(R.id.car_height)
    EditText carHeight;
    // 车辆数量
    @BindView(R.id.car_count)
    EditText carCount;
    // 定金与单价
    @BindView(R.id.car_payment)
    EditText carPayment;
    /**
     * Watched like carCount; both are parsed as whole numbers to work out totalPayment.
     */
    @BindView(R.id.car_price)
    EditText carPrice;
    /**
     * Filled only by onTextChanged as count times price, and sent as total_money.
     */
    @BindView(R.id.total_payment)
    TextView totalPayment;
    /**
     * Starts at today in yyyy-MM-dd, the pattern getTimes parses; replaced by the request 6 date
     * picker result.
     */
    @BindView(R.id.order_date)
    TextView orderDate;
    /**
     * Set only by the request 7 date picker; submit rejects it if it parses to a time before
     * orderDate.
     */
    @BindView(R.id.delivery_date)
    TextView deliveryDate;
    @BindView(R.id.change_date)
    TextView changeDate;
    //提车地点
    @BindView(R.id.get_address)
    EditText getAddress;
    // 备注
    @BindView(R.id.remark)
    EditText remark;
    // 图片选择
    @BindView(R.id.recycler)
    RecyclerView recycler;


    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.ll6)
    LinearLayout ll6;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.ll7)
    LinearLayout ll7;
    @BindView(R.id.view7)
    View view7;

    @BindView(R.id.ll8)
    LinearLayout ll8;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.ll9)
    LinearLayout ll9;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.ll10)
    LinearLayout ll10;
    @BindView(R.id.view10)
    View view10;
    /**
     * Hidden as soon as the form opens, so the changeDate row is not shown.
     */
    @BindView(R.id.change_date_ll)
    LinearLayout changeDateLl;

    @BindView(R.id.ll11)
    LinearLayout ll11;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.ll12)
    LinearLayout ll12;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.ll13)
    LinearLayout ll13;
    @BindView(R.id.view13)
    View view13;
    @BindView(R.id.ll14)
    LinearLayout ll14;
    @BindView(R.id.view14)
    View view14;

    /**
     * 表单输入值
     */
    private String orderNum, carSta, prin, prinMob, unitNa, cont, contMob, addr, addrInfo, carBra;
    /**
     * These snapshots are filled by the submit handler just before commitSale or commitImage, and
     * commitSale reads them rather than the views.
     */
    private String brandEd, carTy, carCo, carCo1, carCo2, carLo, carWi, carHe, carCou, carPay, carPr, totalPay;
    private String orderDa, deliveryDa, getAddr, rema;
    //车辆品牌id
    private String brand_id;
    //车辆类型id
    private String typeId;

    /**
     * Index of the chosen car status in stateIndex, 0 by default; the status dialog opens with
     * this index checked.
     */
    private int state = 0;
    private String[] stateIndex;
    private SaleImageAdapter mAdapter;
    /**
     * Picked image paths as Strings plus, while fewer than 12 entries exist, one trailing null
     * that the grid shows as the add tile. size() > 1 therefore means at least one real image,
     * e.g. two images give [a, b, null].
     */
    private List<Object> mUris = new ArrayList<>();
    /**
     * Upload response data as a string; commitSale sends it under "more" only when images exist.
     */
    private String moreImage;



    @Override
    protected int getLayout() {
        return R.layout.activity_sale_add;
    }

    @Override
    protected void initEventAndData() {

        // Uses the same yyyy-MM-dd pattern as getTimes, so the default order date parses during
        // the date check.
        orderDate.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        getAddress.setText(SPUtils.getInstance().getString("companyName"));
        changeDateLl.setVisibility(View.GONE);
        // Also builds the image grid, because initTopBar calls initList first.
        initTopBar();

        // Each extra is copied only when non-empty, so a missing extra leaves the field as the
        // layout defines it.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("con_name"))) {
            contacts.setText(getIntent().getStringExtra("con_name"));
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("con_phone"))) {
            contactsMobile.setText(getIntent().getStringExtra("con_phone") + "");
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("region"))) {
            address.setText(getIntent().getStringExtra("region") + "");
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("address"))) {
            addressInfo.setText(getIntent().getStringExtra("address") + "");
        }

        // Runs asynchronously; on success it overwrites whatever is in the contract number field
        // at that moment.
        getSaleNumber();
    }

    /**
     * Builds the image grid, the back button and the submit button, then attaches this activity as
     * text watcher to count and price.
     */
    private void initTopBar() {
        initList();
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("销售合同新增");
        mTopbar.addRightTextButton("新增", R.id.add).setOnClickListener(v -> {
            // Snapshots every field into the string fields, because commitSale may run later from
            // the upload callback and reads only these fields.
            orderNum = orderNumber.getText().toString().trim();
            carSta = carState.getText().toString();
            prin = principal.getText().toString().trim();
            prinMob = principalMobile.getText().toString().trim();
            unitNa = unitName.getText().toString().trim();
            cont = contacts.getText().toString().trim();
            contMob = contactsMobile.getText().toString().trim();
            addr = address.getText().toString();
            addrInfo = addressInfo.getText().toString().trim();
            carBra = carBrand.getText().toString();
            brandEd = brandEdit.getText().toString().trim();
            carTy = carType.getText().toString();
            carCo = carColor.getText().toString();
            carCo1 = carColor1.getText().toString();
            carCo2 = carColor2.getText().toString();

            carLo = carLong.getText().toString().trim();
            carWi = carWidth.getText().toString().trim();
            carHe = carHeight.getText().toString().trim();
            carCou = carCount.getText().toString().trim();

            carPay = carPayment.getText().toString().trim();
            carPr = carPrice.getText().toString().trim();
            totalPay = totalPayment.getText().toString().trim();
            orderDa = orderDate.getText().toString();
            deliveryDa = deliveryDate.getText().toString();
            getAddr = getAddress.getText().toString().trim();
            rema = remark.getText().toString().trim();
            // 进行空判断
            if (StringUtils.isEmpty(orderNum)) {
                showMsg("请输入合同编号");
            } else if (StringUtils.isEmpty(cont)) {
                showMsg("请输入客户姓名");
            } else if (StringUtils.isEmpty(contMob)) {
                showMsg("请输入客户电话");
            } else if (StringUtils.isEmpty(carTy)) {
                showMsg("请选择车辆类型");
            } else if (StringUtils.isEmpty(carLo)) {
                showMsg("请输入长");
            } else if (StringUtils.isEmpty(carWi)) {
                showMsg("请输入宽");
            } else if (StringUtils.isEmpty(carHe)) {
                showMsg("请输入高");
            } else if (StringUtils.isEmpty(carCou)) {
                showMsg("请输入数量");
            } else if (StringUtils.isEmpty(orderDa)) {
                showMsg("请选择合同日期");
            } else if (StringUtils.isEmpty(deliveryDa)) {
                showMsg("请选择交货日期");
            } else if (StringUtils.isEmpty(getAddr)) {
                showMsg("请输入提车地点");
            } else if (StringUtils.isEmpty(prin)) {
                showMsg("请输入负责人姓名");
            } else if (StringUtils.isEmpty(prinMob)) {
                showMsg("请输入负责人电话");
            } else {
                // The date order is checked first. With images, the upload runs next and
                // commitSale is called from its success callback. Without images, the sale is
                // submitted directly.
                //购车的时候校验时间
                long oongTime = getTimes(orderDa);
                // getTimes returns 0 for a string it cannot parse, so an unparseable delivery date
                // is blocked whenever the order date parses to a positive time.
                long delTime = getTimes(deliveryDa);
                Log.i("------", "order" + oongTime);
                Log.i("------", "deliver" + delTime);
                // Only a strictly later order date is blocked, so delivery on the same day as the
                // order passes.
                if (oongTime > delTime) {
                    ToastUtils.showShort("交货日期不能小于订单日期");
                } else if (mUris.size() > 1) {
                    commitImage();
                } else {
                    commitSale();
                }

            }
        });
        // Both fields share onTextChanged, which recomputes the total from both values whichever
        // one changed.
        carCount.addTextChangedListener(this);
        carPrice.addTextChangedListener(this);
    }

    /**
     * Each picker uses its own request code, and onActivityResult reads the result under the
     * matching case; the status field uses an in-place dialog instead.
     */
    @OnClick({R.id.car_brand, R.id.address, R.id.car_type, R.id.car_state, R.id.car_color, R.id.car_color1, R.id.car_color2,
            R.id.order_date, R.id.delivery_date, R.id.principal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_brand:
                //品牌
                startActivityForResult(new Intent(mContext, CarBrandActivity.class).putExtra("return", "true"), 3);
                break;
            case R.id.address:
                //地址选择
                startActivityForResult(new Intent(mContext, CityActivity.class), 8);
                break;
            case R.id.car_type:
                //车辆类型
                startActivityForResult(new Intent(mContext, CarTypeActivity.class).putExtra("return", "true"), 4);
                break;
            case R.id.car_state:
                //车辆状态选择
                stateIndex = new String[]{"正常", "加急"};
                new QMUIDialog.CheckableDialogBuilder(mContext).setCheckedIndex(state)
                        .addItems(stateIndex, (dialog, which) -> {
                            carState.setText(stateIndex[which]);
                            state = which;

                            // The urgent choice turns the text red and any other choice turns it
                            // black again.
                            if (carState.getText().toString().equals("加急")) {
                                carState.setTextColor(getResources().getColor(R.color.red));
                            } else {
                                carState.setTextColor(getResources().getColor(R.color.black));
                            }
                            dialog.dismiss();
                        })
                        .show();
                break;
            case R.id.car_color:
                //车厢颜色
                startActivityForResult(new Intent(mContext, ColorActivity.class).putExtra("carColor", carColor.getText().toString()).putExtra("text", "车厢颜色"), 5);
                break;
            case R.id.car_color1:
                startActivityForResult(new Intent(mContext, ColorActivity.class).putExtra("carColor", carColor1.getText().toString()).putExtra("text", "大梁颜色"), 9);
                break;
            case R.id.car_color2:
                startActivityForResult(new Intent(mContext, ColorActivity.class).putExtra("carColor", carColor2.getText().toString()).putExtra("text", "工具箱颜色"), 10);
                break;
            case R.id.order_date:
                //订单时间
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 6);
                break;
            case R.id.delivery_date:
                //交货时间
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 7);
                break;
            case R.id.principal:
                //负责人
                startActivityForResult(new Intent(mContext, SelectYwyActivity.class), 11);
                break;
        }
    }

    /**
     * Sends the stored companyId as text; a response code of 1 puts the returned number into the
     * contract number field, and any other code or failure goes to httpError.
     */
    private void getSaleNumber() {
        Map<String, String> toSale = new HashMap<>();
        toSale.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        addSubscribe(RetrofitClient.getInstance().gService.getSaleNumber(toSale).compose(RxUtil.rxSchedulerHelper())
                .subscribe(saleNumberInfo -> {
                    if (saleNumberInfo.getCode() == 1) {
                        orderNumber.setText(saleNumberInfo.getData());
                    } else {
                        httpError(saleNumberInfo.getCode(), saleNumberInfo.getMsg());
                    }
                }, throwable -> httpError()));

    }

    /**
     * Adds the add-tile placeholder and binds mUris to a four-column grid. Tapping the add tile
     * opens the image picker, tapping an image opens the viewer and the delete icon removes that
     * entry.
     */
    private void initList() {
        if (mUris.size() < 12) {
            mUris.add(null);
        }
        /*图片间距*/
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Three pixels on every side, so neighbouring tiles are six pixels apart.
                outRect.set(3, 3, 3, 3);
            }
        };

        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);
        recycler.setAdapter(mAdapter);
        // Four columns, so the maximum of 12 entries fills three rows.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(itemDecoration);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ii_img:
                    if (mUris.size() <= 12) {
                        if (mUris.get(position) == null) {
                            //添加图片逻辑
                            Matisse.from(mContext)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(12 - (mUris.size() - 1))
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                    .imageEngine(new GlideEngine())
                                    .forResult(101);
                        } else {
                            List<String> beanList = new ArrayList<>();
                            // Nulls are dropped, but because the only null is the last entry, the
                            // tapped position still indexes the same image in beanList.
                            for (Object obj : mUris) {
                                if (obj != null) {
                                    beanList.add((String) obj);
                                }
                            }
                            //启动显示图片页面
                            Intent intent = ShowImageActivity.newInstance(mContext, beanList, position);
                            startActivity(intent);
                        }
                    } else {
                        //显示图片页面
                        List<String> beanList = new ArrayList<>();
                        for (Object obj : mUris) {
                            if (obj != null) {
                                beanList.add((String) obj);
                            }
                        }
                        //启动显示图片页面
                        Intent intent = ShowImageActivity.newInstance(mContext, beanList, position);
                        startActivity(intent);
                    }
                    break;
                case R.id.ii_delete:
                    // A full list of 12 images has no add tile, so a null is appended before
                    // removing, e.g. 12 images become 11 images plus the add tile.
                    if (mUris.size() == 12) {
                        if (mUris.get(mUris.size() - 1) != null) {
                            mAdapter.getData().add(null);
                        }
                    }
                    mAdapter.remove(position);
                    mAdapter.notifyDataSetChanged();
                    break;
            }

        });

    }

    private void commitImage() {

        List<MultipartBody.Part> fileMap = new ArrayList<>();
        // Each non-null path becomes one part under "file[]" named after the file; the null tile
        // is skipped.
        for (Object obj : mUris) {

            if (obj != null) {
                String ress = "" + obj;
                String mB = ress;
                File file = new File(mB);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                fileMap.add(body);
            }


        }


        //请求接口
        addSubscribe(RetrofitClient.getInstance().gService.uploadMultiImage(fileMap).compose(RxUtil.rxSchedulerHelper())
                .subscribe(upLoadMultiImageBean -> {
                    if (upLoadMultiImageBean.getCode() == 1) {
                        // Only a response code of 1 continues to commitSale; any other code or
                        // failure stops here and the sale is not sent.
                        moreImage = upLoadMultiImageBean.getData().toString();
                        commitSale();
                    } else {
                        httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    private void commitSale() {
        // The progress indicator is hidden in the success callback before the response code is
        // checked.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("contract_no", orderNum);
        map.put("car_status", carSta);
        map.put("take_charge_name", prin);
        map.put("take_charge_mobile", prinMob);
        map.put("buyer_company", unitNa);
        map.put("contacts_name", cont);
        map.put("contacts_mobile", contMob);
        map.put("region", addr);
        map.put("address", addrInfo);
        // Brand and type ids stay null until their pickers return, and are sent as empty strings
        // in that case.
        map.put("hmid", brand_id == null ? "" : brand_id);
        map.put("hlabel_model_select", carBra);
        map.put("hlabel_model_input", brandEd);
        map.put("ctid", typeId == null ? "" : typeId);
        map.put("car_type", carTy);
        map.put("car_color", carCo);
        map.put("car_color1", carCo1);
        map.put("car_color2", carCo2);
        // Length, width and height are joined in that order, e.g. 4200, 2000 and 2300 become
        // "4200,2000,2300".
        map.put("specification", carLo + "," + carWi + "," + carHe);
        map.put("car_number", carCou);
        map.put("decide_money", carPay);
        map.put("unit_price", carPr);
        map.put("total_money", totalPay);
        map.put("signed_date", orderDa);
        map.put("to_cargo_date", deliveryDa);
        map.put("lift_car_location", getAddr);
        map.put("remark", rema);
        // The same size() > 1 test as submit, so moreImage is sent only when commitImage ran and
        // set it.
        map.put("more", mUris.size() > 1 ? moreImage : "");

        addSubscribe(RetrofitClient.getInstance().gService.addSale(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        Intent intent = new Intent();
                        // Reports success with a "refresh" extra so the calling screen can act on
                        // it.
                        intent.putExtra("refresh","refresh");
                        setResult(RESULT_OK,intent);
                        finish();
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and the super call is made only for OK
        // results.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Removes the trailing add tile before appending picks. With 3 images and a
                    // pick of 2: 3 + 2 = 5 paths, then a new add tile makes 6 entries.
                    if (mUris.size() <= 12) {
                        mUris.remove(mUris.size() - 1);
                    }
                    mUris.addAll(Matisse.obtainPathResult(data));
                    // No add tile is added once the picks fill all 12 slots; maxSelectable keeps
                    // the total from going past 12.
                    if (mUris.size() < 12) {
                        mUris.add(null);
                    }
                    mAdapter.setNewData(mUris);
                    break;
                case 3:
                    brand_id = data.getStringExtra("brandId");
                    carBrand.setText(data.getStringExtra("brandName"));
                    break;
                case 4:
                    typeId = data.getStringExtra("typeId");
                    carType.setText(data.getStringExtra("typeName"));
                    break;
                case 5:
                    carColor.setText(data.getStringExtra("color"));
                    break;
                case 6:
                    orderDate.setText(data.getStringExtra("date"));
                    break;
                case 7:
                    deliveryDate.setText(data.getStringExtra("date"));
                    break;
                case 8:
                    address.setText(data.getStringExtra("address"));
                    break;
                case 9:
                    carColor1.setText(data.getStringExtra("color"));
                    break;
                case 10:
                    carColor2.setText(data.getStringExtra("color"));
                    break;
                case 11:
                    principal.setText(data.getStringExtra("name"));
                    principalMobile.setText(data.getStringExtra("mobile"));
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String count1 = carCount.getText().toString();
        String price = carPrice.getText().toString();

        int s1 = 0;
        try {
            // Empty or non-integer text, such as "12.5", counts as 0 and is logged. For example a
            // count of "3" and a price of "150000" give a total of 450000.
            s1 = Integer.parseInt(count1);
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }

        int s2 = 0;
        try {
            s2 = Integer.parseInt(price);
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }
        int total = s1 * s2;

        totalPayment.setText(total + "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /*
     * 把 yyyy-MM-dd 格式的日期转换为毫秒时间戳，解析失败时返回 0
     */
    public long getTimes(String strTime) {

        // Parses in the device's default time zone and returns epoch milliseconds, so two dates
        // from this pattern compare in day order.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;

        long l = 0L;
        try {
            d = format.parse(strTime);
            l = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return l;
    }
}
