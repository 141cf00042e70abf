/*
 * Loads the design material list of one record, lets the user tick rows to delete, add parts from
 * a selection screen, and save the edited list. initEventAndData reads the record id and create
 * time from the launching intent, builds the list with initList, then requests the details through
 * initConlosel, whose reply setSheData stores and shows. Delete, add and save then work on that
 * loaded state: deletion reads the ticked rows of the stored reply, while adding and saving work
 * on the adapter's rows. A successful delete or save returns RESULT_OK with a "refresh" extra and
 * closes the screen.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PriceEditActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.PartsAddAdapter1;
import com.dranorio.zyerp.easy.warehouse.partsput2.out.SelectOutActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑设计物料
 */

public class Activity_She_Eide extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.start)
    QMUIRoundButton start;
    @BindView(R.id.recycler_ll)
    LinearLayout recyclerLl;
    @BindView(R.id.image_you)
    ImageView image_you;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.text_addjian)
    TextView text_addjian;
    private Adapter_She_Datail adapter_she_datail;
    private String saleid;
    private String contract_no;
    private List<ListSheliao> list;
    /**
     * Whole detail reply from the last successful load; stays null until initConlosel succeeds,
     * and the delete button reads ticked rows from it.
     */
    private SheLiao datasheliao;
    private DecimalFormat df;
    private String date; //编辑不需要这个字段
    /**
     * Comma-joined ids of ticked rows, set by the delete button just before initDetele sends it as
     * vice_id.
     */
    private String checkedId;
    private String status;
    @BindView(R.id.text_pice)
    TextView text_pice;
    @BindView(R.id.text_comm_me)
    TextView text_comm_me;
    private LinearLayout.LayoutParams params;
    private PartsAddAdapter1 mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_she_edit;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("编辑设计物料");
        topbar.addRightTextButton("删除", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail reply arrives there is nothing to tick, so the id string is
                // empty and only the toast is shown.
                checkedId = datasheliao == null ? "" : getCheckedId(datasheliao.getData().getPart_info());
                if (TextUtils.isEmpty("" + checkedId)) {
                    Toast.makeText(Activity_She_Eide.this, "请选择要删除的商品", Toast.LENGTH_SHORT).show();
                } else {
                    initDetele();
                }
            }
        });
        // A missing extra leaves saleid or create_time null, and the request maps then carry the
        // text "null" because of the + "" joins.
        saleid = getIntent().getStringExtra("saleid");//设备ID
        create_time = getIntent().getStringExtra("create_time");

        // initList must run first: the adapter it creates is what setSheData fills when the detail
        // reply comes back.
        initList();
        initConlosel();

    }

    /**
     * Sends the company id, the record id and the ticked ids to the delete service. Reply code 1
     * means success: the message is shown and the caller gets RESULT_OK with "refresh" so it can
     * reload. Any other code goes to httpError with that code and message; a transport failure
     * goes to httpError().
     */
    private void initDetele() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("company_id", SPUtils.getInstance().getInt("companyId") + "");     //    公司id
        map.put("id", saleid + "");
        map.put("vice_id", checkedId + "");    //物料ID
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService
                .partsDeteSheLiao(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(sheLiao -> {
                    hideProgress();
                    if (sheLiao.getCode() == 1) {
                        hideProgress();
                        showMsg(sheLiao.getMsg());

                        Intent intent = new Intent();
                        intent.putExtra("refresh", "refresh");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        httpError(sheLiao.getCode(), sheLiao.getMsg());
                    }
                }, t -> httpError()));


    }

    /**
     * The list starts with no data; rows arrive later from setSheData or from parts picked in
     * onActivityResult.
     */
    private void initList() {

        //详情recycler
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10 pixel gap below every row.
                outRect.set(0, 0, 0, 10);
            }
        });
        adapter_she_datail = new Adapter_She_Datail(R.layout.item_edit_data, null);
        recycler.setAdapter(adapter_she_datail);
    }

    /**
     * 获取所有勾选项的ID，以逗号分隔
     */
    public String getCheckedId(List<SheLiao.DataBean.PartInfoBean> mList) {
        String id = "";
        for (SheLiao.DataBean.PartInfoBean goodBean : mList) {
            boolean check = goodBean.isSubChecked();
            if (check) {
                id = id + goodBean.getId() + ",";
            }
        }
        if (TextUtils.isEmpty(id)) {
            id = "";
        } else {
            id = id.substring(0, id.length() - 1);
        }
        return id;
    }

    // 详情
    private void initConlosel() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");     //    公司id
        map.put("id", saleid + "");          //设备ID
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService
                .partsSheLiao(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(sheLiao -> {
                    hideProgress();
                    if (sheLiao.getCode() == 1) {
                        hideProgress();
                        setSheData(sheLiao);
                    } else {
                        httpError(sheLiao.getCode(), sheLiao.getMsg());
                    }
                }, t -> httpError()));
    }

    /**
     * Save sends the current rows. Add opens the part picker with request code 3, which
     * onActivityResult merges back into the list.
     */
    @OnClick({R.id.start, R.id.linear_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start://保存
                outParts();
                break;
            case R.id.linear_location:  //添加物料
                startActivityForResult(new Intent(mContext, SelectOutActivity.class)
                                .putExtra("spId", spId),
                        3);
                break;
        }
    }

    /**
     * Sent to the part picker; nothing in this class sets it past its empty start value.
     */
    private String spId = "";

    // 保存
    private void outParts() {
        list = new ArrayList<>();
        for (int i = 0; i < adapter_she_datail.getData().size(); i++) {
            ListSheliao matterback = new ListSheliao();
            matterback.setPartsid(adapter_she_datail.getData().get(i).getPartsId() + "");
            matterback.setPart_name(adapter_she_datail.getData().get(i).getPart_name() + "");
            matterback.setPart_spec(adapter_she_datail.getData().get(i).getPart_spec() + "");
            matterback.setNeed_number(adapter_she_datail.getData().get(i).getNeed_number() + "");
            list.add(matterback);
        }
        Gson gson = new Gson();
        String parts = gson.toJson(list);
        // Logs the outgoing JSON under the tag "aa".
        Log.e("aa", parts);
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");     //    公司id
        map.put("parts", parts + "");
        map.put("id", saleid + "");
        map.put("create_time", create_time + "");
        addSubscribe(RetrofitClient.getInstance().gService
                .presrAddSheLiao(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(czrBean -> {
                    // Code 1 is success, handled like a delete: message, RESULT_OK with "refresh",
                    // finish.
                    if (czrBean.getCode() == 1) {
                        showMsg(czrBean.getMsg());
                        Intent intent = new Intent();
                        intent.putExtra("refresh", "refresh");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        httpError(czrBean.getCode(), czrBean.getMsg());
                    }
                }, t -> httpError()));
    }

    private String operatorId = "";
    private String car_no = "";
    private String create_time;


    private void initAddList() {
        if (adapter_she_datail == null) {
            mAdapter = new PartsAddAdapter1(R.layout.item_parts_add, null);
            recycler.setAdapter(adapter_she_datail);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.edit://弹出修改价钱框
                    startActivityForResult(new Intent(mContext, PriceEditActivity.class)
                                    .putExtra("price", mAdapter.getData().get(position).getUnit_price() + "")
                                    .putExtra("count", mAdapter.getData().get(position).getCount() + "")
                                    .putExtra("position", position),
                            5);
                    break;
                case R.id.delete:
                    mAdapter.remove(position);
                    listCount();
                    break;
            }
        });
    }

    // 更新数量显示
    private void listCount() {
        int totalNumber = 0;
        textView2.setText(totalNumber + "");
    }

    private int dip2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only results with RESULT_OK are read. For request code 3, data must hold a bundle named
     * "bundle" whose "dish" entry maps each picked Dish to a count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    Bundle bundle = data.getBundleExtra("bundle");
                    Map<Dish, Integer> dish = (Map<Dish, Integer>) bundle.getSerializable("dish");
                    // Each picked part either raises the count of the row with the same id or is
                    // appended as a new row built from the Dish fields and its count.
                    for (Map.Entry<Dish, Integer> m : dish.entrySet()) {
                        Integer value = m.getValue();
                        Dish key = m.getKey();

                        // The list size is checked again for every entry, so after the first part
                        // goes into an empty list, the following entries are matched against it
                        // like any other row.
                        if (adapter_she_datail.getData().size() < 1) {  // 第一次不判断
                            SheLiao.DataBean.PartInfoBean data1 = new SheLiao.DataBean.PartInfoBean(key.getDishId(), key.getDishName(), key.getSpecification(), key.getDishPrice(), value, key.getStork(), key.getRemark(), key.getMore());
                            adapter_she_datail.addData(data1);
                        } else {
                            boolean add = true;
                            for (int i = 0; i < adapter_she_datail.getData().size(); i++) {
                                if (adapter_she_datail.getData().get(i).getPartsId() == key.getDishId()) {
                                    // Merge example: an existing row with id 12 and count 2,
                                    // picked again with count 3, becomes count 5; id 15 with count
                                    // 1 and no matching row is appended with count 1.
                                    int count = adapter_she_datail.getData().get(i).getCount() + value;
                                    adapter_she_datail.getData().get(i).setCount(count);
                                    adapter_she_datail.notifyDataSetChanged();
                                    add = false;
                                }
                            }
                            // add stays true only when no row had this id.
                            if (add) {
                                SheLiao.DataBean.PartInfoBean bean = new SheLiao.DataBean.PartInfoBean(key.getDishId(), key.getDishName(), key.getSpecification(), key.getDishPrice(), value, key.getStork(), key.getRemark(), key.getMore());
                                adapter_she_datail.addData(bean);
                            }
                        }
                    }
                    listCount();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Keeps the full reply for the delete button, replaces the rows with its part list, and
     * returns the view to the first row.
     */
    private void setSheData(SheLiao data) {
        datasheliao = data;
        adapter_she_datail.setNewData(data.getData().getPart_info());
        recycler.scrollToPosition(0);
    }

}
