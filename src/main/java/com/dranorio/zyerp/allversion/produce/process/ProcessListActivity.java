/*
 * Shows the process steps for one "ctid" as a four-column grid whose last tile is a null entry
 * that acts as the add button, and lets the user open, delete and drag-reorder the steps.
 * initEventAndData builds the grid and adapter once, and onStart reloads the records from the
 * server each time the screen becomes visible. Tiles open ProcessAddActivity in add or edit mode.
 * Deletes go to the server and remove the row on success. The save button sends the current tile
 * order as a comma-separated id list and closes the screen.
 */
package com.dranorio.zyerp.allversion.produce.process;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;
import com.dranorio.zyerp.utils.upload.UploadImageAdapter;
import com.dranorio.zyerp.utils.upload.UploadImageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessListActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Key from the "ctid" extra, passed to every request and on to ProcessAddActivity.
     */
    private String mCtid;
    private UploadImageAdapter mUploadImageAdapter;
    List<UploadImageBean> mImageBeen = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_process_list;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCtid = extras.getString("ctid");
            initList();
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("ctid", mCtid);
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.processList(map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        processListBean -> {
                            hideProgress();
                            if (processListBean.getCode() == 1) {
                                setNewDateList(processListBean);
                            } else {
                                httpError(processListBean.getCode(), processListBean.getMsg());
                            }
                        }, throwable -> httpError()));
    }

    /**
     * Builds a fresh list of tiles from the records. Each tile's position holds the record id,
     * which is later used for edit, delete and ordering. Its title holds the name, and its date
     * holds need_days plus a fixed suffix. A record with a non-empty "more" gets its first image
     * url, parsed after wrapping as {"data": more}; an empty one leaves the image unset. The new
     * list replaces the adapter data, so the field mImageBeen is left as it was.
     */
    private void setNewDateList(ProcessListBean processListBean) {
        List<UploadImageBean> mImageBeen = new ArrayList<>();
        for (ProcessListBean.DataBean.RecordBean recordBean : processListBean.getData().getRecord()) {
            UploadImageBean uploadImageBean = new UploadImageBean();
            String imgdata = "{\"data\":" + recordBean.getMore() + "}";
            if (!recordBean.getMore().equals("")) {
                ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                uploadImageBean.setImage(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
            }
            uploadImageBean.setPosition(recordBean.getId());
            uploadImageBean.setTitle(recordBean.getName());
            uploadImageBean.setDate(recordBean.getNeed_days() + "天");
            mImageBeen.add(uploadImageBean);
        }
        // trailing null item is the "add" tile
        mImageBeen.add(null);
        mUploadImageAdapter.setNewData(mImageBeen);
    }

    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("生产工序");
        // Save collects the record id of every non-null tile in the current, possibly dragged,
        // order. For example, tiles 7, 3 and 12 followed by the add tile give "7,3,12" once the
        // trailing comma is dropped. With only the add tile left there is nothing to order, so the
        // screen simply closes.
        mTopbar.addRightTextButton("保存", R.id.add).setOnClickListener(view -> {
            showProgress();
            StringBuffer orderids = new StringBuffer();
            if (mUploadImageAdapter.getData().size() > 1) {
                List<UploadImageBean> data = mUploadImageAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) != null) {
                        orderids.append(data.get(i).getPosition() + ",");
                    }
                }
                orderids.delete(orderids.length() - 1, orderids.length());
            } else {
                finish();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("ctid", mCtid);
            map.put("orderids", orderids.toString());
            LogUtils.i(map);
            addSubscribe(RetrofitClient.getInstance().gService.setListOrder(map)
                    .compose(RxUtil.rxSchedulerHelper()).subscribe(
                            unifiedBean -> {
                                // The progress indicator is hidden and the screen closed only on
                                // code 1; any other code goes to httpError.
                                if (unifiedBean.getCode() == 1) {
                                    hideProgress();
                                    finish();
                                } else {
                                    httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                                }
                            }, throwable -> httpError()));

        });
    }

    private void initList() {
        // Four tiles per row, each inset by 3 px on every side.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(3, 3, 3, 3);
            }
        };

        // Seeds the single null add tile so the grid can be used before the first load returns.
        if (mImageBeen.size() == 0) {
            mImageBeen.add(null);
        }
        mUploadImageAdapter = new UploadImageAdapter(R.layout.item_upload_img, mImageBeen);

        mRecycler.addItemDecoration(decoration);
        mRecycler.setAdapter(mUploadImageAdapter);
        mUploadImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ii_img:
                    // The null add tile opens ProcessAddActivity without "type", which selects
                    // default add mode; a record tile passes its id as "processid" with type 1 for
                    // edit.
                    if (mUploadImageAdapter.getData().get(position) == null) {
                        Intent intent = new Intent(mContext, ProcessAddActivity.class);
                        intent.putExtra("ctid", mCtid);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ProcessAddActivity.class);
                        intent.putExtra("ctid", mCtid);
                        intent.putExtra("processid",mUploadImageAdapter.getData().get(position).getPosition());
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }
                    break;
                case R.id.ii_del:
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("确定要删除吗?")
                            .addAction("取消", (dialog1, index) -> dialog1.dismiss())
                            .addAction("确定", (dialog1, index) -> {
                                dialog1.dismiss();
                                Map<String, String> map = new HashMap<>();
                                map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
                                map.put("ctid", mCtid);
                                // The server gets the record id. The local row is removed only
                                // after code 1, by the item captured at confirm time.
                                UploadImageBean item = mUploadImageAdapter.getData().get(position);
                                addSubscribe(RetrofitClient.getInstance().gService.processDelete(item.getPosition() + "", map)
                                        .compose(RxUtil.rxSchedulerHelper()).subscribe(
                                                unifiedBean -> {
                                                    if (unifiedBean.getCode() == 1) {
                                                        // Removing by the captured object rather than by
                                                        // index means the right row is dropped even if the
                                                        // list shifted while the request ran.
                                                        mUploadImageAdapter.getData().remove(item);
                                                        mUploadImageAdapter.notifyDataSetChanged();
                                                    } else {
                                                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                                                    }
                                                }, throwable -> httpError()));
                            })
                            .show();
                    break;
            }
        });

        // Dragging uses the adapter's ItemDragAndSwipeCallback. enableDragItem makes ii_img the
        // handle and starts a drag on long press, so a short tap still reaches the click listener.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mUploadImageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecycler);

        mUploadImageAdapter.enableDragItem(itemTouchHelper, R.id.ii_img, true);
        // The drag callbacks do nothing extra; moves reorder the adapter's own list, and that list
        // is what the save button reads.
        mUploadImageAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        });

    }
}
