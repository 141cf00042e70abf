/*
 * Shows a form for one production process step (name, the mEtTianshu number, remark and one image)
 * and serves four modes chosen by the "type" extra: plain add, plain edit, add under a plan, and
 * edit under a plan. initEventAndData reads the extras and wires the top bar's right button to the
 * matching submit method, and the edit modes first load the record into the fields. Tapping the
 * image opens a picker, and onActivityResult uploads the chosen file through commitImg. The upload
 * result kept in mUpLoadImageResultBean is then included by whichever submit method runs. Every
 * request is registered with addSubscribe after RxUtil.rxSchedulerHelper sets its scheduling.
 */
package com.dranorio.zyerp.allversion.produce.process;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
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
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;
import com.dranorio.zyerp.utils.upload.UpLoadImageResultBean;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProcessAddActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_tianshu)
    EditText mEtTianshu;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.img)
    ImageView mImg;

    /**
     * Key taken from the "ctid" extra and sent with every form request except commit2 and the
     * image upload.
     */
    private String mCtid;
    /**
     * Record id from the "processid" extra, used as the path argument of the load and update
     * calls; it is -1 when the extra is absent, as in add mode.
     */
    private int mProcessid;
    /**
     * Mode selector: -1 (extra absent) is add, 1 is edit, 2 is add under a plan and 3 is edit
     * under a plan; any other value sets up no top bar buttons.
     */
    private int mType;
    /**
     * Stays null until an upload succeeds; while it is null the submit methods leave out the
     * "more" field, so an edit without a new image sends no image data.
     */
    private UpLoadImageResultBean mUpLoadImageResultBean = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_process_add;
    }

    @Override
    protected void initEventAndData() {
        // Without extras there is no key to work on, so the screen closes at once.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCtid = extras.getString("ctid");
            mProcessid = extras.getInt("processid", -1);
            mType = extras.getInt("type", -1);
            if (mType == -1) {
                initTopBar();
            } else if (mType == 1) {//编辑工序
                initTopBar2();
            } else if (mType == 2) {//生产项目新添加工序
                initTopBar3();
            } else if (mType == 3) {//生产项目编辑工序
                initTopBar4();
            }
        } else {
            finish();
        }
    }

    /**
     * Edit under a plan: the save button calls save4, and the existing record is fetched right
     * away through getData4.
     */
    private void initTopBar4() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("编辑生产工序");
        mTopbar.addRightTextButton("保存", R.id.add).setOnClickListener(view -> save4());
        getData4();
    }


    /**
     * Add under a plan: nothing needs loading, and the add button posts through commit2.
     */
    private void initTopBar3() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("添加生产工序");
        mTopbar.addRightTextButton("添加", R.id.add).setOnClickListener(view -> commit2());
    }

    /**
     * Edit mode: loads the record with getData and saves it through save.
     */
    private void initTopBar2() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("编辑生产工序");
        mTopbar.addRightTextButton("保存", R.id.add).setOnClickListener(view -> save());
        getData();
    }

    /**
     * Default add mode, used when no "type" extra is passed, as the list screen does for its add
     * tile.
     */
    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("添加生产工序");
        mTopbar.addRightTextButton("新增", R.id.add).setOnClickListener(view -> commit());
    }

    /**
     * Loads a record under the plan given by the "planid" extra and fills the three fields, then
     * the image. An empty "more" shows a message and skips the image.
     */
    private void getData4() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("ctid", mCtid);
        map.put("planid", getIntent().getStringExtra("planid"));

        addSubscribe(RetrofitClient.getInstance().gService.produceProcessData(mProcessid + "", map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        processItemDataBean -> {
                            hideProgress();
                            // Code 1 marks success in these responses; any other code goes to
                            // httpError with the server's message.
                            if (processItemDataBean.getCode() == 1) {
                                // Prefixing with "" turns each value, including the numeric
                                // need_days, into a String for setText.
                                mEtName.setText("" + processItemDataBean.getData().getName());
                                mEtTianshu.setText("" + processItemDataBean.getData().getNeed_days());
                                mEtNote.setText("" + processItemDataBean.getData().getRemark());
                                if (StringUtils.isEmpty(processItemDataBean.getData().getMore())) {
                                    showMsg("暂无图片");
                                    return;
                                }
                                // The server's "more" is a JSON array, so it is wrapped as
                                // {"data": more} to parse into ImageUrlBean; only the first
                                // entry's url is shown, prefixed with Constants.BASEURL_IMAGE.
                                String imgdata = "{\"data\":" + processItemDataBean.getData().getMore() + "}";
                                ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                                if (imageUrlBean != null) {
                                    // DiskCacheStrategy.NONE keeps Glide from writing the image to
                                    // its disk cache, so each load fetches it again.
                                    Glide.with(mContext)
                                            .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                                            .placeholder(R.mipmap.no_image_2).error(R.mipmap.jiazaishibai)
                                            .centerCrop()
                                            .crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(mImg);
                                } else {
                                    showMsg("暂无图片");
                                }
                            } else {
                                httpError(processItemDataBean.getCode(), processItemDataBean.getMsg());
                            }
                        }, throwable -> httpError()));
    }

    /**
     * Same load as getData4, but without the plan id and through getProcessData. Here any failure
     * to parse "more" or to read its first url is caught and shown as the no-image message, which
     * also covers an empty value.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("ctid", mCtid);

        addSubscribe(RetrofitClient.getInstance().gService.getProcessData(mProcessid + "", map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        processItemDataBean -> {
                            hideProgress();
                            if (processItemDataBean.getCode() == 1) {
                                mEtName.setText("" + processItemDataBean.getData().getName());
                                mEtTianshu.setText("" + processItemDataBean.getData().getNeed_days());
                                mEtNote.setText("" + processItemDataBean.getData().getRemark());
                                String imgdata = "{\"data\":" + processItemDataBean.getData().getMore() + "}";
                                try {
                                    ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                                    Glide.with(mContext)
                                            .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                                            .placeholder(R.mipmap.no_image_2).error(R.mipmap.jiazaishibai)
                                            .centerCrop()
                                            .crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(mImg);
                                } catch (Exception e) {
                                    showMsg("暂无图片");
                                }
                            } else {
                                httpError(processItemDataBean.getCode(), processItemDataBean.getMsg());
                            }
                        }, throwable -> httpError()));
    }

    /**
     * Sends the edited fields to processUpdate for mProcessid. On code 1 it shows the server
     * message and closes the screen.
     */
    private void save() {
        showProgress();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("ctid", mCtid);
        map.put("name", mEtName.getText().toString());
        map.put("need_days", mEtTianshu.getText().toString());
        map.put("remark", mEtNote.getText().toString());
        // The image field is sent only after a new upload; the upload data's string form is
        // wrapped in [ ] to match the array shape that the load path reads back.
        if (mUpLoadImageResultBean != null) {
            map.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        }
        LogUtils.i(map);
        addSubscribe(RetrofitClient.getInstance().gService.processUpdate(mProcessid + "", map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        unifiedBean -> {
                            hideProgress();
                            if (unifiedBean.getCode() == 1) {
                                showMsg(unifiedBean.getMsg());
                                finish();
                            } else {
                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            }
                        }, throwable -> httpError()));
    }

    /**
     * Counterpart of save for edits under a plan: it adds "planid" from the intent and posts to
     * produceProcessUpdate.
     */
    private void save4() {
        showProgress();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("planid", getIntent().getStringExtra("planid"));
        map.put("ctid", mCtid);
        map.put("name", mEtName.getText().toString());
        map.put("need_days", mEtTianshu.getText().toString());
        map.put("remark", mEtNote.getText().toString());
        if (mUpLoadImageResultBean != null) {
            map.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        }
        LogUtils.i(map);
        addSubscribe(RetrofitClient.getInstance().gService.produceProcessUpdate(mProcessid + "", map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        unifiedBean -> {
                            hideProgress();
                            if (unifiedBean.getCode() == 1) {
                                showMsg(unifiedBean.getMsg());
                                finish();
                            } else {
                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            }
                        }, throwable -> httpError()));
    }

    /**
     * Creates a new record from the current fields through processSaveadd; mProcessid is not used
     * here.
     */
    private void commit() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("ctid", mCtid);
        map.put("name", mEtName.getText().toString());
        map.put("need_days", mEtTianshu.getText().toString());
        map.put("remark", mEtNote.getText().toString());
        if (mUpLoadImageResultBean != null) {
            map.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        }
        addSubscribe(RetrofitClient.getInstance().gService.processSaveadd(map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        unifiedBean -> {
                            hideProgress();
                            if (unifiedBean.getCode() == 1) {
                                showMsg(unifiedBean.getMsg());
                                finish();
                            } else {
                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            }
                        }, throwable -> httpError()));
    }

    /**
     * Creates a record under the "planid" extra through produceProcessSaveadd. Unlike commit it
     * sends no ctid, and on a network failure it also logs the throwable.
     */
    private void commit2() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("planid", getIntent().getStringExtra("planid"));
        map.put("name", mEtName.getText().toString());
        map.put("need_days", mEtTianshu.getText().toString());
        map.put("remark", mEtNote.getText().toString());
        if (mUpLoadImageResultBean != null) {
            map.put("more", "[" + mUpLoadImageResultBean.getData().toString() + "]");
        }
        addSubscribe(RetrofitClient.getInstance().gService.produceProcessSaveadd(map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        unifiedBean -> {
                            hideProgress();
                            if (unifiedBean.getCode() == 1) {
                                showMsg(unifiedBean.getMsg());
                                finish();
                            } else {
                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            }
                        }, throwable -> {
                            httpError();
                            LogUtils.e(throwable);
                        }));
    }

    /**
     * Uploads the picked file as a multipart part named "file". On code 1 it keeps the result for
     * the next submit and previews its thumburl in mImg.
     */
    private void commitImg(String path) {
        showProgress();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addSubscribe(RetrofitClient.getInstance().gService.uploadImage(file1)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(upLoadImageResultBean -> {
                    if (upLoadImageResultBean.getCode() == 1) {
                        mUpLoadImageResultBean = upLoadImageResultBean;
                        Glide.with(mContext)
                                .load(Constants.BASEURL_IMAGE + upLoadImageResultBean.getData().getThumburl())
                                .placeholder(R.mipmap.no_image_2).error(R.mipmap.jiazaishibai).centerCrop()
                                .crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(mImg);
                        hideProgress();
                    } else {
                        httpError(upLoadImageResultBean.getCode(), upLoadImageResultBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    /**
     * Opens Matisse for a single JPEG or PNG, with camera capture stored through the app's file
     * provider; the result returns to onActivityResult under request code 101.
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
        // Only request 101 with RESULT_OK is handled; because maxSelectable is 1, the first path
        // is the one chosen image.
        if (resultCode == RESULT_OK && requestCode == 101) {
            List<String> path = Matisse.obtainPathResult(data);
            commitImg(path.get(0));
        }
    }
}
