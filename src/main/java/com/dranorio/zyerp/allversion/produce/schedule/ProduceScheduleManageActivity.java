/*
 * Shows the production process records of one plan, whose plan id and ctid come from the launching
 * Intent, and lets the user manage them. The list is reloaded from the server on every onStart, so
 * changes made in ProcessAddActivity appear on return. Row child clicks can open the first image,
 * delete a record after confirmation, open the record for editing, or change its status through a
 * dialog. Dragging a row by its head view posts the new order of all ids. The all_ok button marks
 * the whole plan finished. Each request sends the companyId stored in SPUtils, and every handler
 * reads records by their adapter position.
 */
package com.dranorio.zyerp.allversion.produce.schedule;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.produce.process.ProcessAddActivity;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProduceScheduleManageActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.all_ok)
    TextView mAllOk;

    @Override
    protected int getLayout() {
        return R.layout.activity_produce_schedule_manage;
    }

    @Override
    protected void initEventAndData() {
        // initTopBar also builds the list. The adapter must exist before initData in onStart calls
        // setNewData on it.
        initTopBar();
    }

    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("生产进度管理");
        // The add button opens ProcessAddActivity with type 2 and only the plan id. Editing uses
        // type 3 and also passes ctid and processid.
        mTopbar.addRightImageButton(R.drawable.ic_add_24dp, R.id.add).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ProcessAddActivity.class);
            intent.putExtra("planid", getIntent().getStringExtra("planid"));
            intent.putExtra("type", 2);
            startActivity(intent);
        });

        initList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here, rather than once at creation, refreshes the list each time the screen
        // comes back to the front.
        initData();
    }

    private ProduceScheduleManageAdapter mProduceScheduleManageAdapter;

    private void initList() {
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10 px gap below every row and none on the other sides.
                outRect.set(0, 0, 0, 10);
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(decoration);
        // The adapter starts empty and is filled only when initData succeeds.
        mProduceScheduleManageAdapter = new ProduceScheduleManageAdapter(R.layout.items_produce_schedule_manage, null);
        mRecycler.setAdapter(mProduceScheduleManageAdapter);

        mProduceScheduleManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img:
                    // The record's more field holds bare JSON list text. Wrapping it as {"data":
                    // ...} lets it parse into ImageUrlBean.
                    String imgdata = "{\"data\":" + mProduceScheduleManageAdapter.getData().get(position).getMore() + "}";
                    try {
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                        List<String> strings = new ArrayList<>();
                        // Only the first image is shown. A parse error, a null list or an empty
                        // list, where get(0) throws, falls into the catch and shows a no-image
                        // message.
                        strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());
                        Intent intent = ShowImageActivity.newInstance(mContext, strings, position);
                        startActivity(intent);
                    } catch (Exception e) {
                        showMsg("暂无图片");
                    }
                    break;
                case R.id.delete:
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("确定要删除吗?")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                // Deletes the record at the position captured when the row was
                                // clicked.
                                delete(position);
                            })
                            .show();
                    break;
                case R.id.editprocess:
                    Intent intent = new Intent(mContext, ProcessAddActivity.class);
                    intent.putExtra("planid", getIntent().getStringExtra("planid"));
                    // ctid is sent as a String by concatenation. processid is sent as the record's
                    // id value unchanged.
                    intent.putExtra("ctid",mProduceScheduleManageAdapter.getData().get(position).getCtid()+"");
                    intent.putExtra("processid", mProduceScheduleManageAdapter.getData().get(position).getId());
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    break;
                case R.id.edit:
                    // speed_status is used directly as the checked index, so status codes 0 to 3
                    // select the matching mItemType entry.
                    int index = mProduceScheduleManageAdapter.getData().get(position).getSpeed_status();
                    new QMUIDialog.CheckableDialogBuilder(mContext)
                            .setCheckedIndex(index)
                            .addItems(mItemType, (dialog, which) -> {
                                // The chosen index becomes the new status code. For example,
                                // picking the third entry sends status 2.
                                updateType(which, mProduceScheduleManageAdapter.getData().get(position).getPlanid(), mProduceScheduleManageAdapter.getData().get(position).getId());
                                dialog.dismiss();
                            }).show();
                    break;
            }
        });

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mProduceScheduleManageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecycler);

        // 开启拖动
        mProduceScheduleManageAdapter.enableDragItem(itemTouchHelper, R.id.head_view, true);

        mProduceScheduleManageAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Joins the ids of all non-null rows in their current on-screen order. For
                // example, ids 5, 3 and 8 give "5,3,8" once the trailing comma is cut.
                StringBuffer orderids = new StringBuffer();
                // With a single row there is no order to change, so nothing is sent.
                if (mProduceScheduleManageAdapter.getData().size() > 1) {
                    showProgress();
                    List<ProduceScheduleManageBean.DataBean.RecordBean> data = mProduceScheduleManageAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) != null) {
                            orderids.append(data.get(i).getId() + ",");
                        }
                    }
                    orderids.delete(orderids.length() - 1, orderids.length());

                    Map<String, String> map = new HashMap<>();
                    map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
                    map.put("planid", getIntent().getStringExtra("planid"));
                    map.put("orderids", orderids.toString());

                    // The server receives the complete order, not only the moved row.
                    addSubscribe(RetrofitClient.getInstance().gService.produceProcessListOrder(map)
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribe(unifiedBean -> {
                                        if (unifiedBean.getCode() == 1) {
                                            hideProgress();
                                            showMsg(unifiedBean.getMsg());
                                        } else {
                                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                                        }
                                    },
                                    throwable -> httpError()));
                }

            }
        });

    }

    private void delete(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Here the plan id is taken from the record, not from the Intent.
        map.put("planid", mProduceScheduleManageAdapter.getData().get(position).getPlanid() + "");
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.deleteProduceProcess(mProduceScheduleManageAdapter.getData().get(position).getId() + "", map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                            if (unifiedBean.getCode() == 1) {
                                hideProgress();
                                showMsg(unifiedBean.getMsg());
                                // On success the row is removed locally rather than reloading the
                                // list.
                                mProduceScheduleManageAdapter.remove(position);
                            } else {
                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            }
                        },
                        throwable -> httpError()));
    }

    /**
     * An entry's index is the status code sent to the server, and the same order is used in the
     * adapter's status switch.
     */
    private String[] mItemType = new String[]{"未开始", "已完成", "进行中", "出现异常"};

    private void updateType(int which, int planid, int id) {
        showProgress();
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("planid", planid + "");
        map.put("id", id + "");
        map.put("status", which + "");
        addSubscribe(RetrofitClient.getInstance().gService.produceProcessType(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                            hideProgress();
                            if (unifiedBean.getCode() == 1) {
                                showMsg(unifiedBean.getMsg());
                                // Reloads the whole list so the row shows its new status.
                                initData();
                            } else {
                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                            }
                        },
                        throwable -> httpError()));
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("planid", getIntent().getStringExtra("planid"));
        map.put("ctid", getIntent().getStringExtra("ctid"));
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.getProduceProcessList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                            hideProgress();
                            if (bean.getCode() == 1) {
                                // Replaces all adapter data with the returned records.
                                mProduceScheduleManageAdapter.setNewData(bean.getData().getRecord());
                            } else {
                                httpError(bean.getCode(), bean.getMsg());
                            }
                        },
                        throwable -> httpError()));
    }

    @OnClick(R.id.all_ok)
    public void onViewClicked() {


        // Asks for confirmation before posting produceProcessEnd for the plan. On success the
        // screen closes.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("确定全部完成吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    //全部完成
                    Map<String, String> map = new HashMap<>();
                    map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
                    map.put("planid", getIntent().getStringExtra("planid"));
                    addSubscribe(RetrofitClient.getInstance().gService.produceProcessEnd(map)
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribe(unifiedBean -> {
                                        if (unifiedBean.getCode() == 1) {
                                            hideProgress();
                                            showMsg(unifiedBean.getMsg());
                                            finish();
                                        } else {
                                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                                        }
                                    },
                                    throwable -> httpError()));
                })
                .show();


    }
}
