/*
 * Collects a planned start date, end date and remark, works out an inclusive day count, and
 * submits them to start a production plan. The intent's "type" extra picks the mode: type 1
 * submits through makeStartProducePlan with a ctid and also shows a draggable grid of process
 * cells loaded from the server, while any other value submits through startProducePlan. Dates come
 * back from DatePickActivity through onActivityResult under request codes 101 and 102. Two text
 * watchers then recompute the day count when either date changes. In type 1 mode onStart reloads
 * the process list, so processes added or edited in ProcessAddActivity appear on return; dragging
 * a cell posts the new order, and deleting one asks the server first.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.produce.process.ProcessAddActivity;
import com.dranorio.zyerp.allversion.produce.schedule.ProduceScheduleManageBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;
import com.dranorio.zyerp.utils.upload.UploadImageAdapter;
import com.dranorio.zyerp.utils.upload.UploadImageBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProduceStart extends BaseActivity {
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.startdate)
    TextView mStartdate;
    @BindView(R.id.enddate)
    TextView mEnddate;
    @BindView(R.id.total_payment)
    TextView mPlanday;
    @BindView(R.id.note)
    EditText mNote;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Both watchers parse the two date texts with this pattern, and initEventAndData writes the
     * default start date in the same pattern.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Handed to the adapter by initList; setNewDateList later gives the adapter a separate list,
     * so code after the first load reads the adapter's getData() rather than this field.
     */
    List<UploadImageBean> mImageBeen = new ArrayList<>();
    private UploadImageAdapter mUploadImageAdapter;
    /**
     * Non-null only in type 1 mode; onStart uses it as the signal to load the process list.
     */
    private String mCtid = null;
    private String mPlanid = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_produce_start;
    }

    @Override
    protected void initEventAndData() {
        // A missing "type" extra yields -1 and falls to the default mode, where mCtid and mPlanid
        // stay null and the grid is never set up.
        if (getIntent().getIntExtra("type", -1) == 1) {
            initTopBar2();
            mCtid = getIntent().getStringExtra("ctid");
            mPlanid = getIntent().getStringExtra("planid");
            initList();
        } else {
            initTopBar();
        }
        // The start date is set before its watcher is attached, so no day count is shown until an
        // end date is picked.
        mStartdate.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        mStartdate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = mStartdate.getText().toString();
                String s2 = mEnddate.getText().toString();
                // The non-short-circuit | still evaluates both checks; a day count is only
                // computed when both texts are non-empty.
                if ((!(StringUtils.isEmpty(s1) | (StringUtils.isEmpty(s2))))) {
                    long m1 = TimeUtils.string2Millis(s1, mSimpleDateFormat);
                    long m2 = TimeUtils.string2Millis(s2, mSimpleDateFormat);
                    // Example: an end date three days after the start gives 3 × 86,400,000 ms,
                    // which divides to 3 and is shown as 4; equal dates give 0 and show 1.
                    long sum = m2 - m1;
                    if (sum < 0) {
                        showMsg("截止日期不能早于开始日期");
                        // Clearing this field fires this watcher again, but the emptiness guard
                        // then stops it, so it does not loop.
                        mStartdate.setText("");
                        mPlanday.setText("");
                    } else {
                        // planned days, both ends included
                        long l = sum / (1000 * 60 * 60 * 24);
                        mPlanday.setText(l + 1 + "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEnddate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = mStartdate.getText().toString();
                String s2 = mEnddate.getText().toString();
                if ((!(StringUtils.isEmpty(s1) | (StringUtils.isEmpty(s2))))) {
                    long m1 = TimeUtils.string2Millis(s1, mSimpleDateFormat);
                    long m2 = TimeUtils.string2Millis(s2, mSimpleDateFormat);
                    long sum = m2 - m1;
                    // Mirrors the start-date watcher but clears the end date, so the field the
                    // user just changed is the one emptied.
                    if (sum < 0) {
                        showMsg("截止日期不能早于开始日期");
                        mEnddate.setText("");
                        mPlanday.setText("");
                    } else {
                        long l = sum / (1000 * 60 * 60 * 24);
                        mPlanday.setText(l + 1 + "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Default mode: the right button submits through commit.
     */
    private void initTopBar() {
        mTopbar.setTitle("下达生产任务");
        mTopbar.addRightTextButton("开始", R.id.add).setOnClickListener(view -> {
            commit();
        });
        mTopbar.addLeftImageButton(R.mipmap.chahao_w, R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Type 1 mode: the right button submits through commitPlan, which also sends ctid.
     */
    private void initTopBar2() {
        mTopbar.setTitle("开始生产任务");
        mTopbar.addRightTextButton("开始", R.id.add).setOnClickListener(view -> {
            commitPlan();
        });
        mTopbar.addLeftImageButton(R.mipmap.chahao_w, R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
    }

    private void commit() {
        // Checks run in order and only the first empty field is reported; the request is sent only
        // when all three are filled.
        if (mStartdate.getText().toString().equals("")) {
            showMsg("请选择计划开工日期");
        } else if (mEnddate.getText().toString().equals("")) {
            showMsg("请选择计划结束日期");
        } else if (mPlanday.getText().toString().equals("")) {
            showMsg("请输入计划天数");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
            // planid is read from the intent here because mPlanid is only assigned in type 1 mode.
            map.put("planid", getIntent().getStringExtra("planid"));
            map.put("start_date", mStartdate.getText().toString());
            map.put("end_date", mEnddate.getText().toString());
            map.put("need_days", mPlanday.getText().toString());
            map.put("remark", mNote.getText().toString());
            showProgress();
            addSubscribe(RetrofitClient.getInstance().gService.startProducePlan(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(unifiedBean -> {
                        // The progress indicator is hidden and the screen closed only when the
                        // server returns code 1.
                        if (unifiedBean.getCode() == 1) {
                            hideProgress();
                            finish();
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }
                    }, throwable -> {
                        httpError();

                    }));
        }
    }

    private void commitPlan() {
        if (mStartdate.getText().toString().equals("")) {
            showMsg("请选择计划开工日期");
        } else if (mEnddate.getText().toString().equals("")) {
            showMsg("请选择计划结束日期");
        } else if (mPlanday.getText().toString().equals("")) {
            showMsg("请输入计划天数");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
            map.put("planid", getIntent().getStringExtra("planid"));
            map.put("start_date", mStartdate.getText().toString());
            map.put("end_date", mEnddate.getText().toString());
            map.put("need_days", mPlanday.getText().toString());
            // ctid is the only extra field compared with commit, and it comes from the type 1
            // intent.
            map.put("ctid", mCtid);
            map.put("remark", mNote.getText().toString());
            showProgress();
            addSubscribe(RetrofitClient.getInstance().gService.makeStartProducePlan(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(unifiedBean -> {
                        if (unifiedBean.getCode() == 1) {
                            hideProgress();
                            finish();
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }
                    }, throwable -> {
                        httpError();

                    }));
        }
    }

    @OnClick({R.id.view, R.id.startdate, R.id.enddate})
    public void onViewClicked(View view) {
        // Tapping the view bound to R.id.view closes the screen; the date fields open the picker
        // under the request codes matched in onActivityResult.
        switch (view.getId()) {
            case R.id.view:
                finish();

                break;
            case R.id.startdate:
                Intent intent = new Intent(mContext, DatePickActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.enddate:
                Intent intent2 = new Intent(mContext, DatePickActivity.class);
                startActivityForResult(intent2, 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; setting the text fires that field's watcher, which
        // recomputes the day count or clears the field if the dates are out of order.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    mStartdate.setText("" + data.getStringExtra("date"));
                    break;
                case 102:
                    mEnddate.setText("" + data.getStringExtra("date"));
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start in type 1 mode, so returning from ProcessAddActivity refreshes the
        // grid.
        if (mCtid != null) {
            initProcessData();
        }
    }

    private void initList() {
        // Four columns, with each cell inset 3 px on every side.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(3, 3, 3, 3);
            }
        };
        // a null entry stands for the "add process" cell
        if (mImageBeen.size() == 0) {
            mImageBeen.add(null);
        }

        mUploadImageAdapter = new UploadImageAdapter(R.layout.item_upload_img, mImageBeen);
        mRecycler.addItemDecoration(itemDecoration);
        mRecycler.setAdapter(mUploadImageAdapter);
        mUploadImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ii_img:
                    // The null add cell opens ProcessAddActivity as type 2 (add); a real cell
                    // opens it as type 3 with the record id that setNewDateList stored in the
                    // item's position.
                    if (mUploadImageAdapter.getData().get(position) == null) {
                        Intent intent = new Intent(mContext, ProcessAddActivity.class);
                        intent.putExtra("planid", mPlanid);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ProcessAddActivity.class);
                        intent.putExtra("planid", mPlanid);
                        intent.putExtra("ctid", mCtid);
                        intent.putExtra("processid", mUploadImageAdapter.getItem(position).getPosition());
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                    break;
                case R.id.ii_del:
                    // The cell is removed locally only after the server confirms the delete with
                    // code 1.
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("确定要删除吗?")
                            .addAction("取消", (dialog1, index) -> {
                                dialog1.dismiss();
                            })
                            .addAction("确定", (dialog1, index) -> {
                                dialog1.dismiss();
                                Map<String, String> mapController = new HashMap<>();
                                mapController.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
                                mapController.put("planid", mPlanid);
                                // The record id comes from the item's position field, and planid
                                // is sent alongside it.
                                addSubscribe(RetrofitClient.getInstance().gService.deleteProduceProcess("" + mUploadImageAdapter.getData().get(position).getPosition(), mapController)
                                        .compose(RxUtil.rxSchedulerHelper())
                                        .subscribe(unifiedBean -> {
                                            if (unifiedBean.getCode() == 1) {
                                                mUploadImageAdapter.getData().remove(position);
                                                mUploadImageAdapter.notifyDataSetChanged();
                                            } else {
                                                httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                                            }
                                        }, throwable -> {
                                            httpError();
                                        }));
                            }).show();
                    break;
            }
        });

        // Dragging starts from the image view on long press (the third argument of
        // enableDragItem), through the ItemTouchHelper attached here.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mUploadImageAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecycler);

        mUploadImageAdapter.enableDragItem(mItemTouchHelper, R.id.ii_img, true);
        mUploadImageAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            // Every completed drag posts the whole current order to the server.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                commitSort();
            }
        });
    }

    /**
     * Fetches the process records for this ctid and planid; on code 1 the grid is rebuilt from
     * them.
     */
    private void initProcessData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("ctid", mCtid);
        map.put("planid", mPlanid);
        addSubscribe(RetrofitClient.getInstance().gService.getProduceProcessList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(manageBean -> {
                    hideProgress();
                    if (manageBean.getCode() == 1) {
                        setNewDateList(manageBean);
                    } else {
                        httpError(manageBean.getCode(), manageBean.getMsg());
                    }
                }, throwable -> {
                    httpError(throwable.getMessage());
                    LogUtils.e(throwable);
                }));
    }

    private void setNewDateList(ProduceScheduleManageBean manageBean) {
        // A local list that shadows the field; it becomes the adapter's data below.
        List<UploadImageBean> mImageBeen = new ArrayList<>();
        UploadImageBean uploadImageBean;
        for (ProduceScheduleManageBean.DataBean.RecordBean recordBean : manageBean.getData().getRecord()) {
            uploadImageBean = new UploadImageBean();
            // "more" holds a JSON array of images; wrap it to parse as ImageUrlBean
            String imgdata = "{\"data\":" + recordBean.getMore() + "}";
            // An empty "more" leaves the cell without an image; otherwise only the first entry's
            // thumburl is used, prefixed with Constants.BASEURL_IMAGE.
            if (!recordBean.getMore().equals("")) {
                ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                uploadImageBean.setImage(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl());
            }
            // The position field carries the server record id that edit, delete and sort all rely
            // on.
            uploadImageBean.setPosition(recordBean.getId());
            uploadImageBean.setTitle(recordBean.getName());
            // Shown as the day count followed by "天".
            uploadImageBean.setDate(recordBean.getNeed_days() + "天");
            mImageBeen.add(uploadImageBean);
        }
        // The add cell is appended last so it follows all loaded records.
        mImageBeen.add(null);

        mUploadImageAdapter.setNewData(mImageBeen);
    }

    private void commitSort() {
        showProgress();
        StringBuffer orderids = new StringBuffer();
        // With only the add cell present there is nothing to order, so no request is made and the
        // progress indicator is hidden straight away.
        if (mUploadImageAdapter.getData().size() > 1) {
            List<UploadImageBean> data = mUploadImageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                // The null check skips the add cell wherever dragging has left it.
                if (data.get(i) != null) {
                    orderids.append(data.get(i).getPosition() + ",");
                }
            }
            // drop the trailing comma
            orderids.delete(orderids.length() - 1, orderids.length());
            Map<String, String> map = new HashMap<>();
            map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
            map.put("planid", mPlanid);
            map.put("orderids", orderids.toString());
            addSubscribe(RetrofitClient.getInstance().gService.produceProcessListOrder(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(unifiedBean -> {
                        if (unifiedBean.getCode() == 1) {
                            hideProgress();
                            showMsg(unifiedBean.getMsg());
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }
                    }, throwable -> {
                        httpError();
                        LogUtils.e(throwable);
                    }));
        } else {
            hideProgress();
        }
    }
}
