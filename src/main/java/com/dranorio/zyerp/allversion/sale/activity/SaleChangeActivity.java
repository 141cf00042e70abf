/*
 * Shows an existing sales contract for editing and sends the changed contract back to the server.
 * Loading starts in initEventAndData: getBrand fetches the contract by the "saleId" extra, fills
 * every field, and builds the image grid from the stored image list. Pickers for brand, type,
 * colour, dates and region report back through onActivityResult by request code. Pressing the
 * top-bar button reads all fields into the String fields and validates them. It then either
 * uploads new images first (commitImage, which calls changeSale on success) or calls changeSale
 * directly, which posts the whole form and finishes with a refresh result.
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
 * The shared state is mUris (the image grid's backing list), multiImageBean (the server's image
 * records) and the String snapshot fields filled by the submit button. commitImage and changeSale
 * read that snapshot, so they must run only after the button handler has filled it.
 */
public class SaleChangeActivity extends BaseActivity {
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
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.car_color)
    TextView carColor;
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
    @BindView(R.id.get_address)
    EditText getAddress;
    @BindView(R.id.change_date)
    TextView changeDate;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.car_brand)
    TextView carBrand;
    @BindView(R.id.car_color1)
    TextView carColor1;
    @BindView(R.id.car_color2)
    TextView carColor2;
    @BindView(R.id.brand_edit)
    EditText brandEdit;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.view13)
    View view13;
    @BindView(R.id.view14)
    View view14;

    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.ll6)
    LinearLayout ll6;
    @BindView(R.id.ll7)
    LinearLayout ll7;
    @BindView(R.id.ll8)
    LinearLayout ll8;
    @BindView(R.id.ll9)
    LinearLayout ll9;
    @BindView(R.id.ll10)
    LinearLayout ll10;
    @BindView(R.id.ll11)
    LinearLayout ll11;
    @BindView(R.id.ll12)
    LinearLayout ll12;
    @BindView(R.id.ll13)
    LinearLayout ll13;
    @BindView(R.id.ll14)
    LinearLayout ll14;

    /**
     * Set only when the detail request returns code 1. Submission is refused while it is null,
     * because changeSale reads the contract id, company id and fallback ids from it.
     */
    private SaleInfo info;
    /**
     * Parsed from the contract's "more" JSON. It stays null when the contract had no stored
     * images, which decides how commitImage builds moreImage.
     */
    private MultiImageBean multiImageBean;
    /**
     * Text sent as "more" in changeSale. It is written by commitImage just before it calls
     * changeSale.
     */
    private String moreImage;
    private SaleImageAdapter mAdapter;
    /**
     * Image grid entries: server images as Constants.BASEURL_IMAGE plus thumb path, newly picked
     * images as local file paths, and a trailing null that acts as the add cell. The null is
     * present while fewer than 12 images are held, so the list never exceeds 12 entries once
     * settled.
     */
    private List<Object> mUris = new ArrayList<>();

    /**
     * Snapshot of the form taken when the submit button is pressed. typeId is instead set by the
     * type picker (request 4) and stays null until it returns.
     */
    private String orderNum, carSta, prin, prinMob, unitNa, cont, contMob, addr, carTy, carCo, carCo1, carCo2, carLo, carWi, carHe, carCou, carPay, carPr,
            totalPay, orderDa, deliveryDa, getAddr, chDate, rema, addrInfo, typeId, carBra, brandEd;
    /**
     * Choices for the car status dialog, rebuilt each time the dialog opens.
     */
    private String[] stateIndex;
    /**
     * Index last chosen in the status dialog, used as its checked item. It starts at 0 and is not
     * derived from the loaded car_status text.
     */
    private int state = 0;

    /**
     * Inflates the layout named activity_sale_add. The fourteen ll and view bindings hidden below
     * belong to that layout and are not shown on this screen.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_sale_add;
    }

    @Override
    protected void initEventAndData() {
        // The change date defaults to today in yyyy-MM-dd form. The picker with request code 11
        // can replace it.
        changeDate.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        // Starts the detail request. The fields are empty until it succeeds, and the submit path
        // checks info for that reason.
        getBrand();

        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);
        ll5.setVisibility(View.GONE);
        ll6.setVisibility(View.GONE);
        ll7.setVisibility(View.GONE);
        ll8.setVisibility(View.GONE);
        ll9.setVisibility(View.GONE);
        ll10.setVisibility(View.GONE);
        ll11.setVisibility(View.GONE);
        ll12.setVisibility(View.GONE);
        ll13.setVisibility(View.GONE);
        ll14.setVisibility(View.GONE);

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
        view6.setVisibility(View.GONE);
        view7.setVisibility(View.GONE);
        view8.setVisibility(View.GONE);
        view9.setVisibility(View.GONE);
        view10.setVisibility(View.GONE);
        view11.setVisibility(View.GONE);
        view12.setVisibility(View.GONE);
        view13.setVisibility(View.GONE);
        view14.setVisibility(View.GONE);

        //顶部导航栏title
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle("销售合同变更");
        // Every field is read into the snapshot before validation, so a failed check still leaves
        // the snapshot updated. Checks run in order and only the first missing value is reported.
        topbar.addRightTextButton("变更", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                chDate = changeDate.getText().toString();
                rema = remark.getText().toString().trim();

                if (StringUtils.isEmpty(orderNum)) {
                    showMsg("请输入合同编号");
                } else if (StringUtils.isEmpty(prin)) {
                    showMsg("请输入负责人姓名");
                } else if (StringUtils.isEmpty(prinMob)) {
                    showMsg("请输入负责人电话");
                } else if (StringUtils.isEmpty(cont)) {
                    showMsg("请输入联系人姓名");
                } else if (StringUtils.isEmpty(carTy)) {
                    showMsg("请选择车辆类型");
                } else if (StringUtils.isEmpty(carCou)) {
                    showMsg("请输入数量");
                } else if (StringUtils.isEmpty(orderDa)) {
                    showMsg("请选择合同日期");
                } else if (StringUtils.isEmpty(deliveryDa)) {
                    showMsg("请选择交货日期");
                } else if (StringUtils.isEmpty(getAddr)) {
                    showMsg("请输入提车地点");
                } else if (info == null) {
                    showMsg("合同详情未加载");
                } else {
                    // More than one entry means at least one real image is present besides the add
                    // cell, or 12 images with no add cell. With only the null placeholder the
                    // upload is skipped, and changeSale sends an empty "more".
                    if (mUris.size() > 1) {
                        commitImage();
                    } else {
                        changeSale();
                    }
                }
            }
        });

        // Keeps the total in step as the count changes: total = price × count through
        // Operation2.multiply. For example, a count of 3 and a price of 20000 give their product.
        // Empty or non-numeric text in either field throws NumberFormatException, which is caught,
        // so the total keeps its previous text.
        carCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String s = carPrice.getText().toString().trim();
                    // The changed count comes from the Editable, and the price is read from the
                    // other field at this moment.
                    totalPayment.setText(Operation2.multiply(Double.parseDouble(s), Double.parseDouble(editable.toString())) + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Mirror of the count watcher: the changed price is multiplied by the current count.
        // Setting either field programmatically, as getBrand does, also fires these watchers.
        carPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String s = carCount.getText().toString().trim();
                    totalPayment.setText(Operation2.multiply(Double.parseDouble(s), Double.parseDouble(editable.toString())) + "");

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Request codes used here are matched in onActivityResult: 3 brand, 4 type, 5/9/10 the three
     * colours, 6 order date, 7 delivery date, 11 change date, 8 region. The status row uses an
     * in-place dialog instead of another screen.
     */
    @OnClick({R.id.car_type, R.id.address, R.id.car_state, R.id.car_color, R.id.order_date, R.id.delivery_date, R.id.car_color1, R.id.car_color2, R.id.car_brand,
            R.id.change_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_brand:
                // The "return" extra is passed to the brand and type pickers. Their results carry
                // an id and a name, which are read back under codes 3 and 4.
                startActivityForResult(new Intent(mContext, CarBrandActivity.class).putExtra("return", "true"), 3);
                break;
            case R.id.address:
                startActivityForResult(new Intent(mContext, CityActivity.class), 8);
                break;
            case R.id.car_type:
                startActivityForResult(new Intent(mContext, CarTypeActivity.class).putExtra("return", "true"), 4);
                break;
            case R.id.car_state:
                stateIndex = new String[]{"正常", "加急"};
                new QMUIDialog.CheckableDialogBuilder(mContext)
                        .setCheckedIndex(state)
                        .addItems(stateIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Text and index are both updated, so the next opening of the
                                // dialog checks the same item. The red colour marks the "加急"
                                // choice; any other choice resets the colour to black.
                                carState.setText(stateIndex[which]);
                                state = which;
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
            case R.id.car_color:
                // Each colour picker receives that field's current text under "carColor". The
                // result comes back under the key "color" for request codes 5, 9 and 10.
                startActivityForResult(new Intent(mContext, ColorActivity.class).putExtra("carColor", carColor.getText().toString()), 5);
                break;
            case R.id.car_color1:
                startActivityForResult(new Intent(mContext, ColorActivity.class).putExtra("carColor", carColor1.getText().toString()), 9);
                break;
            case R.id.car_color2:
                startActivityForResult(new Intent(mContext, ColorActivity.class).putExtra("carColor", carColor2.getText().toString()), 10);
                break;
            case R.id.order_date:
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 6);
                break;
            case R.id.delivery_date:
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 7);
                break;
            case R.id.change_date:
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 11);
                break;
        }
    }

    /**
     * Loads the contract detail despite the name. It sends companyid from saved preferences and
     * the saleId extra, then on code 1 fills every field and builds the image grid. Other codes go
     * to httpError with the server message, and a thrown error goes to httpError and is logged.
     * The progress indicator is hidden only on the success-callback path.
     */
    private void getBrand() {
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        addSubscribe(RetrofitClient.getInstance().gService.saleDetail(getIntent().getStringExtra("saleId"), map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(saleInfo -> {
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
                        carColor2.setText(saleInfo.getData().getCar_color2());
                        try {
                            // specification holds "length,width,height". For example,
                            // "4200,1800,2000" splits into three fields. ",," is tested apart
                            // because String.split drops trailing empty strings and returns an
                            // empty array for it. Any other short value makes an index throw,
                            // which is caught and logged, leaving the later dimension fields as
                            // they were.
                            String size = saleInfo.getData().getSpecification();
                            if (!size.equals("")) {
                                String[] split = size.split(",");
                                if (!size.equals(",,")) {
                                    carLong.setText(split[0]);
                                    carWidth.setText(split[1]);
                                    carHeight.setText(split[2]);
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

                        // Setting the count fires its watcher while the price field may still be
                        // empty. That NumberFormatException is caught, and the total is set
                        // explicitly a few lines below anyway.
                        carCount.setText(saleInfo.getData().getCar_number() + "");
                        carPayment.setText(saleInfo.getData().getDecide_money() + "");
                        carPrice.setText(saleInfo.getData().getUnit_price() + "");
                        int number = saleInfo.getData().getCar_number();
                        int price = saleInfo.getData().getUnit_price();
                        // The int count and price are turned into doubles through their string
                        // form to reuse Operation2.multiply. For example, 3 cars at 20000 give
                        // their product as the total text.
                        totalPayment.setText(Operation2.multiply(Double.parseDouble(number + ""), Double.parseDouble(price + "")) + "");

                        orderDate.setText(saleInfo.getData().getSigned_date());
                        deliveryDate.setText(saleInfo.getData().getTo_cargo_date());
                        getAddress.setText(saleInfo.getData().getLift_car_location());

                        // "more" holds a bare JSON array. Wrapping it as {"data": ...} lets Gson
                        // parse it into MultiImageBean's data list.
                        String imgdata = "{\"data\":" + saleInfo.getData().getMore() + "}";

                        if (!saleInfo.getData().getMore().equals("")) {
                            multiImageBean = GsonUtil.GsonToBean(imgdata, MultiImageBean.class);
                            for (int i = 0; i < multiImageBean.getData().size(); i++) {
                                // Server images get the BASEURL_IMAGE prefix here. commitImage
                                // relies on that prefix to tell stored images from newly picked
                                // local files, and strips it to compare thumb paths.
                                mUris.add(Constants.BASEURL_IMAGE + multiImageBean.getData().get(i).getThumburl());
                            }
                        }
                        // The grid is built only after a successful load, so mAdapter exists only
                        // from then on.
                        initList();
                    } else {
                        httpError(saleInfo.getCode(), saleInfo.getMsg());
                    }
                }, throwable -> {
                    httpError();
                    LogUtils.e(throwable);
                })
        );
    }

    /**
     * Appends the add-cell placeholder when there is room and binds the list to a four-column
     * grid. Every cell gets a 3-pixel margin on each side.
     */
    private void initList() {
        if (mUris.size() < 12) {
            mUris.add(null);
        }
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(3, 3, 3, 3);
            }
        };
        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(itemDecoration);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ii_img:
                        // Only the null add cell opens the picker. maxSelectable counts the free
                        // slots, treating the last entry as the placeholder. For example, 5 images
                        // plus the null gives 12 - 5 = 7.
                        if (mUris.size() <= 12 && mUris.get(position) == null) {
                            Matisse.from(mContext)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(12 - (mUris.size() - 1))
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                    .imageEngine(new GlideEngine())
                                    .forResult(101);
                        } else {
                            // Preview gets only the real images. Because the placeholder is always
                            // last, the tapped position still indexes the same image in this
                            // filtered list.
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
                        // A full grid of 12 images has no add cell. One null is appended before
                        // removal, so after deleting one image the list holds 11 images plus the
                        // add cell. For example, 12 entries become 13 and then 12 again.
                        if (mUris.size() == 12) {
                            if (mUris.get(mUris.size() - 1) != null) {
                                mAdapter.getData().add(null);
                            }
                        }
                        // Removal goes through the adapter, whose data is the same mUris list
                        // passed to its constructor, so mUris shrinks as well.
                        mAdapter.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Splits the grid into new local files, sent as "file[]" multipart parts, and stored images,
     * kept as thumb paths. It prunes multiImageBean to the stored images still present. Then
     * either it sends the pruned list straight away, or it uploads the new files and appends the
     * returned records before calling changeSale.
     */
    private void commitImage() {//上传多图
        List<String> strings = new ArrayList<>();
        List<MultipartBody.Part> fileMap = new ArrayList<>();
        for (Object path : mUris) {
            if (path != null) {
                String image = Constants.BASEURL_IMAGE;
                // Anything not starting with the image base URL is treated as a local path from
                // the picker and uploaded as a file.
                if (!path.toString().startsWith(image)) {
                    File file = new File(path + "");
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part file1 = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                    fileMap.add(file1);
                } else {
                    strings.add(path.toString().substring(Constants.BASEURL_IMAGE.length()));
                }
            }
        }
        if (multiImageBean != null) {
            // If every stored image was deleted, all server records are dropped. The pruning loop
            // below then has nothing to scan and never indexes the empty list.
            if (strings.size() == 0) {
                multiImageBean.getData().clear();
            }
            // Walks the server records from the end, matching each against the kept thumb paths,
            // also from the end. A record that does not equal the current kept path is removed.
            // For example, records [a,b,c] with kept [a,c] give n=1: c matches and n becomes 0, b
            // differs from a and is removed, a matches, leaving [a,c]. n stops at 0 rather than
            // going negative, so later records are still compared with the first kept path.
            int n = strings.size() - 1;
            int size = multiImageBean.getData().size();
            for (int i = size - 1; i >= 0; i--) {
                if (multiImageBean.getData().get(i).getThumburl().equals(strings.get(n))) {
                    if (n != 0) n--;
                } else {
                    multiImageBean.getData().remove(i);
                }
            }
        }
        // When every non-null entry was already on the server, nothing is uploaded and the pruned
        // server list is sent as is.
        if (fileMap.isEmpty()) {
            if (multiImageBean != null) {
                moreImage = multiImageBean.getData().toString();
            }
            changeSale();
        } else {
            addSubscribe(RetrofitClient.getInstance().gService.uploadMultiImage(fileMap)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<UpLoadMultiImageBean>() {
                        @Override
                        public void accept(UpLoadMultiImageBean upLoadMultiImageBean) throws Exception {
                            // When stored records exist, the uploaded images are appended after
                            // them and the combined list becomes "more". Otherwise the upload
                            // response list is used alone. Only code 1 goes on to changeSale;
                            // other codes show the server error.
                            if (upLoadMultiImageBean.getCode() == 1) {
                                if (multiImageBean != null) {
                                    for (int i = 0; i < upLoadMultiImageBean.getData().size(); i++) {
                                        multiImageBean.getData().add(new MultiImageBean.DataBean(
                                                upLoadMultiImageBean.getData().get(i).getUrl(),
                                                upLoadMultiImageBean.getData().get(i).getThumburl(),
                                                upLoadMultiImageBean.getData().get(i).getFilename()));
                                    }
                                    moreImage = multiImageBean.getData().toString();
                                } else {
                                    moreImage = upLoadMultiImageBean.getData().toString();
                                }
                                changeSale();
                            } else {
                                httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            httpError();
                        }
                    })
            );
        }
    }

    /**
     * Posts the full form from the snapshot fields, so it assumes the submit handler ran first and
     * info is loaded. On code 1 it shows the message, returns RESULT_OK with a "refresh" extra to
     * the caller and closes.
     */
    private void changeSale() {
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("id", "" + info.getData().getId());
        map.put("companyid", "" + info.getData().getCompanyid());
        map.put("contract_no", orderNum);
        map.put("car_status", carSta);
        map.put("take_charge_name", prin);
        map.put("take_charge_mobile", prinMob);
        map.put("buyer_company", unitNa);
        map.put("contacts_name", cont);
        map.put("contacts_mobile", contMob);
        map.put("region", addr);
        map.put("address", addrInfo);

        // brand_id and typeId are null until their pickers return. Until then the ids from the
        // loaded contract are sent, so an untouched brand or type keeps its original id.
        map.put("hmid", brand_id == null ? info.getData().getHmid() + "" : brand_id);
        map.put("hlabel_model_select", carBra);
        map.put("hlabel_model_input", brandEd);

        map.put("ctid", typeId == null ? info.getData().getCtid() + "" : typeId);
        map.put("car_type", carTy);
        map.put("car_color", carCo);
        map.put("car_color1", carCo1);
        map.put("car_color2", carCo2);
        // Dimensions are joined back into the "length,width,height" form that getBrand splits.
        // Three empty fields give ",,", which getBrand treats as no dimensions.
        map.put("specification", carLo + "," + carWi + "," + carHe);
        map.put("car_number", carCou);
        map.put("decide_money", carPay);
        map.put("unit_price", carPr);
        map.put("total_money", totalPay);
        map.put("signed_date", orderDa);
        map.put("to_cargo_date", deliveryDa);
        map.put("lift_car_location", getAddr);
        map.put("change_date", chDate);
        map.put("remark", rema);
        // An empty "more" is sent when only the add cell remains. Otherwise the value built by
        // commitImage is sent.
        map.put("more", mUris.size() > 1 ? moreImage : "");
        addSubscribe(RetrofitClient.getInstance().gService.saleChange(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {
                        hideProgress();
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
                })
        );
    }

    /**
     * Brand id from the brand picker (request 3). It stays null until that picker returns, and
     * changeSale then falls back to the contract's hmid.
     */
    private String brand_id;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely, and the superclass is called only for
        // successful ones.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The picker opens only from the add cell, so the last entry here is the null
                    // placeholder. It is dropped before the picked local paths are appended, then
                    // re-added if the grid still has room. For example, 5 images plus 7 picked
                    // give 12 entries with no add cell.
                    if (mUris.size() <= 12) mUris.remove(mUris.size() - 1);
                    mUris.addAll(Matisse.obtainPathResult(data));
                    if (mUris.size() < 12) {
                        mUris.add(null);
                    }
                    // The same mUris list is handed back to the adapter so the grid redraws with
                    // the new entries.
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
                    changeDate.setText(data.getStringExtra("date"));
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
