/*
 * Builds a parts stock-check form. The operator's name and mobile come from SPUtils, and the date
 * defaults to today. Parts are picked in SelectCheckActivity, and the returned map is merged into
 * the adapter list. Rows can be re-counted in PriceEditActivity or deleted, and each change calls
 * listCount to refresh the totals and the folding of the list. The top-bar confirm button requires
 * at least one row and a date, then checkParts turns every row into JSON and posts it through
 * partsStorageCheck, closing the screen when the response code is 1. Request codes 1 to 5 tie each
 * launched screen to its branch in onActivityResult.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierActivity;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;
import com.dranorio.zyerp.easy.warehouse.partsput.Operation;
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.PartsAddAdapter1;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsAddInfo1;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PartsCheckActivity1 extends BaseActivity {

    /**
     * The binding class assigns every annotated field here and nulls it on unbind; of these, only
     * supplier, parts_add, unfold and put_date also get click listeners routed to onViewClicked.
     */
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.parts_add)
    TextView partsAdd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.count_total)
    TextView countTotal;
    @BindView(R.id.count_price)
    TextView countPrice;
    @BindView(R.id.item_total)
    LinearLayout itemTotal;
    @BindView(R.id.unfold_tv)
    TextView unfoldTv;
    @BindView(R.id.unfold)
    LinearLayout unfold;
    @BindView(R.id.put_date)
    TextView putDate;
    @BindView(R.id.personnel)
    TextView personnel;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.supplier_ll)
    LinearLayout supplierLl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recycler_ll)
    LinearLayout recyclerLl;
    @BindView(R.id.personnel_mobile)
    TextView personnelMobile;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.select_car)
    TextView selectCar;
    @BindView(R.id.select_car_ll)
    LinearLayout selectCarLl;
    @BindView(R.id.ll_person)
    TextView llPerson;
    @BindView(R.id.ll_person_mobile)
    TextView llPersonMobile;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Holds the rows that are shown, totalled and submitted; initAddList creates it once.
     */
    private PartsAddAdapter1 mAdapter;
    /**
     * True while the list is folded to 120dp, so the next tap on unfold expands it; starts true.
     */
    private boolean isUnfold = true;
    /**
     * The container's own LayoutParams object, changed in place; a new height only takes effect
     * after setLayoutParams is called again.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Two fixed decimals for the money total, e.g. 15 formats as "15.00".
     */
    private DecimalFormat df;
    /**
     * Stays empty until request 1 returns a supplier; passed to SelectCheckActivity and sent as
     * spid.
     */
    private String spId = "";
    /**
     * Read from putDate when confirm is pressed, so the submitted date is the one on screen at
     * that moment.
     */
    private String date;
    /**
     * Set only by request 4; otherwise sent empty as eoperationid.
     */
    private String operatorId = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_out1;
    }

    @Override
    protected void initEventAndData() {
        // The stored name and mobile shown here are later sent as eoperation_name and
        // eoperation_phone.
        personnel.setText(SPUtils.getInstance().getString("name"));
        personnelMobile.setText(SPUtils.getInstance().getString("mobile"));
        ll.setVisibility(View.GONE);
        // Prefills today as yyyy-MM-dd, so the empty-date check only fails if a picker writes an
        // empty value.
        putDate.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("配件盘点");
        // Validation runs in order: rows first, then date; only when both pass is the request
        // sent.
        topbar.addRightTextButton("确定", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date = putDate.getText().toString();
                if (mAdapter.getData().size() == 0) {
                    showMsg("请添加配件信息");
                } else if (StringUtils.isEmpty(date)) {
                    showMsg("请选择日期");
                } else {
                    checkParts();
                }
            }
        });
        df = new DecimalFormat("0.00");
        // Must be captured here, before listCount or onViewClicked, since both change this object.
        params = (LinearLayout.LayoutParams) recyclerLl.getLayoutParams();


        // Hides the supplier row, divider, list container, price and totals block; listCount shows
        // the list container again once rows exist.
        supplierLl.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        recyclerLl.setVisibility(View.GONE);
        price.setVisibility(View.GONE);
        itemTotal.setVisibility(View.GONE);

        initAddList();
    }


    @OnClick({R.id.supplier, R.id.parts_add, R.id.unfold, R.id.put_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.supplier:
                // Request 1; the result supplies spId and spName.
                startActivityForResult(new Intent(mContext, SupplierActivity.class).putExtra("return", "return"), 1);
                overridePendingTransition(R.anim.bottom_in, 0);
                break;
            case R.id.parts_add:
                // Request 3 passes the current spId, which is empty if no supplier was picked.
                startActivityForResult(new Intent(mContext, SelectCheckActivity.class).putExtra("spId", spId), 3);
                break;
            case R.id.unfold:
                // Folded state expands to WRAP_CONTENT and relabels to collapse; the expanded
                // state goes back to 120dp and relabels to expand.
                if (isUnfold) {
                    unfoldTv.setText("收起");
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    unfoldTv.setText("展开");
                    // At density 2.0 this gives 240px.
                    params.height = dip2px(120);
                }
                recyclerLl.setLayoutParams(params);
                isUnfold = !isUnfold;
                break;
            case R.id.put_date:
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 2);
                break;
            case R.id.ll_person:
                // Request 4; the result supplies operatorId, operatorName and operatorMobile.
                startActivityForResult(new Intent(mContext, SelectOperatorActivity.class), 4);
                break;
        }
    }


    /**
     * Posts the whole check in a single request. Each row becomes one JSON object whose partsid,
     * count and price are turned into strings by concatenation, e.g. a count of 3 is sent as "3".
     */
    private void checkParts() {
        JsonArray child = new JsonArray();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            JsonObject job = new JsonObject();
            job.addProperty("partsid", mAdapter.getData().get(i).getPartsId() + "");
            job.addProperty("operation_number", mAdapter.getData().get(i).getCount() + "");
            job.addProperty("eoperation_price", mAdapter.getData().get(i).getUnit_price() + "");
            job.addProperty("remark", mAdapter.getData().get(i).getRemark());
            job.addProperty("more", "");
            child.add(job);
        }
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("spid", spId);
        map.put("bill_date", date);
        // Concatenation sends the array's JSON text as one form value.
        map.put("child", child + "");
        map.put("remark", remark.getText().toString().trim());
        map.put("more", "");
        map.put("eoperationid", operatorId);
        map.put("eoperation_name", personnel.getText().toString());
        map.put("eoperation_phone", personnelMobile.getText().toString());
        map.put("car_no", "");
        addSubscribe(RetrofitClient.getInstance().gService.partsStorageCheck(map).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {
                        hideProgress();
                        // Code 1 shows the server message and closes the screen; any other code is
                        // handed to httpError with that code and message.
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                            finish();
                        } else httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));

    }

    /**
     * Builds the adapter and layout on the first call only; later calls just redraw. The
     * child-click listener is set on every call.
     */
    private void initAddList() {
        if (mAdapter == null) {
            mAdapter = new PartsAddAdapter1(R.layout.item_parts_add, null);
            recycler.setAdapter(mAdapter);
            mAdapter.isCheck(true);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.edit:
                        // Request 5 sends the row's position and current count; the result writes
                        // the new count back to that same position.
                        startActivityForResult(new Intent(mContext, PriceEditActivity.class)
                                .putExtra("type", "check")
                                .putExtra("count", mAdapter.getData().get(position).getCount() + "")
                                .putExtra("position", position), 5);
                        break;
                    case R.id.delete:
                        // After removal, listCount refreshes the totals, the visibility and the
                        // folded height.
                        mAdapter.remove(position);
                        listCount();
                        break;
                }
            }
        });

    }

    /**
     * Recomputes the summary from the current rows. The list shows only while it has rows, and more
     * than 3 rows show the unfold toggle and, while folded, cap it at 120dp. The quantity total is
     * the plain sum of counts, e.g. rows of 2 and 3 show 5.
     */
    private void listCount() {
        recyclerLl.setVisibility(mAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        unfold.setVisibility(mAdapter.getData().size() > 3 ? View.VISIBLE : View.GONE);
        if (mAdapter.getData().size() > 3 && isUnfold) params.height = dip2px(120);
        else params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        recyclerLl.setLayoutParams(params);
        int totalNumber = 0;
        int totalMoney = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            totalNumber += mAdapter.getData().get(i).getCount();
            totalMoney += Operation.multiply(mAdapter.getData().get(i).getUnit_price(), mAdapter.getData().get(i).getCount());
        }
        countTotal.setText(totalNumber + "");
        // Prefixes the yuan sign, e.g. a total of 15 shows as ¥15.00.
        countPrice.setText("¥" + df.format(totalMoney));
    }

    private int dip2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 120dp at density 1.5
        // gives 180.5, which becomes 180.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    spId = data.getStringExtra("spId");
                    supplier.setText(data.getStringExtra("spName"));
                    break;
                case 2:
                    putDate.setText(data.getStringExtra("date"));
                    break;
                case 3:
                    // The picker returns a bundle whose serializable "dish" map pairs each picked
                    // Dish with its quantity.
                    Bundle bundle = data.getBundleExtra("bundle");
                    Map<Dish, Integer> dish = (Map<Dish, Integer>) bundle.getSerializable("dish");
                    for (Map.Entry<Dish, Integer> m : dish.entrySet()) {
                        boolean add = true;
                        Integer value = m.getValue();
                        Dish key = m.getKey();
                        // With an empty list, every picked entry is appended as a new row.
                        if (mAdapter.getData().size() < 1) {
                            PartsAddInfo1.DataBean dataBean = new PartsAddInfo1.DataBean(key.getDishId(), key.getDishName(), key.getSpecification(), Double.valueOf(key.getDishPrice()), value, key.getStork(), key.getRemark(), key.getMore());
                            mAdapter.addData(dataBean);
                        } else {
                            // A row with the same partsId keeps its place and has the picked
                            // quantity added, e.g. 2 already listed plus 3 picked gives 5; add
                            // stays true only when no row matched.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).getPartsId() == key.getDishId()) {
                                    int count = mAdapter.getData().get(i).getCount() + value;
                                    mAdapter.getData().get(i).setCount(count);
                                    mAdapter.notifyDataSetChanged();
                                    add = false;
                                }
                            }
                            if (add) {
                                PartsAddInfo1.DataBean bean = new PartsAddInfo1.DataBean(key.getDishId(), key.getDishName(), key.getSpecification(), Double.valueOf(key.getDishPrice()), value, key.getStork(), key.getRemark(), key.getMore());
                                mAdapter.addData(bean);
                            }
                        }
                    }
                    // Runs once after all entries are merged, so the totals cover every added row.
                    listCount();
                    break;
                case 4:
                    operatorId = data.getStringExtra("operatorId");
                    llPerson.setText(data.getStringExtra("operatorName"));
                    llPersonMobile.setText(data.getStringExtra("operatorMobile"));
                    break;
                case 5:
                    int i = data.getIntExtra("position", -1);
                    // The edited count arrives as a string and is parsed to int before being
                    // stored.
                    mAdapter.getData().get(i).setCount(Integer.parseInt(data.getStringExtra("count")));
                    mAdapter.notifyItemChanged(i);
                    listCount();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
