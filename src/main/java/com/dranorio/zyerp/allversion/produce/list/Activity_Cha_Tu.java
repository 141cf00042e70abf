/*
 * Shows the drawing images already stored for one sale record, lets the user delete some or add
 * more up to four in total from the gallery or camera, and saves the result. initEventAndData
 * reads the stored JSON and the sale id from the intent, getSale turns the stored entries into
 * full image URLs, and initList builds a four-column grid over the shared mUris list, where a
 * trailing null is the add-image tile. On save, commitImage splits mUris into kept server URLs and
 * new local paths, trims multiImageBean to the kept entries and uploads any new files; editSale
 * then posts the combined list.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.dranorio.zyerp.allversion.sale.model.SaleInfo;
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

public class Activity_Cha_Tu extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private SaleImageAdapter mAdapter;
    /**
     * Grid contents: server image URLs (prefixed with Constants.BASEURL_IMAGE) or local file paths
     * from the picker, followed by one null add tile while there are fewer than four entries.
     */
    private List<Object> mUris = new ArrayList<>();
    /**
     * Parsed form of the stored drawing list; stays null when the intent value is empty, and
     * commitImage edits it in place to become the list that is saved.
     */
    private MultiImageBean multiImageBean;
    /**
     * Text sent as the url field by editSale, set by commitImage from the reconciled or uploaded
     * list.
     */
    private String moreImage;

    private int state = 0;
    private String typeId;
    private String[] stateIndex;

    private SaleInfo info;
    private String disign_drawing;//图纸
    private String saleid;

    private String carCo1,carCo2,addrInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_cha_tu;
    }

    @Override
    protected void initEventAndData() {
        // Holds a JSON array of image entries, or an empty string when nothing is stored.
        disign_drawing = getIntent().getStringExtra("disign_drawing");
        saleid = getIntent().getStringExtra("saleid");

        getSale();

        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("查看图纸");

        // Saving goes straight to commitImage with no minimum count, so deleting every image and
        // saving sends an empty url.
        topbar.addRightTextButton("保存", R.id.add).setOnClickListener(v -> commitImage());

    }

    private void getSale() {

        // Wraps the stored array in a data field so that it parses into MultiImageBean's list.
        String imgdata = "{\"data\":" + disign_drawing + "}";
        if (!disign_drawing.equals("")) {
            multiImageBean = GsonUtil.GsonToBean(imgdata, MultiImageBean.class);

            for (int i = 0; i < multiImageBean.getData().size(); i++) {
                // Stored thumbnail paths are relative, so the image base URL is prefixed for
                // display; commitImage strips the same prefix to match them back.
                mUris.add(Constants.BASEURL_IMAGE + multiImageBean.getData().get(i).getThumburl());
            }
        }
        initList();
    }


    private void initList() {

        // Adds the add-image tile only when there is room; with four stored images the grid shows
        // no tile.
        if (mUris.size() < 4) {
            mUris.add(null);
        }

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 3 px gap on every side of each tile.
                outRect.set(3, 3, 3, 3);
            }
        };

        mAdapter = new SaleImageAdapter(R.layout.item_sale_image, mUris);

        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.addItemDecoration(itemDecoration);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ii_delete:
                        // When the list is full (four images, no tile), the tile is appended
                        // before the removal so that a free slot shows again; for example,
                        // deleting b from [a,b,c,d] gives [a,c,d,null].
                        if (mUris.size() == 4 && mUris.get(mUris.size() - 1) != null) {
                            mAdapter.getData().add(null);
                        }
                        mAdapter.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ii_img:
                        // The null entry is the add tile; any other entry is an image to view.
                        if (mUris.get(position) == null) {
                            // The limit is four minus the real images, because mUris.size() - 1
                            // discounts the tile: from [a, null], up to 3 can be chosen. The
                            // picked paths arrive in onActivityResult under request code 101.
                            Matisse.from(mContext)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                    .countable(true)
                                    .maxSelectable(4 - (mUris.size() - 1))
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.dranorio.zyerp.fileprovider"))
                                    .imageEngine(new GlideEngine())
                                    .forResult(101);
                        } else {
                            // Drops the tile before opening the viewer; since the tile is always
                            // last, position still points at the same image in the filtered list.
                            List<String> strings = new ArrayList<>();
                            for (Object uri : mUris) {
                                if (uri != null) {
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

        List<String> strings = new ArrayList<>();
        List<MultipartBody.Part> fileMap = new ArrayList<>();

        // Entries starting with the image base URL are already on the server and are kept by their
        // relative path; any other entry is a local path and becomes one "file[]" part of the
        // upload.
        for (Object uri : mUris) {
            if (uri != null) {
                if (!uri.toString().startsWith(Constants.BASEURL_IMAGE)) {
                    File file = new File(uri + "");
                    // 为file建立RequestBody实例
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // MultipartBody.Part借助文件名完成最终的上传表单
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
                    fileMap.add(body);
                } else {
                    // Removing the prefix restores the relative path as stored in thumburl, so
                    // strings lines up in order with the multiImageBean entries.
                    strings.add(uri.toString().substring(Constants.BASEURL_IMAGE.length()));
                }
            }
        }

        if (multiImageBean != null) {

            // Clearing first means the loop below finds no entries, so it never reads
            // strings.get(-1) when every stored image was deleted.
            if (strings.size() == 0) {
                multiImageBean.getData().clear();
            }

            // drop stored images whose thumbnails are no longer in the list
            int n = strings.size() - 1;
            // Walks the stored entries from last to first against the kept paths from last to
            // first, and n stops at 0 instead of going negative. Example: stored [a,b,c], kept
            // [a,c]; c matches strings[1] so n becomes 0, b fails against a and is removed, a
            // matches, and the result is [a,c].
            for (int i = multiImageBean.getData().size() - 1; i >= 0; i--) {
                if (multiImageBean.getData().get(i).getThumburl().equals(strings.get(n))) {
                    if (n != 0) {
                        n -= 1;
                    }
                } else {
                    multiImageBean.getData().remove(i);
                }
            }
        }

        // With no local file parts there is nothing to upload. For example, 2 kept images plus
        // null gives no parts.
        if (fileMap.isEmpty()) {

            if (multiImageBean != null) {
                // With no stored list and no files, moreImage stays unset; in that case mUris
                // holds only the tile, so editSale sends an empty url.
                moreImage = multiImageBean.getData().toString();
            }
            editSale();
            return;
        }

        addSubscribe(RetrofitClient.getInstance().gService.uploadMultiImage(fileMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(upLoadMultiImageBean -> {

                    // Code 1 is success; any other code goes to httpError with the server message.
                    if (upLoadMultiImageBean.getCode() == 1) {
                        if (multiImageBean != null) {

                            // New uploads are appended after the kept entries, so the saved list
                            // holds stored images first and then new ones in the order the server
                            // returns them.
                            for (int i = 0; i < upLoadMultiImageBean.getData().size(); i++) {
                                multiImageBean.getData().add(new MultiImageBean.DataBean(
                                        upLoadMultiImageBean.getData().get(i).getUrl(),
                                        upLoadMultiImageBean.getData().get(i).getThumburl(),
                                        upLoadMultiImageBean.getData().get(i).getFilename()));
                            }

                            moreImage = multiImageBean.getData().toString();

                        } else {
                            // With no stored list, the uploaded entries alone become the saved
                            // list.
                            moreImage = upLoadMultiImageBean.getData().toString();
                        }

                        editSale();
                    } else {
                        httpError(upLoadMultiImageBean.getCode(), upLoadMultiImageBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    private void editSale (){

        showProgress();

        Map<String,String> map = new HashMap<>();

        // companyid is read from shared preferences as an int and sent as text.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("id", saleid + "");
        // A size above 1 means at least one real image beside the tile; otherwise the url is sent
        // empty whatever moreImage holds.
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

                    // Removes the trailing tile before appending the picks, because the picker
                    // opens only from the tile. Example: from [a,null], picking p and q gives [a],
                    // then [a,p,q], then [a,p,q,null].
                    if (mUris.size() <= 4) {
                        mUris.remove(mUris.size() - 1);
                    }

                    mUris.addAll(Matisse.obtainPathResult(data));

                    if (mUris.size() < 4) {
                        mUris.add(null);
                    }

                    // Hands the rebuilt list back to the adapter so that the grid redraws.
                    mAdapter.setNewData(mUris);

                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
