/*
 * Edits the list of parts configured for one item and submits it. On start it reads id from the
 * intent, loads the saved parts, total count and remark through partsWuGet, and shows the parts in
 * the RecyclerView. Tapping linear_location opens SelectOutActivity for request 3. The returned
 * quantities are merged into the list, raising counts for parts already present and adding rows
 * otherwise, and then the total count is recomputed. The top bar's confirm button converts every
 * row to ListWuliao and sends them as JSON, with id as carid and the remark, through
 * presrWuSheLiao. On success it returns RESULT_OK with a "refresh" extra.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.adapter.Adapter_Wo_WuPei;
import com.dranorio.zyerp.allversion.ordesystem.entity.ListWuliao;
import com.dranorio.zyerp.allversion.ordesystem.entity.WuLiao;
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

public class Activity_Wo_WuPei extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the parts rows. Submission, merging and totals all read the current list from this
     * adapter rather than from a separate copy.
     */
    private Adapter_Wo_WuPei adapter_she_datail;
    private boolean isUnfold = true;
    private LinearLayout.LayoutParams params;
    private PartsAddAdapter1 mAdapter;
    private DecimalFormat df;
    /**
     * Last response loaded by initConlosel, stored by setSheData.
     */
    private WuLiao dataWu;
    private List<ListWuliao> list;
    @BindView(R.id.recycler_ll)
    LinearLayout recyclerLl;
    /**
     * id comes from the intent and is used both to load the list and as carid when submitting.
     * spId is forwarded to the selection screen.
     */
    private String id, status, create_time, contract_no, saleid, spId = "",operatorId="", car_no = "";
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.text_addjian)
    TextView text_addjian;
    @BindView(R.id.image_you)
    ImageView image_you;
    @BindView(R.id.text_comm_me)
    TextView text_comm_me;


    @Override
    protected int getLayout() {
        return R.layout.activity_wo_wupei;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("物料配置");
        id = getIntent().getStringExtra("id");
        params = (LinearLayout.LayoutParams) recyclerLl.getLayoutParams();
        // The confirm text button is created with the id R.id.add, and clicking it submits the
        // current rows.
        topbar.addRightTextButton("确定", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outParts();
            }
        });
        initList();
        initConlosel();
    }

    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 10 pixels of space below it. The offset is in pixels, not dp.
                outRect.set(0, 0, 0, 10);
            }
        });
        // The adapter starts with no rows. Rows arrive from setSheData and from the selection
        // screen's result.
        adapter_she_datail = new Adapter_Wo_WuPei(R.layout.item_purchase_dat, null);
        recycler.setAdapter(adapter_she_datail);
    }

    private void initConlosel() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        showProgress();
        // A code of 1 fills the screen through setSheData. Other codes go to httpError with the
        // server's message, and a thrown error goes to the no-argument httpError.
        addSubscribe(RetrofitClient.getInstance().gService.partsWuGet(map).compose(RxUtil.<WuLiao>rxSchedulerHelper())
                .subscribe(sheLiao -> {
                    hideProgress();
                    if (sheLiao.getCode() == 1) {
                        hideProgress();
                        setSheData(sheLiao);
                    }else {
                        httpError(sheLiao.getCode(), sheLiao.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    @OnClick({R.id.linear_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择配件
            case R.id.linear_location:
                //调用耗材库
                startActivityForResult(new Intent(mContext, SelectOutActivity.class).putExtra("spId", spId), 3);
                break;
        }
    }

    //添加配件
    private void outParts() {
        String remark = "" + text_comm_me.getText().toString();
        // With no rows the user only sees a message and nothing is sent.
        if (adapter_she_datail.getData().size() <= 0) {
            showMsg("请选择配件");
        }else {

            list = new ArrayList<>();
            // Each row maps partsid to id, specification to spec and count to num. Every value is
            // sent as text, so a null name becomes "null".
            for (int i = 0; i < adapter_she_datail.getData().size(); i++) {
                ListWuliao matterback = new ListWuliao();
                matterback.setId(""+adapter_she_datail.getData().get(i).getPartsid());
                matterback.setName("" + adapter_she_datail.getData().get(i).getName());
                matterback.setSpec("" + adapter_she_datail.getData().get(i).getSpecification());
                matterback.setNum("" + adapter_she_datail.getData().get(i).getCount());
                matterback.setPrice("" + adapter_she_datail.getData().get(i).getPrice());
                list.add(matterback);
            }
            //轉json格式
            Gson gson = new Gson();
            // Gson produces a JSON array with one object per row in list order, and that string is
            // sent as the parts field.
            String child = gson.toJson(list);
            Log.e("aa", child);
            Map<String, String> map = new HashMap<>();
            // The id from the intent is sent as carid, tying the parts to the item that was
            // loaded.
            map.put("carid", "" + id);
            map.put("parts", "" + child);
            map.put("remark", "" + remark);
            addSubscribe(RetrofitClient.getInstance().gService.presrWuSheLiao(map).compose(RxUtil.rxSchedulerHelper())
                    .subscribe(czrBean -> {
                        if (czrBean.getCode() == 1) {
                            showMsg(czrBean.getMsg());
                            Intent intent = new Intent();
                            intent.putExtra("refresh", "refresh");
                            setResult(RESULT_OK, intent);
                            finish();
                        }else {
                            httpError(czrBean.getCode(), czrBean.getMsg());
                        }
                    }, throwable -> {
                        httpError();
                    }));
        }
    }


    /**
     * Creates an item_parts_add adapter if none exists, otherwise refreshes the current one, then
     * sets the row button handlers. Edit opens PriceEditActivity for request 5 with the row's
     * price, count and position. Delete removes the row.
     */
    private void initAddList() {//根据数据源生成列表
        if (adapter_she_datail == null) {
            adapter_she_datail = new Adapter_Wo_WuPei(R.layout.item_parts_add, null);
            recycler.setAdapter(adapter_she_datail);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            adapter_she_datail.notifyDataSetChanged();
        }
        // Setting the listener again replaces any earlier one, so each row button has a single
        // handler.
        adapter_she_datail.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                //编辑
                case R.id.edit:
                    //价格和数量
                    startActivityForResult(new Intent(mContext, PriceEditActivity.class)
                            .putExtra("price", "" + adapter_she_datail.getData().get(position).getPrice())
                            .putExtra("count", ""+adapter_she_datail.getData().get(position).getCount())
                            .putExtra("position", position), 5);
                    break;
                //删除
                case R.id.delete:
                    // The row is removed before listCount runs, so the total reflects the
                    // shortened list.
                    adapter_she_datail.remove(position);
                    listCount();
                    break;
            }
        });
    }

    //编辑后重新计算总件数,总金额
    private void listCount() {
        if (adapter_she_datail.getData().size() > 0) {
            recyclerLl.setVisibility(View.VISIBLE);
        }
        int totalNumber = 0;
        String totalMoney = "";
        for (int i = 0; i < adapter_she_datail.getData().size(); i++) {
            totalNumber += adapter_she_datail.getData().get(i).getCount();
            totalMoney += adapter_she_datail.getData().get(i).getNumber();
        }
        textView2.setText("" + totalNumber);
    }

    /**
     * Converts dp to pixels by the screen density, rounding to the nearest whole pixel for
     * positive values. For example, 10dp at density 2.0 gives 10*2+0.5 = 20.5, which the cast
     * turns into 20.
     */
    private int dip2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. For any other result code nothing here runs,
        // including the call to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3://返回后添加到列表
                    // The selection screen returns a Bundle under "bundle", which holds a
                    // serializable Map from Dish to the chosen quantity under "dish".
                    Bundle b = data.getBundleExtra("bundle");
                    Map<Dish, Integer> dish = (Map<Dish, Integer>) b.getSerializable("dish");
                    for (Map.Entry<Dish, Integer> m : dish.entrySet()) {
                        Integer value = m.getValue();
                        Dish key = m.getKey();
                        // When the list is empty the entry is appended directly. After the first
                        // append the list is no longer empty, so later entries from the same map
                        // take the merge path below.
                        if (adapter_she_datail.getData().size() < 1) { //如果没有数据则直接新增
                            WuLiao.DataBean.ListBean dataBean=new WuLiao.DataBean.ListBean( key.getDishId(), key.getDishName(), key.getSpecification(), key.getDishPrice(),value,
                                    key.getStork(), key.getRemark(),key.getMore());
                            adapter_she_datail.addData(dataBean);
                            continue;
                        }//如果已有数据则比对后增加数量或新增
                        // Rows are matched on partsid against the dish id. A match adds the chosen
                        // quantity to that row, for example count 2 plus value 3 gives 5, and no
                        // new row is added. The loop keeps going after a match, so every row with
                        // that part id is raised.
                        boolean add = true;
                        for (int i = 0; i < adapter_she_datail.getData().size(); i++) {
                            if (adapter_she_datail.getData().get(i).getPartsid() == key.getDishId()) {
                                int count = adapter_she_datail.getData().get(i).getCount() + value;
                                adapter_she_datail.getData().get(i).setCount(count);
                                adapter_she_datail.notifyDataSetChanged();
                                add = false;
                            }
                        }
                        // The part was not found in any row, so it is added as a new row with the
                        // chosen quantity as its count.
                        if (add) {
                            WuLiao.DataBean.ListBean bean=new WuLiao.DataBean.ListBean(key.getDishId(), key.getDishName(), key.getSpecification(), key.getDishPrice(),value,
                                    key.getStork(), key.getRemark(),key.getMore());
                            adapter_she_datail.addData(bean);
                        }
                    }
                    // Totals are recomputed once, after the whole map has been merged.
                    listCount();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Replaces all rows with the server's list and shows the server's num in textView2, without
     * recomputing it from the rows. It also shows the remark, then scrolls back to the first row.
     */
    private void setSheData(WuLiao data) {
        dataWu = data;
        textView2.setText("" + data.getData().getNum());
        text_comm_me.setText(data.getData().getRemark());
        adapter_she_datail.setNewData(data.getData().getList());
        //列表定位到顶端
        recycler.scrollToPosition(0);
    }

}
