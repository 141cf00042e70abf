/*
 * Edits an existing client. getClient loads the contact fields and the stored image list for the
 * client named by the "id" intent extra; the user then changes the text, the area and the images,
 * and save sends everything back. mUris is the image list behind the grid: server images are
 * strings prefixed with BASEURL_IMAGE, newly picked images are local file paths, and a trailing
 * null is the add slot while there are fewer than 12 entries. On save, commitImage runs when the
 * list holds more than the add slot: it uploads only the local files, merges the results into
 * multiImageBean, turns that into moreImage and then calls editClient. Otherwise editClient is
 * called directly with an empty image value.
 */
package com.dranorio.zyerp.allversion.client.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.cityselect.activity.CityActivity;
import com.dranorio.zyerp.allversion.sale.adapter.SaleImageAdapter;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.MultiImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClientEditActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar          topbar;
    @BindView(R.id.linkman_name)
    EditText            linkmanName;
    @BindView(R.id.linkman_mobile)
    EditText            linkmanMobile;
    @BindView(R.id.area)
    TextView            area;
    @BindView(R.id.address)
    EditText            address;
    @BindView(R.id.remark)
    EditText            remark;
    @BindView(R.id.recycler)
    RecyclerView        recycler;
    /**
     * Holds String entries or null; the null marks the add slot and is skipped wherever paths are
     * collected.
     */
    private List<Object> mUris     = new ArrayList<>();
    private SaleImageAdapter mAdapter;
    private String           linkman_name;
    private String           linkman_mobile;
    private String           Area;
    private String           addr;
    private String           rmk;
    /**
     * Text form of the image list, sent as the "more" field; only commitImage assigns it.
     */
    private String moreImage;
    /**
     * Parsed from the client's stored "more" value. It stays null when the client had none, which
     * tells commitImage to send only the newly uploaded images.
     */
    private MultiImageBean multiImageBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_client_edit;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("客户信息修改");
        topbar.addRightTextButton("保存", R.id.add).setOnClickListener(view -> {
            // Field values are copied into members here because editClient may run later, after
            // the upload in commitImage completes.
            linkman_name = linkmanName.getText().toString().trim();
            linkman_mobile = linkmanMobile.getText().toString().trim();
            Area = area.getText().toString();
            addr = address.getText().toString().trim();
            rmk = remark.getText().toString().trim();
            if (StringUtils.isEmpty(linkman_name)) {
                showMsg("请输入联系人姓名");
            } else if (StringUtils.isEmpty(linkman_mobile)) {
                showMsg("请输入联系人电话");
            } else {
                // More than one entry means at least one image besides the add slot; a full list
                // of 12 images with no slot also passes.
                if (mUris.size() > 1) {
                    commitImage();
                } else {
                    editClient();
                }
            }
        });
        // Loading the client also builds the image grid, since initList is called only from
        // getClient's success branch.
        getClient();
    }

    @OnClick(R.id.area)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area:
                startActivityForResult(new Intent(mContext, CityActivity.class), 1);
                break;
        }
    }

    private void getClient() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        addSubscribe(RetrofitClient.getInstance().gService.clientGet(getIntent().getStringExtra("id"), map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(clientInfo -> {
                    hideProgress();
                    if (clientInfo.getCode() == 1) {
                        linkmanName.setText(clientInfo.getData().getContacts_name());
                        linkmanMobile.setText(clientInfo.getData().getContacts_mobile());
                        area.setText(clientInfo.getData().getRegion());
                        address.setText(clientInfo.getData().getAddress());
                        remark.setText(clientInfo.getData().getRemark());
                        // The stored "more" value is wrapped as {"data": ...} so Gson can parse it
                        // into the data list of MultiImageBean; an empty value skips parsing and
                        // leaves multiImageBean null.
                        String imgdata = "{\"data\":" + clientInfo.getData().getMore() + "}";
                        if (!clientInfo.getData().getMore().equals("")) {
                            multiImageBean = GsonUtil.GsonToBean(imgdata, MultiImageBean.class);
                            for (int i = 0; i < multiImageBean.getData().size(); i++) {
                                // Thumbnail paths get the BASEURL_IMAGE prefix; commitImage later
                                // uses that prefix to tell server images from local files and
                                // strips it off again.
                                mUris.add(Constants.BASEURL_IMAGE + multiImageBean.getData().get(i).getThumburl());
                            }
                        }
                        initList();
                    } else {
                        httpError(clientInfo.getCode(), clientInfo.getMsg());
                    }
                }, throwable -> httpError()));
    }

    private void initList() {
        // a trailing null entry is the "add image" slot
        if (mUris.size() < 12) {
            mUris.add(null);
        }
        // Gives each grid cell 3 pixels of space on every side.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(3, 3, 3, 3);
            }
        };
        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);
        recycler.setAdapter(mAdapter);
        // Four columns, so 12 images fill three rows.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(decoration);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ii_delete:
                    // When the list is full (12 images and no slot), a null slot is appended
                    // first, so that removing one image leaves 11 images plus the add slot.
                    if (mUris.size() == 12) {
                        if (mUris.get(mUris.size() - 1) != null) {
                            mAdapter.getData().add(null);
                        }
                    }
                    mAdapter.remove(position);
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.ii_img:
                    // Tapping the add slot (the trailing null) opens the picker. maxSelectable is
                    // 12 minus the images shown; for example, 5 images plus the slot gives
                    // 12 - (6 - 1) = 7.
                    if (mUris.get(mUris.size() - 1) == null && position == mUris.size() - 1) {
                        Matisse.from(mContext)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(12 - (mUris.size() - 1))
                                .capture(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                .imageEngine(new GlideEngine())
                                .forResult(101);
                    } else {
                        // The null slot only ever sits at the end, so the tapped position still
                        // points to the same image in this list of non-null entries.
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
                default:
                    break;
            }
        });
    }


    /**
     * 提交图片
     */
    private void commitImage() {
        // strings collects the thumbnail paths of kept server images, with the prefix stripped and
        // in grid order; fileMap collects the local files as "file[]" parts.
        List<String> strings = new ArrayList<>();
        List<MultipartBody.Part> fileMap = new ArrayList<>();
        for (Object path : mUris) {
            if (path != null) {
                // An entry without the server prefix is treated as a local path and becomes a file
                // part.
                if (!path.toString().startsWith(Constants.BASEURL_IMAGE)) {
                    File file = new File(path + "");
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                    fileMap.add(part);
                } else {
                    strings.add(path.toString().substring(Constants.BASEURL_IMAGE.length()));
                }
            }
        }
        // Drops entries the user removed from the grid. If no server image remains, the list is
        // cleared. Otherwise the loop walks from the last entry back: it keeps an entry whose
        // thumburl equals strings[n] and moves n back one unless n is already 0, and it removes
        // any other entry. Example: stored a,b,c and grid keeps a,c, so n=1; c matches and n
        // becomes 0; b differs from a and is removed; a matches and is kept; the result is a,c.
        if (multiImageBean != null) {
            if (strings.size() == 0) {
                multiImageBean.getData().clear();
            }
            int n = strings.size() - 1;
            int size = multiImageBean.getData().size();
            for (int i = size - 1; i >= 0; i--) {
                if (multiImageBean.getData().get(i).getThumburl().equals(strings.get(n))) {
                    if (n != 0) {
                        n--;
                    }
                } else {
                    multiImageBean.getData().remove(i);
                }
            }
        }
        // When there are no new files the upload is skipped.
        if (fileMap.isEmpty()) {
            if (multiImageBean != null) {
                moreImage = multiImageBean.getData().toString();
            }
            editClient();
        } else {
            addSubscribe(RetrofitClient.getInstance().gService
                    .uploadMultiImage(fileMap)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(upLoadMultiImageBean -> {
                        if (upLoadMultiImageBean.getCode() == 1) {
                            if (multiImageBean != null) {
                                // Uploaded entries are appended after the kept server images, each
                                // built from the url, thumburl and filename of the upload result.
                                for (int i = 0; i < upLoadMultiImageBean.getData().size(); i++) {
                                    multiImageBean.getData().add(new MultiImageBean.DataBean(
                                            upLoadMultiImageBean.getData().get(i).getUrl(),
                                            upLoadMultiImageBean.getData().get(i).getThumburl(),
                                            upLoadMultiImageBean.getData().get(i).getFilename()));
                                }
                                moreImage = multiImageBean.getData().toString();
                            } else {
                                // With no stored list, the upload result alone becomes the image
                                // data.
                                moreImage = upLoadMultiImageBean.getData().toString();
                            }
                            editClient();
                        } else {
                            // When the upload fails, the edit request is never sent.
                            httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                        }
                    }, throwable -> httpError()));
        }
    }

    /**
     * Sends the member fields filled by the save handler, so it must run after that handler or
     * after commitImage.
     */
    private void editClient() {
        showProgress();
        Map<String, String> edit = new HashMap<>();
        edit.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        edit.put("contacts_name", linkman_name);
        edit.put("contacts_mobile", linkman_mobile);
        edit.put("region", Area);
        edit.put("address", addr);
        edit.put("remark", rmk);
        // Sends an empty value when only the add slot remains or the list is empty; otherwise it
        // sends moreImage as built by commitImage.
        edit.put("more", mUris.size()>1?moreImage:"");
        addSubscribe(RetrofitClient.getInstance().gService
                .clientEdit(getIntent().getStringExtra("id"), edit)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    // Code 1 closes the screen; any other code shows the server's message through
                    // httpError and leaves the edits in place.
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        finish();
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, and super is called only in that case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101: //选择图片
                    // Removes the last entry (the add slot when one is present) before appending
                    // the picks. Example: 5 images plus the slot is 6 entries, which becomes 5;
                    // picking 7 gives 12, so no new slot is added. maxSelectable in the picker
                    // keeps the total at 12 or fewer.
                    if (mUris.size() <= 12) {
                        mUris.remove(mUris.size() - 1);
                    }
                    mUris.addAll(Matisse.obtainPathResult(data));
                    if (mUris.size() < 12) {
                        mUris.add(null);
                    }
                    // setNewData hands the updated list to the adapter so the grid is redrawn.
                    mAdapter.setNewData(mUris);
                    break;
                case 1: //城市选择
                    // The city screen returns its choice in the "address" extra.
                    area.setText(data.getStringExtra("address"));
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
