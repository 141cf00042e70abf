/*
 * Lets the user pick up to four new drawing images for one sale record from the gallery or camera,
 * uploads them and attaches the result to the sale. initList reads the sale id from the intent and
 * shows a three-column grid over mUris, whose trailing null is the add-image tile. Saving needs at
 * least one image: commitImage sends every picked file in one multipart upload, and on success
 * commitSale posts the returned list as the url field and finishes with a refresh result.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.sale.adapter.SaleImageAdapter;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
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

public class Activity_Shang_Tu extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private SaleImageAdapter mAdapter;
    /**
     * Holds local file paths from the picker, followed by a null add tile while there are fewer
     * than four entries; the grid starts with the tile alone.
     */
    private List<Object> mUris = new ArrayList<>();
    private MultiImageBean multiImageBean;
    /**
     * Text form of the uploaded image list, set by commitImage before commitSale reads it.
     */
    private String moreImage;
    private int state = 0;

    private String typeId;
    private String[] stateIndex;

    private String saleid;

    @Override
    protected int getLayout() {
        return R.layout.activity_shang_tu;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        initList();
        topbar.setTitle("上传图纸");

        topbar.addRightTextButton("保存", R.id.add).setOnClickListener(v -> {

            // A size above 1 means at least one picked image beside the tile; otherwise a short
            // toast is shown and nothing is sent.
            if(mUris.size() >1 ){
                commitImage();
            }else {
                Toast.makeText(mContext, ".....", Toast.LENGTH_SHORT).show();
            }


        });

    }


    private void initList() {
        // The sale id is read here, before any save can run.
        saleid = getIntent().getStringExtra("saleid");

        if (mUris.size() < 4) {
            mUris.add(null);
        }

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(3, 3, 3, 3);
            }
        };

        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);

        recycler.setAdapter(mAdapter);
        // Uses three columns, so with four images the fourth wraps to a second row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(itemDecoration);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ii_delete:
                        // When all four slots hold images, the tile is re-added before the removal
                        // so that a free slot appears again.
                        if (mUris.size() == 4 && mUris.get(mUris.size() - 1) != null) {
                            mAdapter.getData().add(null);
                        }
                        mAdapter.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ii_img:
                        if (mUris.get(position) == null) {
                            // The limit is four minus the real images, since mUris.size() - 1
                            // discounts the tile: from [null] up to 4 can be chosen, and the
                            // result returns under request code 101.
                            Matisse.from(mContext)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(4 - (mUris.size() - 1))
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                    .imageEngine(new GlideEngine())
                                    .forResult(101);
                        } else {
                            // Drops the tile before opening the viewer; since the tile is last,
                            // position still matches the image in the filtered list.
                            List<String> strings = new ArrayList<>();
                            for (Object uri : mUris) {
                                if (uri != null){
                                    strings.add((String) uri);
                                }
                            }
                            Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    private void commitImage() {

        List<MultipartBody.Part> fileMap = new ArrayList<>();

        // Every non-null entry is a local path here, and each one is sent as its own "file[]" part
        // under its file name.
        for (Object uri : mUris) {
            if (uri != null) {
                File file = new File(uri + "");
                // 为file建立RequestBody实例
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // MultipartBody.Part借助文件名完成最终的上传表单
                MultipartBody.Part body = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                fileMap.add(body);
            }
        }


        addSubscribe(RetrofitClient.getInstance().gService.uploadMultiImage(fileMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(upLoadMultiImageBean -> {

                    // On code 1 the server's image list is kept as text for commitSale; any other
                    // code goes to httpError with the server message.
                    if (upLoadMultiImageBean.getCode() == 1){
                        moreImage = upLoadMultiImageBean.getData().toString();
                        commitSale();
                    }else {
                        httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    private void commitSale (){
        showProgress();


        Map<String,String> map = new HashMap<>();

        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("id", saleid + "");
        // Saving runs only with more than one entry, so url normally carries moreImage.
        map.put("url", mUris.size() > 1 ? moreImage : "");




        addSubscribe(RetrofitClient.getInstance().gService.addTu(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1){
                        showMsg(unifiedBean.getMsg());
                        Intent intent = new Intent();
                        intent.putExtra("refresh", "refresh");
                        // -1 is RESULT_OK, returned with a "refresh" extra before the screen
                        // closes.
                        setResult(-1,intent);
                        finish();
                    }else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> httpError()));
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:

                    // Removes the trailing tile before appending the picks. Example: from
                    // [a,null], picking p gives [a], then [a,p], then [a,p,null].
                    if (mUris.size() <= 4) {
                        mUris.remove(mUris.size() - 1);
                    }

                    mUris.addAll(Matisse.obtainPathResult(data));

                    if (mUris.size() < 4) {
                        mUris.add(null);
                    }

                    mAdapter.setNewData(mUris);

                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
