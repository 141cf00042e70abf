/*
 * Collects a new supplier's details and up to twelve picked images, then sends them to the server.
 * The top bar's add button reads the form and requires a name and a mobile number. If at least one
 * image was picked, it first uploads every image and keeps the returned data in moreImage, then
 * posts the supplier. Otherwise it posts the supplier directly. The image list mUris is shared
 * with the grid adapter and holds picked file paths, plus a trailing null placeholder cell while
 * fewer than twelve images are present. The region text comes back from the city picker through
 * onActivityResult.
 */
package com.dranorio.zyerp.allversion.supplier.activity;

import android.app.Activity;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.cityselect.activity.CityActivity;
import com.dranorio.zyerp.allversion.sale.adapter.SaleImageAdapter;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.UpLoadMultiImageBean;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupplierAddActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.supplier_name)
    EditText supplierName;
    @BindView(R.id.linkman_name)
    EditText linkmanName;
    @BindView(R.id.linkman_mobile)
    EditText linkmanMobile;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Snapshot of the form, taken again on every add tap. moreImage is only set after a successful
     * upload and only sent when the list holds a real image.
     */
    private String supplier_name, linkman_name, linkman_mobile, Area, addr, rmk, moreImage;
    private SaleImageAdapter mAdapter;
    /**
     * Elements are String file paths or null. A null in the last slot is the "add image" cell, so
     * the list length is the image count plus one until twelve images are reached.
     */
    private List<Object> mUris = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        initList();
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplierAddActivity.this.finish();
            }
        });
        topbar.setTitle("供应商新增");
        View textView = topbar.addRightTextButton("新增", R.id.add);
        //增加点击事件
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                supplier_name = supplierName.getText().toString().trim();
                linkman_name = linkmanName.getText().toString().trim();
                linkman_mobile = linkmanMobile.getText().toString().trim();
                // The region is not trimmed because its text is only set from the city picker
                // result.
                Area = area.getText().toString();
                addr = address.getText().toString().trim();
                rmk = remark.getText().toString().trim();
                if (StringUtils.isEmpty(supplier_name)) {
                    showMsg("请输入供应商名称");
                } else if (StringUtils.isEmpty(linkman_mobile)) {
                    showMsg("请输入联系人电话");
                } else if (mUris.size() > 1) {
                    commitImage();
                } else {
                    commitSupplier();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_supplier_add;
    }

    @OnClick(R.id.area)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area://省市县选择
                // Request code 1 is matched in onActivityResult, which copies the picked region
                // into this view.
                startActivityForResult(new Intent(mContext, CityActivity.class), 1);
                break;
        }
    }

    /**
     * Builds the form map and posts it. A response code of 1 counts as success: its message is
     * shown and the screen closes. Any other code is passed to httpError with the code and
     * message, and a thrown error goes to the no-argument httpError.
     */
    private void commitSupplier() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is read as an int from shared preferences and turned into a string for
        // the form map.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("supplier_name", supplier_name);
        map.put("contacts_name", linkman_name);
        map.put("contacts_mobile", linkman_mobile);
        map.put("region", Area);
        map.put("address", addr);
        map.put("remark", rmk);
        // Without images, moreImage may still hold nothing, so an empty string is sent instead.
        map.put("more", mUris.size() > 1 ? moreImage : "");
        addSubscribe(RetrofitClient.getInstance().gService.supplierAdd(map)
                .compose(RxUtil.<UnifiedBean>rxSchedulerHelper())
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

    /**
     * Seeds the placeholder cell and sets up a four-column grid whose cells get 3 pixels of
     * spacing on every side. It also routes image taps to either the picker or the preview, and
     * delete taps to removal.
     */
    private void initList() {
        if (mUris.size() < 12) {
            mUris.add(null);
        }
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(3, 3, 3, 3);
            }
        };
        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(decoration);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ii_img:
                        // Tapping the placeholder cell opens the picker. The picker is limited to the
                        // free slots: with 3 images (size 4), 12 - 3 = 9 more may be chosen.
                        if (mUris.size() <= 12 && position == mUris.size() - 1 && mUris.get(position) == null) {
                            Matisse.from(mContext)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(12 - (mUris.size() - 1))
                                    .capture(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                    .imageEngine(new GlideEngine())
                                    .forResult(101);
                        } else {//图片预览
                            // Only non-null paths are passed to the preview. The placeholder is
                            // always last, so the tapped position still indexes the same image in
                            // this filtered list.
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
                        // When twelve real images fill the list there is no placeholder, so one is
                        // appended before removing. For example, twelve images plus null makes 13,
                        // and removing one leaves eleven images plus the add cell.
                        if (mUris.size() == 12 && mUris.get(mUris.size() - 1) != null) {
                            mAdapter.getData().add(null);
                        }
                        mAdapter.remove(position);
                        // The whole grid is refreshed so positions after the removed cell are
                        // rebound.
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Wraps every non-null path as a multipart part under the field name "file[]" with the file's
     * own name. On a response code of 1, the returned data's string form becomes moreImage and
     * commitSupplier runs. This chaining ensures the supplier is posted only after the upload
     * succeeds.
     */
    private void commitImage() {
        List<MultipartBody.Part> fileMap = new ArrayList<>();
        for (Object path : mUris) {//遍历图片地址
            if (path != null) {
                File file = new File(path + "");
                //构造一个RequestBody
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part file1 = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                fileMap.add(file1);
            }
        }
        addSubscribe(RetrofitClient.getInstance().gService.uploadMultiImage(fileMap)
                .compose(RxUtil.<UpLoadMultiImageBean>rxSchedulerHelper())
                .subscribe(new Consumer<UpLoadMultiImageBean>() {
                    @Override
                    public void accept(UpLoadMultiImageBean upLoadMultiImageBean) throws Exception {
                        //图片上传成功否
                        if (upLoadMultiImageBean.getCode() == 1) {
                            moreImage = upLoadMultiImageBean.getData().toString();
                            commitSupplier();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the region text and image list
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1://拿到省市县
                    area.setText(data.getStringExtra("address"));
                    break;
                case 101://相册
                    // Drops the trailing placeholder so the new paths follow the existing images.
                    // For example, three images plus null (size 4) loses the null, gains two
                    // picked paths (size 5), then gets a new placeholder (size 6).
                    if (mUris.size() <= 12) {
                        mUris.remove(mUris.size() - 1);//需要移除最后一项
                    }
                    mUris.addAll(Matisse.obtainPathResult(data));
                    // The picker's limit keeps the total at twelve or fewer, so at exactly twelve
                    // no add cell is appended.
                    if (mUris.size() < 12) {//添加默认的占位
                        mUris.add(null);
                    }
                    // The adapter receives the same list instance it already shows, which
                    // refreshes the grid after the in-place edits.
                    mAdapter.setNewData(mUris);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
