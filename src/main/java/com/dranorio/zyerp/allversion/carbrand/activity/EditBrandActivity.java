/*
 * Edits one brand record whose id, name, remark and image JSON arrive as extras from the list
 * screen. getBrandInfo asks the server for the record and fills the name field, remark field and
 * image view. Tapping the image opens a picker for one JPEG or PNG (camera allowed); the chosen
 * path returns through request code 101 and commitImg uploads it, keeping the response in
 * mUpLoadImageResultBean. The top bar button rejects an empty name, then editData sends the
 * update, using the uploaded image if there is one and the incoming image JSON if not, and closes
 * the screen on success.
 */
package com.dranorio.zyerp.allversion.carbrand.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carbrand.model.BrandInfo;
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
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditBrandActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.brand_img)
    ImageView brandImg;
    @BindView(R.id.car_brand)
    EditText carBrand;
    @BindView(R.id.brand_remark)
    EditText brandRemark;

    /**
     * Stays null until an upload succeeds; editData checks it to decide which image JSON to send.
     */
    private UpLoadImageResultBean mUpLoadImageResultBean = null;
    /**
     * Trimmed field values captured by the top bar button and read by editData.
     */
    private String mBrand, mRemark;

    /**
     * Values from the launching intent. more is the stored image JSON, parsed here for display and
     * sent back unchanged when no new image is uploaded.
     */
    private String brandId, hmname, remark, more;
    /**
     * Result of parsing more in getBrandInfo.
     */
    private ImageUrlBean imageUrlBean;


    @Override
    protected int getLayout() {
        return R.layout.activity_edit_brand;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
    }

    private void initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle("修改厂牌型号");
        topbar.addRightTextButton("修改", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a name of only spaces counts as empty and is rejected.
                mBrand = carBrand.getText().toString().trim();
                mRemark = brandRemark.getText().toString().trim();
                if (StringUtils.isEmpty(mBrand)) {
                    showMsg("请输入厂牌型号");
                } else {
                    editData();
                }
            }
        });
        // Extras are read before getBrandInfo, which sends them with the request.
        brandId = getIntent().getStringExtra("brandId");
        hmname = getIntent().getStringExtra("hmname");
        remark = getIntent().getStringExtra("remark");
        more = getIntent().getStringExtra("more");
        getBrandInfo();

    }

    @OnClick(R.id.brand_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brand_img:
                // Allows only JPEG and PNG, one selection, and camera capture through the app's
                // file provider. The request code 101 is the one onActivityResult checks.
                Matisse.from(mContext)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                        .imageEngine(new GlideEngine())
                        .forResult(101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 101 is handled; a cancel keeps whatever image state was
        // already there.
        if (resultCode == RESULT_OK && requestCode == 101) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            // The picker allows a single selection, so the first path is the chosen image.
            commitImg(mSelected.get(0));
        }
    }

    private void commitImg(String imagePath) {

        showProgress();
        File file = new File(imagePath);
        // The file is sent as a multipart part named "file" that carries the file's own name.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        /**
         * 上传图片的返回数据
         */
        addSubscribe(RetrofitClient.getInstance().gService.uploadImage(formData)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UpLoadImageResultBean>() {
                    @Override
                    public void accept(UpLoadImageResultBean upLoadImageResultBean) throws Exception {
                        if (upLoadImageResultBean.getCode() == 1) {
                            // The response is kept for editData, and its thumbnail is shown with
                            // disk caching off so a reused url is fetched again.
                            mUpLoadImageResultBean = upLoadImageResultBean;
                            Glide.with((Activity) mContext)
                                    .load(Constants.BASEURL_IMAGE + upLoadImageResultBean.getData().getThumburl())
                                    .placeholder(R.mipmap.no_image_2)
                                    .error(R.mipmap.jiazaishibai)
                                    .centerCrop()
                                    .crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(brandImg);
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
                }));

    }

    /**
     * Shows the load-failure drawable. Used when stored image JSON parses to null or throws.
     */
    private void noImage() {
        Glide.with(mContext).load(R.mipmap.jiazaishibai).placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(brandImg);
    }

    /**
     * Requests the record by brandId, also sending the company id and the values passed in by the
     * list screen.
     */
    private void getBrandInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("hmname", hmname);
        map.put("remark", remark);
        map.put("more", more);
        addSubscribe(RetrofitClient.getInstance().gService.getBrand(brandId, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BrandInfo>() {
                    @Override
                    public void accept(BrandInfo brandInfo) throws Exception {
                        if (brandInfo.getCode() == 1) {
                            carBrand.setText(brandInfo.getData().getHmname());
                            brandRemark.setText(brandInfo.getData().getRemark());
                            //图片
                            if (!brandInfo.getData().getMore().equals("")) {
                                try {
                                    // Wrapped the same way as on the list screen so Gson fills the
                                    // data list. Only the first entry's thumbnail is loaded; a
                                    // parse error or an empty list throws and falls back to
                                    // noImage.
                                    String imgdata = "{\"data\":" + brandInfo.getData().getMore() + "}";
                                    imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                                    if (imageUrlBean != null) {
                                        Glide.with((Activity) mContext)
                                                .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl())
                                                .placeholder(R.mipmap.no_image_2)
                                                .error(R.mipmap.jiazaishibai)
                                                .centerCrop()
                                                .crossFade()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .into(brandImg);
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
                                        .centerCrop()
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(brandImg);
                            }


                        } else {
                            httpError(brandInfo.getCode(), brandInfo.getMsg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));
    }

    private void editData() {
        showProgress();
        Map<String, String> param = new HashMap<>();
        // Sends the company id and the trimmed name and remark captured on the button press.
        param.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        param.put("hmname", mBrand);
        param.put("remark", mRemark);
        if (mUpLoadImageResultBean != null) {
            // A new image is saved as a one-element JSON array built from the upload data's
            // toString, the same array shape that the read side wraps. Without a new upload the
            // current images are sent again.
            param.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        } else {
            param.put("more", more);
        }
        // On success the screen finishes; the list screen's onStart then reloads page 1.
        addSubscribe(RetrofitClient.getInstance().gService.editBrand(brandId, param)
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
                        httpError();
                    }
                }));
    }
}
