/*
 * Loads one sales contract from the server by the "saleId" intent extra, fills an editable form
 * with it, and sends the edited form back as a contract update. The save button copies every field
 * into string members and checks the required ones in a fixed order. It then calls editSale
 * directly, or first calls commitImage when the image grid holds at least one image. commitImage
 * uploads newly picked local files, merges them with the server's kept image records in
 * multiImageBean and stores the resulting list text in moreImage, which editSale sends. Picker
 * screens report back through onActivityResult by request code and write into the form views,
 * while mUris is shared by the grid adapter, the picker result and the upload step.
 */
package com.dranorio.zyerp.allversion.sale.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.dranorio.zyerp.allversion.sale.model.SaleInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.warehouse.partsput2.Operation2;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.MultiImageBean;
import com.dranorio.zyerp.utils.upload.UpLoadMultiImageBean;

import io.reactivex.functions.Consumer;

import java.io.File;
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
 * Also acts as the TextWatcher for the count and unit-price fields, so the total shown below them
 * follows every edit.
 */
public class SaleEditActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.order_number)
    EditText orderNumber;
    @BindView(R.id.car_state)
    TextView carState;
    @BindView(R.id.principal)
    TextView principal;
    @BindView(R.id.principal_mobile)
    TextView principalMobile;
    @BindView(R.id.unit_name)
    EditText unitName;
    @BindView(R.id.contacts)
    EditText contacts;
    @BindView(R.id.contacts_mobile)
    EditText contactsMobile;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_info)
    EditText addressInfo;
    @BindView(R.id.car_brand)
    TextView carBrand;
    @BindView(R.id.brand_edit)
    EditText brandEdit;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.car_color)
    TextView carColor;
    @BindView(R.id.car_color1)
    TextView carColor1;
    @BindView(R.id.car_color2)
    TextView carColor2;
    @BindView(R.id.car_long)
    EditText carLong;
    @BindView(R.id.car_width)
    EditText carWidth;
    @BindView(R.id.car_height)
    EditText carHeight;
    @BindView(R.id.car_count)
    EditText carCount;
    @BindView(R.id.car_payment)
    EditText carPayment;
    @BindView(R.id.car_price)
    EditText carPrice;
    @BindView(R.id.total_payment)
    TextView totalPayment;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.delivery_date)
    TextView deliveryDate;
    @BindView(R.id.remark)
    EditText remark;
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
    @BindView(R.id.change_date)
    TextView changeDate;
    @BindView(R.id.change_date_ll)
    LinearLayout changeDateLl;
    @BindView(R.id.get_address)
    EditText getAddress;
    /**
     * Car type id from the type picker (request 4); it stays null until that picker returns, and
     * editSale then falls back to the loaded contract's ctid.
     */
    private String typeId;
    /**
     * Brand id from the brand picker (request 3); while null, editSale sends the loaded contract's
     * hmid instead.
     */
    private String brand_id;
    /**
     * Grid entries hold full image URLs for images already on the server, local file paths from
     * the picker, and a trailing null that acts as the add slot while there are fewer than 12
     * entries.
     */
    private List<Object> mUris = new ArrayList<>();
    private SaleImageAdapter mAdapter;
    /**
     * Server image records parsed from the contract's "more" text; null when that text was empty,
     * and commitImage prunes and extends it in place.
     */
    private MultiImageBean multiImageBean;
    /**
     * Loaded contract, null until the detail request succeeds; the save check tests it because
     * editSale reads its id, company id, hmid and ctid.
     */
    private SaleInfo info;
    /**
     * These strings are snapshots of the form taken by the save handler; editSale only reads them,
     * so the handler must fill them first.
     */
    private String orderNum;
    private String carStateText;
    private String prin;
    private String prinMob;
    private String unitNa;
    private String cont;
    private String contMob;
    private String addr;
    private String addrInfo;
    private String carBrandSelectText;
    private String brandEd;
    private String carTypeText;
    private String carColorText;
    private String carColor1Text;
    private String carColor2Text;
    private String carLongText;
    private String carWidthText;
    private String carHeightText;
    private String carCountText;
    private String carPay;
    private String carPriceText;
    private String totalPay;
    private String orderDa;
    private String deliveryDa;
    private String getAddr;
    private String rema;
    /**
     * Image list text sent as "more"; only commitImage assigns it.
     */
    private String moreImage;

    @Override
    protected int getLayout() {
        // Uses the sale add layout; its change-date row is hidden in initEventAndData.
        return R.layout.activity_sale_add;
    }

    @Override
    protected void initEventAndData() {
        // Today's date in yyyy-MM-dd fills the field until the loaded signed_date replaces it.
        orderDate.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        changeDateLl.setVisibility(View.GONE);
        // The detail load is asynchronous, so the form stays empty and info stays null until the
        // response arrives.
        getSale();
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle("销售合同修改");
        topbar.addRightTextButton("保存", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker-filled TextViews are read untrimmed, while typed EditText values are
                // trimmed before the checks.
                orderNum = orderNumber.getText().toString().trim();
                carStateText = carState.getText().toString();
                prin = principal.getText().toString().trim();
                prinMob = principalMobile.getText().toString().trim();
                unitNa = unitName.getText().toString().trim();
                cont = contacts.getText().toString().trim();
                contMob = contactsMobile.getText().toString().trim();
                addr = address.getText().toString();
                addrInfo = addressInfo.getText().toString().trim();
                carBrandSelectText = carBrand.getText().toString();
                brandEd = brandEdit.getText().toString().trim();
                carTypeText = carType.getText().toString();
                carColorText = carColor.getText().toString();
                carColor1Text = carColor1.getText().toString();
                carColor2Text = carColor2.getText().toString();
                carLongText = carLong.getText().toString().trim();
                carWidthText = carWidth.getText().toString().trim();
                carHeightText = carHeight.getText().toString().trim();
                carCountText = carCount.getText().toString().trim();
                carPay = carPayment.getText().toString().trim();
                carPriceText = carPrice.getText().toString().trim();
                totalPay = totalPayment.getText().toString().trim();
                orderDa = orderDate.getText().toString();
                deliveryDa = deliveryDate.getText().toString();
                getAddr = getAddress.getText().toString().trim();
                rema = remark.getText().toString().trim();
                // Checks run in this order and only the first missing value is shown; unit name,
                // contact mobile, region, address, brand, colours, payment, price, total and
                // remark may be empty.
                if (StringUtils.isEmpty(orderNum)) {
                    showMsg("请输入合同编号");
                } else if (StringUtils.isEmpty(prin)) {
                    showMsg("请输入负责人姓名");
                } else if (StringUtils.isEmpty(prinMob)) {
                    showMsg("请输入负责人电话");
                } else if (StringUtils.isEmpty(cont)) {
                    showMsg("请输入联系人姓名");
                } else if (StringUtils.isEmpty(carTypeText)) {
                    showMsg("请选择车辆类型");
                } else if (StringUtils.isEmpty(carCountText)) {
                    showMsg("请输入数量");
                } else if (StringUtils.isEmpty(orderDa)) {
                    showMsg("请选择合同日期");
                } else if (StringUtils.isEmpty(deliveryDa)) {
                    showMsg("请选择交货日期");
                } else if (StringUtils.isEmpty(getAddr)) {
                    showMsg("请输入提车地点");
                } else if (StringUtils.isEmpty(carLongText)) {
                    showMsg("请输入长");
                } else if (StringUtils.isEmpty(carWidthText)) {
                    showMsg("请输入宽");
                } else if (StringUtils.isEmpty(carHeightText)) {
                    showMsg("请输入高");
                } else if (info == null) {
                    showMsg("合同详情未加载");
                } else if (mUris.size() > 1) {
                    commitImage();
                } else {
                    editSale();
                }
            }
        });
        // From here on each change to count or price recomputes the total in onTextChanged.
        carCount.addTextChangedListener(this);
        carPrice.addTextChangedListener(this);
    }

    /**
     * Each clickable field opens a picker for a result, except car state, which uses an in-place
     * dialog; onActivityResult maps the request codes back to fields.
     */
    @OnClick({R.id.car_brand, R.id.address, R.id.car_state, R.id.car_type, R.id.car_color, R.id.car_color1, R.id.car_color2, R.id.order_date, R.id.delivery_date, R.id.principal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.principal:
                // Request 11 returns both the name and the mobile of the person in charge.
                startActivityForResult(new Intent(mContext, SelectYwyActivity.class), 11);
                break;
            case R.id.address:
                startActivityForResult(new Intent(mContext, CityActivity.class), 8);
                break;
            case R.id.car_color:
                // The current colour and a title go to the same colour picker for all three colour
                // fields; request codes 5, 9 and 10 tell which field gets the returned "color".
                startActivityForResult(new Intent(mContext, ColorActivity.class).putExtra("carColor", carColor.getText().toString()).putExtra("text", "车厢颜色"), 5);
                break;
            case R.id.car_color1:
                startActivityForResult(new Intent(mContext, ColorActivity.class).putExtra("carColor", carColor1.getText().toString()).putExtra("text", "大梁颜色"), 9);
                break;
            case R.id.car_color2:
                startActivityForResult(new Intent(mContext, ColorActivity.class).putExtra("carColor", carColor2.getText().toString()).putExtra("text", "工具箱颜色"), 10);
                break;
            case R.id.car_brand:
                // Request 3 fills brand_id and the brand text from the result.
                startActivityForResult(new Intent(mContext, CarBrandActivity.class).putExtra("return", "true"), 3);
                break;
            case R.id.car_type:
                // Request 4 fills typeId and the type text from the result.
                startActivityForResult(new Intent(mContext, CarTypeActivity.class).putExtra("return", "true"), 4);
                break;
            case R.id.car_state:
                // The options are rebuilt on each open; state holds the index last chosen in this
                // dialog, starting at 0, and is passed back as the checked item.
                stateIndex = new String[]{"正常", "加急"};
                new QMUIDialog.CheckableDialogBuilder(mContext)
                        .setCheckedIndex(state)
                        .addItems(stateIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                carState.setText(stateIndex[which]);
                                state = which;
                                // The second option is shown in red and the first in black.
                                if (carState.getText().toString().equals("加急")) {
                                    carState.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    carState.setTextColor(getResources().getColor(R.color.black));
                                }
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.order_date:
                // Both dates use the same picker; request codes 6 and 7 decide which field
                // receives its "date" extra.
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 6);
                break;
            case R.id.delivery_date:
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 7);
                break;
        }
    }

    /**
     * Requests the contract detail and, on code 1, fills every form field, rebuilds mUris from the
     * stored images and builds the grid; other codes go to httpError, and a failed request is
     * reported and logged.
     */
    private void getSale() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is kept as an int in preferences and sent as text.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        addSubscribe(
                RetrofitClient.getInstance().gService.saleDetail(getIntent().getStringExtra("saleId"), map)
                        .compose(RxUtil.<SaleInfo>rxSchedulerHelper())
                        .subscribe(new Consumer<SaleInfo>() {
                            @Override
                            public void accept(SaleInfo saleInfo) throws Exception {
                                hideProgress();
                                if (saleInfo.getCode() == 1) {
                                    info = saleInfo;
                                    orderNumber.setText(saleInfo.getData().getContract_no());
                                    carState.setText(saleInfo.getData().getCar_status());
                                    principal.setText(saleInfo.getData().getTake_charge_name());
                                    principalMobile.setText(saleInfo.getData().getTake_charge_mobile());
                                    unitName.setText(saleInfo.getData().getBuyer_company());
                                    contacts.setText(saleInfo.getData().getContacts_name());
                                    contactsMobile.setText(saleInfo.getData().getContacts_mobile());
                                    address.setText(saleInfo.getData().getRegion());
                                    addressInfo.setText(saleInfo.getData().getAddress());
                                    carBrand.setText(saleInfo.getData().getHlabel_model_select());
                                    brandEdit.setText(saleInfo.getData().getHlabel_model_input());
                                    carType.setText(saleInfo.getData().getCar_type());
                                    carColor.setText(saleInfo.getData().getCar_color());
                                    carColor1.setText(saleInfo.getData().getCar_color1());
                                    // A null second-to-last colour leaves the view's current text
                                    // in place.
                                    if (saleInfo.getData().getCar_color2() != null) {
                                        carColor2.setText(saleInfo.getData().getCar_color2());
                                    }

                                    String size = saleInfo.getData().getSpecification();
                                    try {
                                        // Java's split drops trailing empty parts, so ",," would
                                        // give an empty array; that case and the empty string both
                                        // clear the three fields instead of indexing.
                                        if (!size.equals("")) {
                                            String re = ",";
                                            // 规格格式为 "长,宽,高"
                                            String[] str = size.split("\\" + re);
                                            if (!size.equals(",,")) {
                                                // For "6000,2300,2500" the three fields get 6000,
                                                // 2300 and 2500.
                                                carLong.setText(str[0]);
                                                carWidth.setText(str[1]);
                                                carHeight.setText(str[2]);
                                            } else {
                                                carLong.setText("");
                                                carWidth.setText("");
                                                carHeight.setText("");
                                            }
                                        } else {
                                            carLong.setText("");
                                            carWidth.setText("");
                                            carHeight.setText("");
                                        }
                                    } catch (Exception e) {
                                        LogUtils.e(e);
                                    }
                                    // Count, payment and price are numbers in the model and are
                                    // shown via string concatenation.
                                    carCount.setText(saleInfo.getData().getCar_number() + "");
                                    carPayment.setText(saleInfo.getData().getDecide_money() + "");
                                    carPrice.setText(saleInfo.getData().getUnit_price() + "");
                                    // The initial total uses Operation2.multiply on the two values
                                    // as doubles, e.g. count 2 and price 150000 give 300000; later
                                    // edits recompute it with int maths in onTextChanged.
                                    int number = saleInfo.getData().getCar_number();
                                    int price = saleInfo.getData().getUnit_price();
                                    totalPayment.setText(Operation2.multiply(Double.parseDouble(number + ""), Double.parseDouble(price + "")) + "");
                                    orderDate.setText(saleInfo.getData().getSigned_date());
                                    deliveryDate.setText(saleInfo.getData().getTo_cargo_date());
                                    remark.setText(saleInfo.getData().getRemark());

                                    String country = saleInfo.getData().getLift_car_location();
                                    // A null pickup place falls back to the company name kept in
                                    // preferences; an empty string is shown as is.
                                    if (country == null) {
                                        getAddress.setText(SPUtils.getInstance().getString("companyName"));
                                    } else {
                                        getAddress.setText(saleInfo.getData().getLift_car_location());
                                    }
                                    //多媒体json强转
                                    String imgdata = "{\"data\":" + saleInfo.getData().getMore() + "}";
                                    // The stored "more" text is wrapped as the value of a "data"
                                    // key so Gson can map it onto MultiImageBean's list; an empty
                                    // value leaves multiImageBean null and adds no server images.
                                    if (!saleInfo.getData().getMore().equals("")) {
                                        multiImageBean = GsonUtil.GsonToBean(imgdata, MultiImageBean.class);
                                        for (int i = 0; i < multiImageBean.getData().size(); i++) {
                                            // Each thumbnail path is prefixed with BASEURL_IMAGE;
                                            // commitImage relies on that prefix to tell server
                                            // images from local files.
                                            mUris.add(Constants.BASEURL_IMAGE + multiImageBean.getData().get(i).getThumburl());
                                        }
                                    }

                                    // The grid is built only after a successful load, so its add
                                    // slot comes after the stored images.
                                    initList();
                                } else {
                                    httpError(saleInfo.getCode(), saleInfo.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                httpError();
                                LogUtils.e(throwable);
                            }
                        }));
    }

    /**
     * Appends the add slot when there is room and sets up a four-column grid with click handling
     * for viewing, picking and deleting; it runs once per successful load.
     */
    private void initList() {
        if (mUris.size() < 12) {
            mUris.add(null);
        }
        RecyclerView.ItemDecoration divider = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every cell a 3 px margin on each side.
                outRect.set(3, 3, 3, 3);
            }
        };
        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);
        recycler.setAdapter(mAdapter);
        // Four columns, so the 12-entry limit fills at most three rows.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(divider);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ii_img:
                        // The null add slot opens the picker. The picker is
                        // limited to the free slots: with 5 images plus the slot (6 entries), 12 −
                        // 5 = 7 more can be picked.
                        if (mUris.size() <= 12 && mUris.get(position) == null) {
                            Matisse.from(mContext).choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(12 - (mUris.size() - 1))
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                    .imageEngine(new GlideEngine())
                                    .forResult(101);
                        } else {
                            // The viewer gets every non-null entry; since the slot is always last,
                            // position in mUris equals the index in this list.
                            List<String> strings = new ArrayList<>();
                            for (Object o : mUris) {
                                if (o != null) {
                                    strings.add((String) o);
                                }
                            }
                            Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                            startActivity(intent);
                        }
                        break;
                    case R.id.ii_delete:
                        // A full grid has no slot, so one is added before removing; 12 images
                        // become 13 entries, and after removal 11 images plus the slot remain.
                        if (mUris.size() == 12 && mUris.get(mUris.size() - 1) != null) {
                            mAdapter.getData().add(null);
                        }
                        // Removes the entry and then refreshes the whole grid.
                        mAdapter.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Splits grid entries into local files to upload and server images to keep, prunes
     * multiImageBean to the kept ones, then calls editSale directly or after uploading the new
     * files.
     */
    private void commitImage() {
        List<String> strings = new ArrayList<>();
        List<MultipartBody.Part> fileMap = new ArrayList<>();
        for (Object path : mUris) {
            if (path != null) {
                // Entries without the BASEURL_IMAGE prefix are treated as local paths and each
                // becomes a multipart part named "file[]".
                if (!path.toString().startsWith(Constants.BASEURL_IMAGE)) {
                    File file = new File(path + "");
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                    fileMap.add(fileToUpload);
                } else {
                    // Kept server images are cut back to the thumbnail path stored in
                    // multiImageBean, so the two lists can be compared.
                    strings.add(path.toString().substring(Constants.BASEURL_IMAGE.length()));
                }
            }
        }
        // Drops records whose thumbnail is no longer in strings, walking both lists from the end;
        // records [a,b,c] with strings [a,c] start at n=1, keep c and step n to 0, remove b (b≠a),
        // keep a, giving [a,c].
        if (multiImageBean != null) {
            // With no server images kept, every record is cleared; the list size is then 0, so the
            // loop below never reads strings.get(-1).
            if (strings.size() == 0) {
                multiImageBean.getData().clear();
            }
            int n = strings.size() - 1;
            int size = multiImageBean.getData().size();
            for (int j = size - 1; j >= 0; j--) {
                if (multiImageBean.getData().get(j).getThumburl().equals(strings.get(n))) {
                    // n stops at 0, so any earlier records are all compared against the first kept
                    // thumbnail.
                    if (n != 0) {
                        n--;
                    }
                } else {
                    multiImageBean.getData().remove(j);
                }
            }
        }
        // With no local file among the entries there is nothing to upload, and the pruned list is
        // sent as is.
        if (fileMap.isEmpty()) {
            if (multiImageBean != null) {
                moreImage = multiImageBean.getData().toString();
            }
            editSale();
        } else {
            // All new files go up in one request; editSale runs only after it returns code 1.
            addSubscribe(
                    RetrofitClient.getInstance().gService.uploadMultiImage(fileMap)
                            .compose(RxUtil.<UpLoadMultiImageBean>rxSchedulerHelper())
                            .subscribe(new Consumer<UpLoadMultiImageBean>() {
                                @Override
                                public void accept(UpLoadMultiImageBean upLoadMultiImageBean) throws Exception {
                                    if (upLoadMultiImageBean.getCode() == 1) {
                                        if (multiImageBean != null) {
                                            // Uploaded records are appended after the kept ones,
                                            // so the sent list has the existing images first and
                                            // then the new ones.
                                            for (int i = 0; i < upLoadMultiImageBean.getData().size(); i++) {
                                                multiImageBean.getData().add(
                                                        new MultiImageBean.DataBean(upLoadMultiImageBean.getData().get(i).getUrl(),
                                                                upLoadMultiImageBean.getData().get(i).getThumburl(),
                                                                upLoadMultiImageBean.getData().get(i).getFilename()));
                                            }
                                            moreImage = multiImageBean.getData().toString();
                                        } else {
                                            // Without stored records, the upload result's list
                                            // text is sent as the image list.
                                            moreImage = upLoadMultiImageBean.getData().toString();
                                        }
                                        editSale();
                                    } else {
                                        httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    httpError();
                                }
                            }));
        }
    }

    /**
     * Posts the snapshot strings as the contract update; it needs the save handler's values and a
     * loaded info, and for images a moreImage set by commitImage.
     */
    private void editSale() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", info.getData().getCompanyid() + "");
        map.put("contract_no", orderNum);
        map.put("car_status", carStateText);
        map.put("take_charge_name", prin);
        map.put("take_charge_mobile", prinMob);
        map.put("buyer_company", unitNa);
        map.put("contacts_name", cont);
        map.put("contacts_mobile", contMob);
        map.put("region", addr);
        map.put("address", addrInfo);
        // Brand and type ids fall back to the loaded contract's ids unless a picker returned new
        // ones.
        map.put("hmid", brand_id == null ? info.getData().getHmid() + "" : brand_id);
        map.put("hlabel_model_select", carBrandSelectText);
        map.put("hlabel_model_input", brandEd);
        map.put("ctid", typeId == null ? info.getData().getCtid() + "" : typeId);
        map.put("car_type", carTypeText);
        map.put("car_color", carColorText);
        map.put("car_color1", carColor1Text);
        map.put("car_color2", carColor2Text);
        // Rejoins the dimensions in the comma form getSale parses, e.g. 6000, 2300 and 2500 become
        // "6000,2300,2500".
        map.put("specification", carLongText + "," + carWidthText + "," + carHeightText);
        map.put("car_number", carCountText);
        map.put("decide_money", carPay);
        map.put("unit_price", carPriceText);
        map.put("total_money", totalPay);
        map.put("signed_date", orderDa);
        map.put("to_cargo_date", deliveryDa);
        map.put("lift_car_location", getAddr);
        map.put("remark", rema);
        // When only the add slot remains there are no images, and an empty "more" is sent.
        map.put("more", mUris.size() > 1 ? moreImage : "");
        map.put("status", "");
        addSubscribe(
                RetrofitClient.getInstance().gService.saleEdit(info.getData().getId() + "", map)
                        .compose(RxUtil.<UnifiedBean>rxSchedulerHelper())
                        .subscribe(new Consumer<UnifiedBean>() {
                            @Override
                            public void accept(UnifiedBean unifiedBean) throws Exception {
                                hideProgress();
                                // On success the calling screen gets RESULT_OK with a "refresh"
                                // extra and this screen closes.
                                if (unifiedBean.getCode() == 1) {
                                    showMsg(unifiedBean.getMsg());
                                    Intent intent = new Intent();
                                    intent.putExtra("refresh", "refresh");
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                httpError();
                            }
                        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker leaves the form unchanged and
        // skips the superclass call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3: {
                    brand_id = data.getStringExtra("brandId");
                    carBrand.setText(data.getStringExtra("brandName"));
                }
                break;
                case 4: {
                    typeId = data.getStringExtra("typeId");
                    carType.setText(data.getStringExtra("typeName"));
                }
                break;
                case 5: {
                    carColor.setText(data.getStringExtra("color"));
                }
                break;
                case 101:
                    // The picker opens only from the slot, so the last entry is the null slot;
                    // with 5 images plus the slot, removing it leaves 5, picking 7 gives 12 with
                    // no new slot, and picking 3 gives 8 plus the slot.
                    if (mUris.size() <= 12) {
                        mUris.remove(mUris.size() - 1);
                    }
                    mUris.addAll(Matisse.obtainPathResult(data));
                    if (mUris.size() < 12) {
                        mUris.add(null);
                    }
                    // Hands the updated list to the adapter so the grid shows the new entries.
                    mAdapter.setNewData(mUris);
                    break;
                case 6: {
                    orderDate.setText(data.getStringExtra("date"));
                }
                break;
                case 7: {
                    deliveryDate.setText(data.getStringExtra("date"));
                }
                break;
                case 8: {
                    address.setText(data.getStringExtra("address"));
                }
                break;
                case 9: {
                    carColor1.setText(data.getStringExtra("color"));
                }
                break;
                case 10: {
                    carColor2.setText(data.getStringExtra("color"));
                }
                break;
                case 11: {
                    // Request 11 returns the name and mobile together, so both views are updated.
                    principal.setText(data.getStringExtra("name"));
                    principalMobile.setText(data.getStringExtra("mobile"));
                }
                break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Required by TextWatcher; only onTextChanged does work.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recomputes the total from count and price on each edit; empty or non-integer text, such as
     * "" or "1.5", parses as 0 after logging, so "3" and "50000" give 150000 while "3" and "" give
     * 0, and int multiplication wraps past Integer.MAX_VALUE.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String s1 = carCount.getText().toString();
        String s2 = carPrice.getText().toString();
        int t1 = 0;
        int t2 = 0;
        try {
            t1 = Integer.parseInt(s1);
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }
        try {
            t2 = Integer.parseInt(s2);
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }
        int sum = t1 * t2;
        totalPayment.setText(sum + "");
    }

    /**
     * Required by TextWatcher; no work is needed after the text changes.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Options of the car-state dialog, assigned each time it opens.
     */
    private String[] stateIndex;
    /**
     * Index last chosen in the car-state dialog, used as its checked item.
     */
    private int state = 0;
}
