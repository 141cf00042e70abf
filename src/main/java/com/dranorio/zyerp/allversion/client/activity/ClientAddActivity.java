/*
 * Form for adding a client: contact name and mobile are required, the region comes back from
 * CityActivity, and up to 12 photos are picked with Matisse into a four-column grid. mUris holds
 * the photo paths plus, while fewer than 12 are chosen, a trailing null that is the grid's add
 * cell. On submit with at least one photo, commitImage uploads the photos first and then calls
 * commitClient only if the upload succeeds; without photos commitClient is called directly. A
 * result code of 1 counts as success on both requests.
 */
package com.dranorio.zyerp.allversion.client.activity;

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

/**
 * desc 新增客户
 */
public class ClientAddActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;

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
     * Image paths as strings, with a null placeholder kept last whenever there are fewer than 12
     * images; the click and result handlers rely on that null only ever being last.
     */
    private List<Object> mUris = new ArrayList<>();
    private SaleImageAdapter mAdapter;

    private String linkman_name;

    private String linkman_mobile;

    private String Area;

    private String addr;

    private String rmk;

    /**
     * Upload reply sent with the client; set only when the upload returns code 1.
     */
    private String moreImage;


    @Override
    protected int getLayout() {
        return R.layout.activity_client_add;
    }

    @Override
    protected void initEventAndData() {
        initList();

        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("客户新增");
        topbar.addRightTextButton("新增", R.id.add).setOnClickListener(v -> {
            linkman_name = linkmanName.getText().toString().trim();
            linkman_mobile = linkmanMobile.getText().toString().trim();
            // The region text is taken untrimmed, as it was set from the city picker result.
            Area = area.getText().toString();
            addr = address.getText().toString().trim();
            rmk = remark.getText().toString().trim();

            if (StringUtils.isEmpty(linkman_name)) {
                showMsg("请输入联系人姓名");
            } else if (StringUtils.isEmpty(linkman_mobile)) {
                showMsg("请输入联系人电话");
            } else {
                // A size above 1 means at least one real image, since the placeholder alone gives
                // size 1; with 12 images there is no placeholder and the size is 12.
                if (mUris.size()>1){
                    commitImage();
                }else {
                    commitClient();
                }
            }
        });
    }

    @OnClick({R.id.area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area:
                startActivityForResult(new Intent(mContext, CityActivity.class), 1);
                break;
        }
    }

    /**
     * retrofit 新增客户
     */
    private void commitClient() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is stored as an int in SPUtils and sent as its decimal string.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("contacts_name", linkman_name);
        map.put("contacts_mobile", linkman_mobile);
        map.put("region", Area);
        map.put("address", addr);
        map.put("remark", rmk);
        // Same test as the submit handler, so moreImage is sent only when the upload path ran
        // first.
        map.put("more", mUris.size() > 1 ? moreImage : "");
        addSubscribe(RetrofitClient.getInstance().gService.clientAdd(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    int code = unifiedBean.getCode();
                    // Code 1 is success: the server message is shown and the screen closes; any
                    // other code goes to httpError with its message.
                    if (code == 1) {
                        showMsg(unifiedBean.getMsg());
                        finish();
                    } else {
                        httpError(code, unifiedBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    private void initList() {

        // mUris is empty at this point, so this adds the single placeholder that starts the grid.
        if (mUris.size() < 12) mUris.add(null);

        //创建间隔线
        RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 3 px on every side of each cell, so two neighbouring cells sit 6 px apart.
                outRect.set(3, 3, 3, 3);//设置间隔
            }
        };

        //初始化适配器
        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);
        recycler.setAdapter(mAdapter);
        // Four columns, so a full set of 12 images fills three rows.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(mItemDecoration);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ii_img:

                    // The placeholder, when it sits at the last position, opens the picker. The cap leaves
                    // room for the rest of the 12: 3 images plus the null make size 4, which
                    // allows 9 more.
                    if (mUris.size() <= 12) {
                        if (position == mUris.size() - 1 && mUris.get(position) == null) {
                            Matisse.from(mContext)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))//相册类型
                                    .countable(true)//是否显示数字
                                    .maxSelectable(12 - (mUris.size() - 1))//最大选择
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                    .imageEngine(new GlideEngine())//加载引擎
                                    .forResult(101);//requestCode
                        } else {
                            // Nulls are filtered out; since the only null is the trailing
                            // placeholder, the tapped position in mUris is also the image's index
                            // in strings.
                            List<String> strings = new ArrayList<>();
                            for (Object object : mUris) {
                                if (object != null) {
                                    strings.add((String) object);
                                }
                            }
                            Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                            startActivity(intent);
                        }
                    } else {
                        List<String> strings = new ArrayList<>();
                        for (Object object : mUris) {
                            if (object != null) {
                                strings.add((String) object);
                            }
                        }
                        Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                        startActivity(intent);
                    }
                    break;
                case R.id.ii_delete:
                    // With all 12 slots holding images there is no add cell, so a null is appended
                    // before removing: 12 images become 13 entries, then 11 images plus the
                    // placeholder.
                    if (mUris.size() == 12 && mUris.get(mUris.size() - 1) != null) {
                        mAdapter.getData().add(null);
                    }
                    mAdapter.remove(position);
                    // A full refresh, so the remaining cells re-bind at their new positions.
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });

    }


    /**
     * retrofit 上传多张图片
     */
    private void commitImage() {
        // One multipart part per non-null path, each under the form name "file[]" with the file's
        // own name; the placeholder is skipped.
        List<MultipartBody.Part> fileMap = new ArrayList<>();
        for (Object bean : mUris) {
            if (bean != null) {
                File file = new File("" + bean);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part file1 = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                fileMap.add(file1);
            }
        }

        addSubscribe(RetrofitClient.getInstance().gService.uploadMultiImage(fileMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(upLoadMultiImageBean -> {
                    int code = upLoadMultiImageBean.getCode();
                    if (code == 1){
                        // The returned data object is kept in its toString form and sent as the
                        // "more" field.
                        moreImage = upLoadMultiImageBean.getData().toString();
                        commitClient();
                    }else {
                        httpError(code, upLoadMultiImageBean.getMsg());
                    }
                }, throwable -> httpError()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled city or photo pick leaves the form as
        // it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request 1 is the city picker started from the area field; it returns the
                    // chosen place under "address".
                    area.setText(data.getStringExtra("address"));
                    break;
                case 101:
                    // Request 101 comes from the picker, which only opens from a trailing
                    // placeholder, so the removed entry is that null. For example, 3 images plus
                    // the null with 9 more picked: the null goes, the list reaches 12 images, and
                    // no placeholder is re-added.
                    if (mUris.size() <= 12) mUris.remove(mUris.size() - 1);
                    mUris.addAll(Matisse.obtainPathResult(data));
                    if (mUris.size() < 12) mUris.add(null);
                    // Resets the adapter to mUris so the grid shows the new paths.
                    mAdapter.setNewData(mUris);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
