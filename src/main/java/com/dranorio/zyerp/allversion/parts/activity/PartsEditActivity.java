/*
 * Loads one part record by the "id" intent extra into an edit form, lets the user change its
 * fields, unit, supplier and picture, and posts the edited values back under the same id.
 * initEventAndData wires the top bar and then calls getParts, whose response fills the views and
 * seeds supplierId and more. Picking a supplier or uploading a picture through onActivityResult
 * replaces those seeds. The save button copies the views into the string fields and calls
 * editData, which sends them together with supplierId, more and any upload result. Each network
 * call shows progress before it starts.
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
import com.dranorio.zyerp.allversion.parts.model.PartsInfo;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierActivity;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;
import com.dranorio.zyerp.utils.upload.UpLoadImageResultBean;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Describe:  修改配件
 */
public class PartsEditActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.parts_number)
    EditText partsNumber;
    @BindView(R.id.parts_name)
    EditText partsName;
    @BindView(R.id.specification)
    EditText specification;
    @BindView(R.id.unit_price)
    EditText unitPrice;
    @BindView(R.id.measurement)
    TextView measurement;
    @BindView(R.id.up_limit)
    EditText upLimit;
    @BindView(R.id.down_limit)
    EditText downLimit;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.parts_img)
    ImageView partsImg;
    /**
     * Snapshot of the form taken by the save button just before editData runs; editData reads
     * these strings rather than the views, so they must be filled first.
     */
    private String partsNum, partsNa, specificat, measure, unitPri, up, down,rmk;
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

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_add;
    }

    @Override
    protected void initEventAndData() {
        // When the caller passes any non-null "first" extra, six field rows and their six dividers
        // are hidden; the save handler still reads every field, so hidden fields are sent with
        // whatever getParts loaded into them.
        if (getIntent().getStringExtra("first")!=null){
            supplierLl.setVisibility(View.GONE);
            number.setVisibility(View.GONE);
            speLl.setVisibility(View.GONE);
            priceLl.setVisibility(View.GONE);
            storkLl.setVisibility(View.GONE);
            remarkLl.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
        }
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle("修改配件信息");
        // The id R.id.add only tags the top-bar button; its listener is attached here directly and
        // does not go through onClick below.
        topbar.addRightTextButton("保存", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partsNum = partsNumber.getText().toString().trim();
                partsNa = partsName.getText().toString().trim();
                specificat = specification.getText().toString().trim();
                unitPri = unitPrice.getText().toString().trim();
                measure = measurement.getText().toString();
                up = upLimit.getText().toString().trim();
                down = downLimit.getText().toString().trim();
                rmk = remark.getText().toString().trim();
                // Only the part name is required: an empty or whitespace-only name (trimmed above)
                // stops the save with a message, while every other field may be sent as an empty
                // string.
                if (StringUtils.isEmpty(partsNa)) {
                    showMsg("请输入配件名称");
                } else {
                    editData();
                }
            }
        });
        // The form is prefilled asynchronously after the listeners are attached, so a save pressed
        // before the response arrives sends the views' current contents with supplierId and more
        // still empty.
        getParts();
    }

    /**
     * Shared click handler for the measurement, image and supplier views, dispatched by view id.
     */
    @OnClick({R.id.measurement, R.id.parts_img,R.id.supplier})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supplier://选择供应商
                // Request code 1 is matched in onActivityResult, which reads "spId" and "spName"
                // from the returned intent.
                startActivityForResult(new Intent(mContext, SupplierActivity.class).putExtra("return", "return"), 1);
                break;
            case R.id.measurement:
                // The unit list is rebuilt on each open and kept in a field because the item
                // listener reads it by index; choosing index 2 shows the third unit, stores 2 in
                // state, and the dialog reopens with that item checked.
                stateIndex = new String[]{"个", "米", "毫米", "千克", "吨"};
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
            case R.id.parts_img://配件图片
                // The picker allows only JPEG and PNG, at most one item, plus a camera option
                // whose photos are written through the given FileProvider authority; request code
                // 101 leads to commitImg via onActivityResult.
                Matisse.from(mContext)
                        .choose(MimeType.of(MimeType.JPEG,MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                        .imageEngine(new GlideEngine())
                        .forResult(101);
                break;
        }

    }

    /**
     * Set only when an upload succeeds; while non-null, editData sends its data instead of the
     * loaded more value, and a later successful upload replaces it.
     */
    private UpLoadImageResultBean mUpLoadImageResultBean = null;
    /**
     * Checked index of the unit dialog; it starts at 0, is not derived from the loaded metering
     * text, and changes only when a unit is chosen.
     */
    private int state = 0;
    private String[] stateIndex;
    /**
     * The loaded part's supplier until another is picked on this screen.
     */
    private String supplierId="";
    /**
     * The loaded part's images, sent again when no new one is uploaded.
     */
    private String more = "";

    //修改配件
    private void editData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is the int stored under "companyId" in SPUtils' default preferences, sent
        // as text.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        // parentid comes from the caller's "parentId" extra, not from the loaded record.
        map.put("parentid", getIntent().getStringExtra("parentId"));
        map.put("spid",supplierId);
        map.put("parts_no", partsNum);
        map.put("parts_name", partsNa);
        map.put("specification", specificat);
        map.put("metering", measure);
        map.put("unit_price", unitPri);
        map.put("upper_limit", up);
        map.put("lower_limit", down);
        map.put("remark", rmk);
        // "more" is a JSON array string, the same form getParts parses back. Wrapping the upload's
        // data in brackets gives a one-element array, and it depends on its toString() yielding
        // the object's JSON text. Without an upload on this screen the loaded images are sent.
        if (mUpLoadImageResultBean != null) {
            map.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        } else {
            map.put("more", more);
        }
        // The part id is passed as its own argument and the rest as the map; code 1 shows the
        // server message and closes the screen, while any other code or a thrown error goes to
        // httpError.
        addSubscribe(RetrofitClient.getInstance().gService.partsEdit(getIntent().getStringExtra("id"), map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean entity) throws Exception {
                        hideProgress();
                        if (entity.getCode() == 1) {
                            showMsg(entity.getMsg());
                            finish();
                        } else {
                            httpError(entity.getCode(), entity.getMsg());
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
     * Image list parsed from the loaded part's more value; only its first entry is displayed.
     */
    private ImageUrlBean imageUrlBean;

    //获取配件
    private void getParts() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        addSubscribe(RetrofitClient.getInstance().gService.partsGet(getIntent().getStringExtra("id"), map)
                .compose(RxUtil.<PartsInfo>rxSchedulerHelper())
                .subscribe(new Consumer<PartsInfo>() {
                    @Override
                    public void accept(PartsInfo partsInfo) throws Exception {
                        hideProgress();
                        if (partsInfo.getCode() == 1) {
                            // Values prefixed with "" are turned into Strings for setText; for
                            // supplier name and spid a null value would become the text "null".
                            partsNumber.setText(partsInfo.getData().getParts_no());
                            partsName.setText(partsInfo.getData().getParts_name());
                            specification.setText(partsInfo.getData().getSpecification());
                            unitPrice.setText("" + partsInfo.getData().getUnit_price());
                            measurement.setText(partsInfo.getData().getMetering());
                            upLimit.setText("" + partsInfo.getData().getUpper_limit());
                            downLimit.setText("" + partsInfo.getData().getLower_limit());
                            remark.setText(partsInfo.getData().getRemark());
                            supplier.setText("" + partsInfo.getData().getSupplier_name());
                            supplierId = "" + partsInfo.getData().getSpid();
                            more = partsInfo.getData().getMore();
                            if (!partsInfo.getData().getMore().equals("")) {
                                try {
                                    // more holds a bare JSON array, so it is wrapped as the value
                                    // of a data key to match ImageUrlBean, turning [{…},{…}] into
                                    // {"data":[{…},{…}]}; a parse error or an empty array, where
                                    // get(0) throws, lands in the catch and shows noImage, as does
                                    // a null bean.
                                    String data = "{\"data\":" + partsInfo.getData().getMore() + "}";
                                    imageUrlBean = GsonUtil.GsonToBean(data, ImageUrlBean.class);
                                    if (imageUrlBean != null) {
                                        // Disk caching is off, so the thumbnail is fetched again
                                        // each time the screen loads.
                                        Glide.with((Activity) mContext)
                                                .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl())
                                                .placeholder(R.mipmap.no_image_2)
                                                .error(R.mipmap.jiazaishibai)
                                                .centerCrop()
                                                .crossFade()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(partsImg);
                                    } else {
                                        noImage();
                                    }
                                } catch (Exception e) {
                                    noImage();
                                }
                            } else {
                                // An empty more shows the no-image picture itself, whereas noImage
                                // shows the load-failure picture.
                                Glide.with((Activity) mContext)
                                        .load(R.mipmap.no_image_2)
                                        .placeholder(R.mipmap.no_image_2)
                                        .error(R.mipmap.jiazaishibai)
                                        .centerCrop()
                                        .crossFade()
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
     * Puts the load-failure picture into partsImg, used when the stored image list can't be read
     * or yields no bean.
     */
    private void noImage() {
        Glide.with(mContext)
                .load(R.mipmap.jiazaishibai)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(partsImg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous supplier and picture stay in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://选择供应商
                    // Replaces the loaded supplier id; editData sends this one from now on.
                    supplierId = data.getStringExtra("spId");
                    supplier.setText(data.getStringExtra("spName"));
                    break;
                case 101:
                    // The picker was limited to one item, so the first path is the chosen file; it
                    // is uploaded at once, not at save time.
                    commitImg(Matisse.obtainPathResult(data).get(0));
                    break;
            }
        }
    }

    //上传图片
    private void commitImg(String path) {
        showProgress();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes up as a multipart form field named "file", carrying the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addSubscribe(RetrofitClient.getInstance().gService.uploadImage(part)
                .compose(RxUtil.<UpLoadImageResultBean>rxSchedulerHelper())
                .subscribe(new Consumer<UpLoadImageResultBean>() {
                    @Override
                    public void accept(UpLoadImageResultBean listEntity) throws Exception {
                        // On success the result is kept for editData and its thumbnail replaces
                        // the current picture; the part record itself changes on the server only
                        // when saved.
                        if (listEntity.getCode() == 1) {
                            mUpLoadImageResultBean = listEntity;
                            Glide.with((Activity) mContext)
                                    .load(Constants.BASEURL_IMAGE + listEntity.getData().getThumburl())
                                    .placeholder(R.mipmap.no_image_2)
                                    .error(R.mipmap.jiazaishibai)
                                    .centerCrop()
                                    .crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(partsImg);
                            hideProgress();
                        } else {
                            httpError(listEntity.getCode(), listEntity.getMsg());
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
