/*
 * Collects a new part's details on one screen and posts them to the server through partsAdd. If
 * the launching intent carries a "first" extra, most rows and their separators are hidden and only
 * the name is required. Otherwise the name, supplier, specification, unit price and unit are all
 * required. Picking an image uploads it straight away through uploadImage and keeps the result so
 * commitData can send it in the "more" field. Choosing a supplier comes back through
 * onActivityResult and fills supplierId, which commitData also sends.
 */
package com.dranorio.zyerp.allversion.parts.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierActivity;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.upload.UpLoadImageResultBean;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PartsAddActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.parts_number)
    EditText partsNumber;
    @BindView(R.id.parts_name)
    EditText partsName;
    @BindView(R.id.specification)
    EditText specification;
    @BindView(R.id.measurement)
    TextView measurement;
    @BindView(R.id.up_limit)
    EditText upLimit;
    @BindView(R.id.down_limit)
    EditText downLimit;
    @BindView(R.id.unit_price)
    EditText unitPrice;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.parts_img)
    ImageView partsImg;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.supplier_ll)
    LinearLayout supplierLl;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.number)
    LinearLayout number;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.spe_ll)
    LinearLayout speLl;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.price_ll)
    LinearLayout priceLl;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.stork_ll)
    LinearLayout storkLl;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.remark_ll)
    LinearLayout remarkLl;
    @BindView(R.id.view6)
    View view6;
    /**
     * Snapshots of the form, refreshed by the add button before validation and read by commitData.
     * rmk and supp stay null until the first tap, and parentid is set once in initEventAndData.
     */
    private String partsNum = "";
    private String partsNa = "";
    private String specificat = "";
    private String unitPri = "";
    private String measure = "";
    private String up = "";
    private String down = "";
    private String rmk;
    private String supp;
    private String parentid;
    /**
     * Holds the last successful upload. Null means no image was picked, which commitData turns
     * into an empty "more" value. A later successful pick replaces it.
     */
    private UpLoadImageResultBean mUpLoadImageResultBean = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_add;
    }

    /**
     * Sets the form up once: a "first" extra trims it down to the name row, the top bar gets back
     * and add buttons, and parentid is resolved from the intent.
     */
    @Override
    protected void initEventAndData() {
        // Only presence matters here, so any non-null "first" value, even an empty one, hides the
        // rows. The add handler repeats the same test to choose the lighter validation, so both
        // tests must stay in step.
        if (getIntent().getStringExtra("first") != null) {
            this.supplierLl.setVisibility(View.GONE);
            this.number.setVisibility(View.GONE);
            this.speLl.setVisibility(View.GONE);
            this.priceLl.setVisibility(View.GONE);
            this.storkLl.setVisibility(View.GONE);
            this.remarkLl.setVisibility(View.GONE);
            this.view1.setVisibility(View.GONE);
            this.view2.setVisibility(View.GONE);
            this.view3.setVisibility(View.GONE);
            this.view4.setVisibility(View.GONE);
            this.view5.setVisibility(View.GONE);
            this.view6.setVisibility(View.GONE);
        }


        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle("添加配件");
        topbar.addRightTextButton("添加", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is re-read on each tap, so a retry after a failed check sees the
                // latest edits. Measurement and supplier are filled by pickers and are not
                // trimmed.
                partsNum = partsNumber.getText().toString().trim();
                partsNa = partsName.getText().toString().trim();
                supp = supplier.getText().toString();
                specificat = specification.getText().toString().trim();
                unitPri = unitPrice.getText().toString().trim();
                measure = measurement.getText().toString();
                up = upLimit.getText().toString().trim();
                down = downLimit.getText().toString().trim();
                rmk = remark.getText().toString().trim();

                // Checks run in order and stop at the first blank field, so each tap shows a
                // single message. Number, limits and remark are never required.
                if (getIntent().getStringExtra("first") != null) {
                    if (StringUtils.isEmpty(partsNa)) {
                        showMsg("请输入配件名称");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(partsNa)) {
                        showMsg("请输入配件名称");
                        return;
                    }
                    if (StringUtils.isEmpty(supp)) {
                        showMsg("请选择供应商");
                        return;
                    }
                    if (StringUtils.isEmpty(specificat)) {
                        showMsg("请输入规格型号");
                        return;
                    }
                    if (StringUtils.isEmpty(unitPri)) {
                        showMsg("请输入单价");
                        return;
                    }
                    if (StringUtils.isEmpty(measure)) {
                        showMsg("请选择计量单位");
                        return;
                    }
                }
                commitData();
            }
        });
        // Prefers "id" over "partsid". If both are missing, parentid stays null and commitData
        // sends an empty string instead.
        parentid=getIntent().getStringExtra("id")==null?getIntent().getStringExtra("partsid"):getIntent().getStringExtra("id");

    }

    @OnClick({R.id.measurement, R.id.parts_img, R.id.supplier})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.measurement:
                // The unit list is rebuilt each time the dialog opens. state keeps the last chosen
                // index and starts at 0, so the first unit is pre-checked even while the field is
                // still blank.
                stateIndex = new String[]{"个", "米", "件", "公斤", "吨", "条", "只", "根", "箱", "桶"};
                new QMUIDialog.CheckableDialogBuilder(mContext)
                        .setCheckedIndex(state)
                        .addItems(stateIndex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                measurement.setText(stateIndex[which]);
                                state = which;
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.parts_img:
                // Lets the user pick or shoot a single JPEG or PNG, with camera captures stored
                // through the given file provider authority. The path comes back in
                // onActivityResult under request code 101.
                Matisse.from(mContext)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                        .imageEngine(new GlideEngine())
                        .forResult(101);
                break;
            case R.id.supplier:
                // Passes the "return" extra to SupplierActivity. The chosen id and name come back
                // under request code 1.
                startActivityForResult(new Intent(mContext, SupplierActivity.class).putExtra("return", "return"), 1);
                break;

        }
    }

    private String[] stateIndex;

    private int state = 0;

    /**
     * Builds the form map from the snapshots and posts it. Code 1 shows the server message and
     * closes the screen; any other code goes to httpError with the server code and message.
     */
    private void commitData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("parentid", parentid==null?"":parentid);
        // supplierId stays "" until a supplier is picked, and that is always the case in "first"
        // mode because the supplier row is hidden.
        map.put("spid", supplierId);
        map.put("parts_no", partsNum);
        map.put("parts_name", partsNa);
        map.put("specification", specificat);
        map.put("metering", measure);
        map.put("unit_price", unitPri);
        map.put("upper_limit", up);
        map.put("lower_limit", down);
        map.put("remark", rmk);
        // The upload data's string form is wrapped in square brackets, so a data string X is sent
        // as "[X]".
        if (mUpLoadImageResultBean != null) {
            map.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        } else {
            map.put("more", "");
        }

        // The request runs through RxUtil.rxSchedulerHelper, and the subscription is registered
        // with addSubscribe, which manages its lifetime.
        addSubscribe(RetrofitClient.getInstance().gService.partsAdd(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {

                        hideProgress();

                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            finish();
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport or parsing failure ends up here and uses the no-argument
                        // httpError, without a server code.
                        httpError();
                    }
                })
        );
    }

    private String supplierId = "";

    /**
     * Results are routed only when resultCode is RESULT_OK. A cancelled pick leaves the current
     * supplier and image as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    supplierId = data.getStringExtra("spId");
                    supplier.setText(data.getStringExtra("spName"));
                    break;
                case 101:
                    // Only the first path is used, which matches maxSelectable(1) in the picker.
                    commitImg(Matisse.obtainPathResult(data).get(0));
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the file as a multipart part named "file". On code 1, it stores the result and shows
     * the thumbnail found at Constants.BASEURL_IMAGE followed by the returned thumb url.
     */
    private void commitImg(String path) {
        showProgress();
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part file1 =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        addSubscribe(RetrofitClient.getInstance().gService.uploadImage(file1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UpLoadImageResultBean>() {
                    @Override
                    public void accept(UpLoadImageResultBean upLoadImageResultBean) throws Exception {
                        if (upLoadImageResultBean.getCode() == 1) {
                            mUpLoadImageResultBean = upLoadImageResultBean;
                            Glide.with((Activity) mContext)
                                    .load(Constants.BASEURL_IMAGE + upLoadImageResultBean.getData().getThumburl())
                                    .placeholder(R.mipmap.no_image_2)
                                    .error(R.mipmap.jiazaishibai)
                                    .centerCrop()
                                    .crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(partsImg);
                            hideProgress();
                        } else {
                            httpError(upLoadImageResultBean.getCode(), upLoadImageResultBean.getMsg());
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
