/*
 * Adds a vehicle brand and model entry with an optional remark and picture. Tapping the image
 * opens the Matisse picker under request code 101, which allows one JPEG or PNG or a camera shot.
 * onActivityResult hands the chosen path to commitImg, which uploads it at once and keeps the
 * result in mUpLoadImageResultBean and shows the thumbnail. The top bar's add button requires a
 * non-empty brand and then calls commitData. That posts the form, including the stored upload
 * result when one exists, and closes the screen on success.
 */
package com.dranorio.zyerp.allversion.carbrand.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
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

/**
 * 新增厂牌型号
 */

public class AddBrandActivity extends BaseActivity 
{
    @BindView(R.id.car_brand)
    EditText carBrand;
    @BindView(R.id.brand_remark)
    EditText brandRemark;
    @BindView(R.id.brand_img)
    ImageView brandImg;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    /**
     * brand and remark are filled from the trimmed inputs when the add button is tapped and read
     * by commitData.
     */
    private String brand;
    private String remark;
    /**
     * Null until an upload succeeds; a later successful upload replaces it, so only the most
     * recent picture is sent.
     */
    private UpLoadImageResultBean mUpLoadImageResultBean = null;

    @Override
    protected int getLayout() 
    {
        return R.layout.activity_add_brand;
    }

    @Override
    protected void initEventAndData() 
    {
        initTopBar();
    }

    private void initTopBar() 
    {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
                finish();
            }
        });
        topbar.setTitle("新增厂牌型号");
        TextView more = topbar.addRightTextButton("新增", R.id.add);
        more.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
                brand = carBrand.getText().toString().trim();
                remark = brandRemark.getText().toString().trim();
                // Only the brand is required; the remark may be empty.
                if (StringUtils.isEmpty(brand)) 
                {
                    showMsg("请输入厂牌型号");
                } else 
                {
                    commitData();
                }
            }
        });
    }

    private void commitData() 
    {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("hmname", brand);
        map.put("remark", remark);
        // With an image, "more" is the upload data's text wrapped in square brackets, so data
        // printing as X is sent as "[X]". Without one it is an empty string.
        if (mUpLoadImageResultBean != null) 
        {
            map.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        } else 
        {
            map.put("more", "");
        }
        addSubscribe(RetrofitClient.getInstance().gService.addBrand(map)
                .compose(RxUtil.<UnifiedBean>rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() 
                {
                    @Override
                    public void accept(UnifiedBean data) throws Exception 
                    {
                        hideProgress();
                        if (data.getCode() == 1) 
                        {
                            showMsg(data.getMsg());
                            finish();
                        }
                        else httpError(data.getCode(), data.getMsg());
                    }
                }, new Consumer<Throwable>() 
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception 
                    {
                        httpError();
                    }
                }));
    }

    @OnClick(R.id.brand_img)
    public void onClick(View view) 
    {
        switch (view.getId()) 
        {
            case R.id.brand_img:
                // The chain runs to forResult(101), and onActivityResult accepts only that code.
                Matisse.from(mContext)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))//照片视频全部显示MimeType.allOf()
                        .countable(true)//true:选中后显示数字;false:选中后显示对号
                        .maxSelectable(1)//可选的最大数
                        .capture(true)//选择照片时，是否显示拍照
                        .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同
                        .imageEngine(new GlideEngine())//图片加载方式
                        .forResult(101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current image and upload result
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 101) 
        {
            // maxSelectable(1) limits the result to one path, so the first entry is the chosen
            // file.
            final String imgPath = Matisse.obtainPathResult(data).get(0);
            commitImg(imgPath);
        }
    }

    private void commitImg(String imgPath) 
    {
        showProgress();
        File file = new File(imgPath);
        // The whole file becomes a multipart part named "file" that carries its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part mMultipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addSubscribe(RetrofitClient.getInstance().gService.uploadImage(mMultipartBody)
                .compose(RxUtil.<UpLoadImageResultBean>rxSchedulerHelper())
                .subscribe(new Consumer<UpLoadImageResultBean>() 
                {
                    @Override
                    public void accept(UpLoadImageResultBean data) throws Exception 
                    {
                        if (data.getCode() == 1) 
                        {
                            mUpLoadImageResultBean = data;
                            // The thumbnail URL is Constants.BASEURL_IMAGE plus the returned
                            // relative thumburl.
                            Glide.with((Activity) mContext)
                                    .load(Constants.BASEURL_IMAGE + data.getData().getThumburl())
                                    .placeholder(R.mipmap.no_image_2)
                                    .error(R.mipmap.jiazaishibai)
                                    .centerCrop()
                                    .crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(brandImg);
                            hideProgress();
                        } else {
                            httpError(data.getCode(), data.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() 
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception 
                    {
                        httpError();
                    }
                }));
    }
}
