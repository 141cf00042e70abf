/*
 * Loads one supplier record chosen by the "id" intent extra, fills the form, and shows its stored
 * images plus newly picked local ones in a four-column grid backed by mUris. On save, the name and
 * mobile fields are checked first. Then either editSupplier runs at once, or commitImage first
 * uploads local files, prunes stored images the user removed and builds moreImage. editSupplier
 * posts every field, sending the image list only when mUris holds more than one entry. The city
 * picker and the image picker report back through onActivityResult with request codes 1 and 101.
 */
package com.dranorio.zyerp.allversion.supplier.activity;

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
import com.dranorio.zyerp.allversion.supplier.model.SupplierInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.MultiImageBean;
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

public class SupplierEditActivity extends BaseActivity {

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

    private SaleImageAdapter mAdapter;
    /**
     * Holds server images as URL strings prefixed with Constants.BASEURL_IMAGE, local file paths
     * returned by the picker, and a null add slot kept last while fewer than 12 images are held;
     * 12 is the cap used throughout.
     */
    private List<Object> mUris = new ArrayList<>();
    /**
     * Form values are captured only when save is pressed; moreImage is the text form of the final
     * image list built on the commitImage path and sent as "more".
     */
    private String supplier_name, linkman_name, linkman_mobile, region, addr, rmk, moreImage;
    /**
     * Parsed from the record's stored "more" value; stays null when that value was empty, and
     * commitImage then has no stored images to prune or merge with.
     */
    private MultiImageBean multiImageBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_supplier_add;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setTitle("供应商信息修改");
        topbar.addRightTextButton("保存", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                supplier_name = supplierName.getText().toString().trim();
                linkman_name = linkmanName.getText().toString().trim();
                linkman_mobile = linkmanMobile.getText().toString().trim();
                region = area.getText().toString();
                addr = address.getText().toString().trim();
                rmk = remark.getText().toString().trim();
                // Only the name and mobile are required; the other fields may be sent as empty
                // strings, and the region text is not trimmed.
                if (StringUtils.isEmpty(supplier_name))
                    showMsg("请输入供应商名称");
                else if (StringUtils.isEmpty(linkman_mobile))
                    showMsg("请输入联系人电话");
                else {
                    // With no images the list is just [null], so any size above 1 means at least
                    // one image; for example [url, null] goes through commitImage, while [null]
                    // saves directly.
                    if (mUris.size() > 1)
                        commitImage();
                    else
                        editSupplier();
                }
            }
        });

        getSupplier();
    }

    @OnClick({R.id.area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area:
                // Request code 1 is matched in onActivityResult, which copies the picked "address"
                // extra into the area field.
                startActivityForResult(new Intent(mContext, CityActivity.class), 1);
                break;
        }
    }

    private void getSupplier() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is read from shared preferences as an int and sent as text; editSupplier
        // sends it the same way.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        addSubscribe(RetrofitClient.getInstance().gService.supplierGet(
                getIntent().getStringExtra("id"), map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<SupplierInfo>() {
                    @Override
                    public void accept(SupplierInfo supplierInfo) throws Exception {
                        hideProgress();
                        if (supplierInfo.getCode() == 1) {
                            supplierName.setText(supplierInfo.getData().getSupplier_name());
                            linkmanName.setText(supplierInfo.getData().getContacts_name());
                            linkmanMobile.setText(supplierInfo.getData().getContacts_mobile());
                            area.setText(supplierInfo.getData().getRegion());
                            address.setText(supplierInfo.getData().getAddress());
                            remark.setText(supplierInfo.getData().getRemark());
                            // The stored value is wrapped under a "data" key so that it parses
                            // into MultiImageBean's list.
                            String imgdata = "{\"data\":" + supplierInfo.getData().getMore() + "}";
                            if (!supplierInfo.getData().getMore().equals("")) {
                                multiImageBean = GsonUtil.GsonToBean(imgdata, MultiImageBean.class);
                                for (int i = 0; i < multiImageBean.getData().size(); i++) {
                                    // Thumbnail URLs are shown with the base prefix added;
                                    // commitImage strips that prefix again to compare against
                                    // getThumburl.
                                    mUris.add(Constants.BASEURL_IMAGE + multiImageBean.getData().get(i).getThumburl());
                                }
                            }
                            // The grid and adapter are built only after a successful load, so
                            // image picking, which starts from the grid, cannot happen earlier.
                            initList();
                        } else
                            httpError(supplierInfo.getCode(), supplierInfo.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));
    }

    private void initList() {
        // a trailing null entry is the "add image" slot
        if (mUris.size() < 12)
            mUris.add(null);

        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(3, 3, 3, 3);
            }
        };

        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);
        recycler.setAdapter(mAdapter);
        // Four columns, so the 12-image cap fills three rows.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(decoration);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ii_delete:
                        // A full list of 12 images has no add slot, so deleting one frees room and
                        // the slot is appended first; for example 12 images become 13 entries,
                        // then 11 images plus the slot.
                        if (mUris.size() == 12 && mUris.get(mUris.size() - 1) != null)
                            mAdapter.getData().add(null);
                        mAdapter.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ii_img:
                        // Any image opens the preview and the null add slot opens the picker.
                        // Nulls only sit at the end, so the position still matches the index in
                        // the non-null list.
                        if (mUris.get(position) != null) {
                            List<String> strings = new ArrayList<>();
                            for (Object o : mUris) {
                                if (o != null)
                                    strings.add((String) o);
                            }
                            Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                            startActivity(intent);
                        } else
                            Matisse.from(mContext)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(12 - (mUris.size() - 1))
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                    .imageEngine(new GlideEngine())
                                    .forResult(101);
                        break;
                }
            }
        });
    }

    private void commitImage() {
        List<String> strings = new ArrayList<>();
        List<MultipartBody.Part> fileMap = new ArrayList<>();
        // local files are uploaded, already uploaded images are kept by their relative path
        for (Object path : mUris) {
            if (path != null) {
                // The prefix test separates server images from local paths; each local file
                // becomes a "file[]" multipart part.
                if (!path.toString().startsWith(Constants.BASEURL_IMAGE)) {
                    File file = new File(path + "");
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part file1 = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                    fileMap.add(file1);
                } else
                    strings.add(path.toString().substring(Constants.BASEURL_IMAGE.length()));
            }
        }
        // drop stored images the user has removed
        if (multiImageBean != null) {
            // If every stored image was removed, the stored list is emptied; the loop below then
            // runs zero times, so strings.get(n) is never read with n at -1.
            if (strings.size() == 0)
                multiImageBean.getData().clear();
            // Walks both lists from the end: a stored entry equal to kept path n stays and n steps
            // back, anything else is removed. Example: stored [a,b,c], kept [a,c]: c matches at
            // n=1, then n=0; b differs from a and is removed; a matches, leaving [a,c].
            int n = strings.size() - 1;
            int size = multiImageBean.getData().size();
            for (int i = size - 1; i >= 0; i--) {
                if (multiImageBean.getData().get(i).getThumburl().equals(strings.get(n))) {
                    if (n != 0)
                        n--;
                } else
                    multiImageBean.getData().remove(i);
            }
        }

        // No local file parts means there is nothing to upload.
        if (fileMap.isEmpty()) {
            // Only stored images remain, so the pruned list alone becomes the "more" value and no
            // upload is made.
            if (multiImageBean != null)
                moreImage = multiImageBean.getData().toString();
            editSupplier();
        } else {
            addSubscribe(RetrofitClient.getInstance().gService.uploadMultiImage(fileMap)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<UpLoadMultiImageBean>() {
                        @Override
                        public void accept(UpLoadMultiImageBean upLoadMultiImageBean) throws Exception {
                            if (upLoadMultiImageBean.getCode() == 1) {
                                if (multiImageBean != null) {
                                    // Uploaded images are appended after the kept stored ones, so
                                    // the saved order is stored images first, then new ones.
                                    for (int i = 0; i < upLoadMultiImageBean.getData().size(); i++) {
                                        multiImageBean.getData().add(new MultiImageBean.DataBean(
                                                upLoadMultiImageBean.getData().get(i).getUrl(),
                                                upLoadMultiImageBean.getData().get(i).getThumburl(),
                                                upLoadMultiImageBean.getData().get(i).getFilename()));
                                    }
                                    moreImage = multiImageBean.getData().toString();
                                } else
                                    moreImage = upLoadMultiImageBean.getData().toString();
                                // Saving follows only a successful upload; a failed upload leaves
                                // the record unchanged.
                                editSupplier();
                            } else
                                httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            httpError();
                        }
                    }));
        }

    }

    private void editSupplier() {
        showProgress();
        Map<String, String> add = new HashMap<>();
        add.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        add.put("supplier_name", supplier_name);
        add.put("contacts_name", linkman_name);
        add.put("contacts_mobile", linkman_mobile);
        add.put("region", region);
        add.put("address", addr);
        add.put("remark", rmk);
        // When only the add slot remains, "more" is sent empty, which removes all images from the
        // record.
        add.put("more", mUris.size() > 1 ? moreImage : "");
        addSubscribe(RetrofitClient.getInstance().gService.supplierEdit(
                getIntent().getStringExtra("id"), add).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {
                        hideProgress();
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            finish();
                        } else
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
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
        // A cancelled picker returns another result code and leaves the form and the grid
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    area.setText(data.getStringExtra("address"));
                    break;
                case 101:
                    // The trailing add slot is dropped before the new paths are appended. Example:
                    // [u1,u2,null] plus two picks gives [u1,u2,p1,p2], and the slot is then added
                    // back.
                    if (mUris.size() <= 12)
                        mUris.remove(mUris.size() - 1);
                    mUris.addAll(Matisse.obtainPathResult(data));

                    // The slot comes back only below the cap; the picker's maxSelectable already
                    // keeps the total at 12 at most.
                    if (mUris.size() < 12)
                        mUris.add(null);

                    // Refreshes the grid from the updated list.
                    mAdapter.setNewData(mUris);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
