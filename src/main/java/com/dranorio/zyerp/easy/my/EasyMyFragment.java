/*
 * Profile screen that fetches the current user's data from the server, shows the avatar, the
 * mobile number and the stored company name, and opens the other account screens from a single
 * click handler. initUserData runs from lazyLoad and again on each onStart while isVisible is set,
 * and it keeps the last good response in mUserDataBean1 for the full-size avatar view. Changing
 * the avatar is a chain: selectImage asks Matisse for one image with request code 103,
 * onActivityResult passes it to cropRawPhoto, the UCrop result comes back under REQUEST_CROP, and
 * upLoadImg uploads it, saves it as the user's avatar and reloads the profile.
 */
package com.dranorio.zyerp.easy.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.account.AccountMainActivity;
import com.dranorio.zyerp.allversion.aftersales.ssuper.AfterSaleSuperActivity;
import com.dranorio.zyerp.allversion.carbrand.activity.CarBrandActivity;
import com.dranorio.zyerp.allversion.cartype.CarTypeActivity;
import com.dranorio.zyerp.allversion.client.activity.ClientActivity;
import com.dranorio.zyerp.allversion.czr.CzrListActivity;
import com.dranorio.zyerp.allversion.role.RoleMainActivity;
import com.dranorio.zyerp.allversion.set.activity.SetActivity;
import com.dranorio.zyerp.allversion.user.FeedBackActivity;
import com.dranorio.zyerp.allversion.user.UserUpdateActivity;
import com.dranorio.zyerp.allversion.ywy.YwyListActivity;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.entrance.UserDataBean;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.BottomDialogFragment;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EasyMyFragment extends BaseFragment {
    @BindView(R.id.avatar)
    QMUIRadiusImageView mAvatar;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.telephone)
    RelativeLayout telephone;
    @BindView(R.id.company)
    TextView mCompany;
    @BindView(R.id.client)
    TextView client;
    @BindView(R.id.account)
    TextView mAccount;
    @BindView(R.id.account_img)
    ImageView mAccountImg;
    @BindView(R.id.account_click)
    RelativeLayout mAccountClick;
    @BindView(R.id.account_view)
    LinearLayout mAccountView;
    @BindView(R.id.jiaose)
    TextView mJiaose;
    @BindView(R.id.czr)
    TextView mCzr;
    @BindView(R.id.ywy)
    TextView ywy;
    @BindView(R.id.set)
    RelativeLayout set;
    /**
     * Tracks whether account_click has expanded the account panel; false means the next tap shows
     * mAccountView.
     */
    private boolean account_flag = false;

    /**
     * Last user data response with code 1. It stays null until the first success, and until then
     * the full-size avatar action does nothing.
     */
    private UserDataBean mUserDataBean1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_easy_my;
    }

    @Override
    protected void initEventAndData() {


    }

    @Override
    protected void lazyLoad() {
        initUserData();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Fetches the profile again on every start while visible, so data changed elsewhere shows
        // when the fragment returns to the foreground.
        if (isVisible) {
            initUserData();
        }
    }

    //获取用户信息
    private void initUserData() {

        //同步信息
        addSubscribe(RetrofitClient.getInstance().gService
                .getUserData()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(userDataBean -> {
                    // Clears the progress shown by upLoadImg, whose success ends with this reload.
                    hideProgress();
                    // Code 1 marks success. Any other code is passed with its message to
                    // httpError, and a network or parse failure reaches httpError() with no
                    // arguments.
                    if (userDataBean.getCode() == 1) {
                        LogUtils.i(Constants.BASEURL_IMAGE + userDataBean.getData().getAvatar());
                        mUserDataBean1 = userDataBean;
                        // With an empty avatar path nothing is loaded, so the view keeps whatever
                        // image it already shows.
                        if (!userDataBean.getData().getAvatar().equals("")) {
                            Glide.with(mContext)
                                    .load(Constants.BASEURL_IMAGE + userDataBean.getData().getAvatar())
                                    .error(R.mipmap.jiazaishibai)
                                    .centerCrop()
                                    .crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁止Glide缓存
                                    .into(mAvatar);
                        }

                        //保存必要信息
                        SPUtils.getInstance().put("name", userDataBean.getData().getUser_realname());
                        // The mobile number, not the real name, is shown in mUserName; the real
                        // name is only saved under the name preference key.
                        String user_mobile = userDataBean.getData().getMobile();
                        //电话未填写，提示
                        if (StringUtils.isEmpty(user_mobile)) {
                            mUserName.setText("未填写");
                        } else {
                            mUserName.setText(user_mobile);
                        }

                        // The company name is not taken from this response; it is read from the
                        // companyName preference key.
                        mCompany.setText(SPUtils.getInstance().getString("companyName"));

                    } else {
                        httpError(userDataBean.getCode(), userDataBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    /**
     * One handler serves every tappable row. Most ids just open an activity, while avatar,
     * account_click and telephone act in place.
     */
    @OnClick({R.id.userdata, R.id.avatar, R.id.feedback, R.id.telephone, R.id.set, R.id.client, R.id.aftersales, R.id.account_click, R.id.jiaose, R.id.account, R.id.czr, R.id.ywy, R.id.car_brand, R.id.car_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_brand:
                startActivity(new Intent(mContext, CarBrandActivity.class));
                break;
            case R.id.car_type:
                startActivity(new Intent(mContext, CarTypeActivity.class));
                break;
            case R.id.userdata:
                startActivity(new Intent(mContext, UserUpdateActivity.class));

                break;
            case R.id.avatar:
                // Opens a bottom sheet whose update callback starts the avatar change chain and
                // whose del callback shows the current avatar at full size.
                new BottomDialogFragment.Builder()
                        .setUpText("修改头像")
                        .setDownText("查看大图")
                        .setHideView(true)
                        .setOnClickListener(new BottomDialogFragment.OnDialogClickListener() {
                            @Override
                            public void update() {
                                selectImage();
                            }

                            @Override
                            public void del() {
                                // No avatar URL is known before the first successful load, so the
                                // viewer is not opened.
                                if (mUserDataBean1 == null) {
                                    return;
                                }
                                Intent intent = new Intent(mContext, ShowImageActivity.class);
                                List<String> strings = new ArrayList<>();
                                strings.add(Constants.BASEURL_IMAGE + mUserDataBean1.getData().getAvatar());

                                // ShowImageActivity receives the single full URL under the data
                                // extra; the cast works because strings was created as an
                                // ArrayList.
                                intent.putStringArrayListExtra("data", (ArrayList<String>) strings);
                                startActivity(intent);
                            }
                        })
                        .builder().show(getChildFragmentManager(), "bottom");
                break;
            case R.id.client:
                startActivity(new Intent(mContext, ClientActivity.class));

                break;
            case R.id.aftersales:
                startActivity(new Intent(mContext, AfterSaleSuperActivity.class));
                break;
            case R.id.account_click:
                // Toggles the account panel and its arrow. With the flag false, the panel is shown
                // with an up arrow and the flag becomes true; the next tap reverses both.
                if (account_flag) {
                    mAccountView.setVisibility(View.GONE);
                    mAccountImg.setImageResource(R.mipmap.jiantou_down_g);
                } else {
                    mAccountView.setVisibility(View.VISIBLE);
                    mAccountImg.setImageResource(R.mipmap.jiantou_up_g);
                }
                account_flag = !account_flag;
                break;
            case R.id.jiaose:
                startActivity(new Intent(mContext, RoleMainActivity.class));
                break;
            case R.id.account:
                startActivity(new Intent(mContext, AccountMainActivity.class));

                break;
            case R.id.czr:
                startActivity(new Intent(mContext, CzrListActivity.class));
                break;
            case R.id.ywy:
                //业务员信息
                startActivity(new Intent(mContext, YwyListActivity.class));
                break;
            case R.id.set:
                startActivity(new Intent(mContext, SetActivity.class));
                break;
            case R.id.telephone:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("联系客服")
                        .setMessage("免费电话：" + Constants.SERVICE_PHONE + "\n微信电话：13000000000")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("拨打电话", (dialog, index) -> {
                            dialog.dismiss();
                            // ACTION_DIAL only fills in the dialer with the service number and the
                            // user still places the call, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.SERVICE_PHONE));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        })
                        .show();

                break;
            case R.id.feedback:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
        }
    }

    /**
     * Request code 103 here must match the case in onActivityResult that forwards the picked image
     * to cropRawPhoto.
     */
    private void selectImage() {
        Matisse.from(mActivity)
                //只展示JPEG和PNG图片
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                //限选一张
                .maxSelectable(1)
                //启用拍照，并指定authority:路径
                //如需使用拍照功能，请设置拍照权限
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                //加载引擎
                .imageEngine(new GlideEngine())
                //回调标志
                .forResult(103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e(requestCode);
        LogUtils.e(resultCode);

        // A UCrop error is checked before the request code, so any crop failure shows a toast.
        // RESULT_ERROR differs from RESULT_OK, so the switch below is then skipped.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            LogUtils.e("" + cropError);
            showMsg("图片剪裁失败");
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {


                case UCrop.REQUEST_CROP:
                    //剪切
                    LogUtils.e(UCrop.getOutput(data).getPath());
                    // The uploaded path is the cropped JPEG that cropRawPhoto created under
                    // SAVE_REAL_PATH.
                    Uri output = UCrop.getOutput(data);
                    //上传图片
                    upLoadImg(output.getPath());

                    break;
                case 103:
                    // maxSelectable(1) means the result holds one URI, so only the first is
                    // cropped.
                    cropRawPhoto(Matisse.obtainResult(data).get(0));
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 剪切图片
     *
     * @param uri 原图
     */
    public void cropRawPhoto(Uri uri) {

        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        //压缩质量
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);//选择裁剪框的大小是否可变


        // Each crop writes a new file named from System.currentTimeMillis(), so two crops made in
        // different milliseconds never share a file.
        File file = new File(Constants.SAVE_REAL_PATH, System.currentTimeMillis() + ".jpg");
        //如果文件创建成功才继续
        if (FileUtils.createOrExistsFile(file)) {
            // The crop is limited to a square of at most 200 by 200 pixels. When the file cannot
            // be created, the method returns with no message and the avatar stays unchanged.
            UCrop.of(uri, Uri.fromFile(file))
                    .withAspectRatio(1, 1)//剪切框比例
                    .withMaxResultSize(200, 200)
                    .withOptions(options)
                    .start(getActivity());
        }
    }


    //图片上传
    private void upLoadImg(String url) {
        // The progress shown here is hidden when initUserData's success callback runs after the
        // avatar is saved.
        showProgress();
        File file = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field name file, with the local file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);


        addSubscribe(
                RetrofitClient.getInstance().gService
                        .uploadImage(body)
                        .flatMap(upLoadImageResultBean -> {
                            // Only a successful upload continues: its thumburl becomes the avatar
                            // value sent to userUpData in a second request.
                            if (upLoadImageResultBean.getCode() == 1) {
                                Map<String, String> map = new HashMap<>();

                                map.put("avatar", upLoadImageResultBean.getData().getThumburl());
                                return RetrofitClient.getInstance().gService.userUpData(map);

                            } else {
                                // On a failed upload, httpError reports the server message; the
                                // thrown exception then ends the chain in the throwable handler,
                                // which calls httpError() a second time.
                                httpError(upLoadImageResultBean.getCode(), upLoadImageResultBean.getMsg());
                                //截断流程
                                throw new Exception();
                            }

                        })
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(unifiedBean -> {
                            // After the avatar is saved, the profile is fetched again, which
                            // reloads the image and hides the progress.
                            if (unifiedBean.getCode() == 1) {
                                //刷新头像
                                initUserData();

                            } else {
                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            }
                        }, throwable -> {
                            httpError();
                        })
        );

    }


}
