/*
 * Lets the user create a new car type or edit an existing one, with an optional image. Whether the
 * launching Intent carries any extras decides the mode. In edit mode, "ctid" is read, the current
 * name, remark and first image are loaded, and the top-bar button calls updateCarType. In add
 * mode, the button calls addCarType and then opens ProcessListActivity with the new id. Tapping
 * the image opens a Matisse picker; the chosen file comes back through onActivityResult and is
 * uploaded by commitImg. Its result is kept in mUpLoadImageResultBean, which both submit paths
 * send as "more".
 */
package com.dranorio.zyerp.allversion.cartype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.dranorio.zyerp.allversion.produce.process.ProcessListActivity;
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

public class CarTypeAddActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_leixing)
    EditText mEtLeixing;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.img)
    ImageView mImg;
    /**
     * Holds the last successful upload result; while it is null, save and commit leave the "more"
     * key out of the request entirely.
     */
    private UpLoadImageResultBean mUpLoadImageResultBean = null;
    /**
     * Set only in edit mode and used as the record id by getData and save; it stays null in add
     * mode.
     */
    private String mCtid;

    @Override
    protected int getLayout() {
        return R.layout.activity_car_type_add;
    }

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        // Any extras bundle selects edit mode, even one without "ctid", in which case
        // Bundle.getString leaves mCtid null.
        if (extras != null) {
            mCtid = extras.getString("ctid");
            initTopBar2();
        } else {
            initTopBar();
        }
    }

    private void initTopBar2() {
        mTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarTypeAddActivity.this.finish();
            }
        });
        mTopbar.setTitle("编辑车辆类型");

        mTopbar.addRightTextButton("保存", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // The existing values are loaded after the toolbar is built, so the fields fill in once
        // the request returns.
        getData();
    }

    private void getData() {
        addSubscribe(RetrofitClient.getInstance().gService.getCarTypeData("" + mCtid, "" + SPUtils.getInstance().getInt("companyId"))
                .compose(RxUtil.<CarTypeItemData>rxSchedulerHelper())
                .subscribe(new Consumer<CarTypeItemData>() {
                    @Override
                    public void accept(CarTypeItemData carTypeItemData) throws Exception {
                        hideProgress();
                        if (carTypeItemData.getCode() == 1) {
                            mEtLeixing.setText("" + carTypeItemData.getData().getCar_type_name());
                            mEtNote.setText("" + carTypeItemData.getData().getRemark());
                            // An empty or null "more" string means the record has no image, so
                            // only a message is shown.
                            if (!StringUtils.isEmpty(carTypeItemData.getData().getMore())) {
                                // "more" holds a bare JSON array; wrap it so it parses as ImageUrlBean
                                String imgdata = "{\"data\":" + carTypeItemData.getData().getMore() + "}";
                                ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                                if (imageUrlBean != null) {
                                    // Only the first entry of the parsed list is displayed,
                                    // prefixed with the image base URL; disk caching is disabled,
                                    // so Glide fetches it again on each load.
                                    Glide.with((Activity) mContext).load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                                            .placeholder(R.mipmap.no_image_2).error(R.mipmap.jiazaishibai).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE).into(mImg);
                                } else {
                                    showMsg("暂无图片");
                                }
                            } else {
                                showMsg("暂无图片");
                            }
                        } else {
                            httpError(carTypeItemData.getCode(), carTypeItemData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));

    }

    private void save() {
        // Sends the same field set as commit, with "specification" always empty, against the
        // record identified by mCtid.
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("car_type_name", mEtLeixing.getText().toString());
        map.put("specification", "");
        map.put("remark", mEtNote.getText().toString());
        if (mUpLoadImageResultBean != null) {
            // Wrapping the upload data in brackets gives "more" the array-shaped form that getData
            // later wraps as {"data": ...} and parses.
            map.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        }
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.updateCarType(mCtid, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {
                        // Progress is hidden and the screen is closed only on code 1; any other
                        // code goes to httpError with the server's code and message.
                        if (unifiedBean.getCode() == 1) {
                            hideProgress();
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

    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarTypeAddActivity.this.finish();
            }
        });
        mTopbar.setTitle("新增车辆类型");

        mTopbar.addRightTextButton("下一步", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                commit();

            }
        });
    }

    private void commit() {
        // Builds the same form as save, but posts it as a new record with no id.
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("car_type_name", mEtLeixing.getText().toString());
        map.put("specification", "");
        map.put("remark", mEtNote.getText().toString());
        if (mUpLoadImageResultBean != null) {
            map.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        }
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.addCarType(map).compose(RxUtil.<CarTypeAddBean>rxSchedulerHelper())
                .subscribe(new Consumer<CarTypeAddBean>() {
                    @Override
                    public void accept(CarTypeAddBean carTypeAddBean) throws Exception {
                        hideProgress();
                        if (carTypeAddBean.getCode() == 1) {
                            // The new record's id is passed under "ctid", the same key this
                            // activity reads to enter edit mode, and this screen is closed so Back
                            // does not return to the add form.
                            Intent intent = new Intent(mContext, ProcessListActivity.class);
                            intent.putExtra("ctid", carTypeAddBean.getData().getCtid());
                            startActivity(intent);
                            finish();
                        } else {
                            httpError(carTypeAddBean.getCode(), carTypeAddBean.getMsg());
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
     * Uploads one local file as a multipart part named "file". On success, it stores the result
     * for the next save or commit and shows its thumbnail.
     */
    private void commitImg(String filePath) {
        showProgress();
        File file = new File(filePath);
        // The whole file is sent as the body with a generic multipart media type; the file name
        // becomes the part's filename.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addSubscribe(RetrofitClient.getInstance().gService.uploadImage(file1).compose(RxUtil.<UpLoadImageResultBean>rxSchedulerHelper())
                .subscribe(new Consumer<UpLoadImageResultBean>() {
                    @Override
                    public void accept(UpLoadImageResultBean upLoadImageResultBean) throws Exception {
                        if (upLoadImageResultBean.getCode() == 1) {
                            // Only a code 1 result replaces the stored upload, so a failed upload
                            // keeps any earlier image for submission.
                            mUpLoadImageResultBean = upLoadImageResultBean;
                            // The preview uses the thumbnail URL from the upload, whereas getData
                            // displays the stored full "url" entry.
                            Glide.with((Activity) mContext).load(Constants.BASEURL_IMAGE + upLoadImageResultBean.getData().getThumburl())
                                    .placeholder(R.mipmap.no_image_2).error(R.mipmap.jiazaishibai).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE).into(mImg);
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
     * Opens a picker limited to one JPEG or PNG, with camera capture saved through the app's file
     * provider; request code 101 must match the check in onActivityResult.
     */
    @OnClick(R.id.img)
    public void onViewClicked() {
        Matisse.from(mContext)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                .imageEngine(new GlideEngine())
                .forResult(101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled picker returns a non-OK result and is ignored, so nothing is uploaded.
        if (resultCode == RESULT_OK) {

            if (requestCode == 101) {

                // With maxSelectable(1), a successful pick yields one path, so index 0 is the
                // chosen image.
                List<String> mSelectedPath = Matisse.obtainPathResult(data);

                commitImg(mSelectedPath.get(0));
            }
        }
    }
}
