/*
 * Builds a parts outbound (stock-out) form and submits it to the server. initEventAndData fills in
 * the logged-in operator and today's date, hides the supplier row and sets up the item list.
 * Pickers are launched from onViewClicked and from the list's edit button, each with its own
 * request code. onActivityResult writes their results into fields, views and the adapter, then
 * calls listCount to recompute the list height and totals. The top-bar button checks the input and
 * calls outParts, which serialises the adapter rows and the picked values into a flat form map for
 * partsStorageOut.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.out;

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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierActivity;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;
import com.dranorio.zyerp.easy.warehouse.partsput.Operation;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PriceEditActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectCarActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectOperatorActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.PartsAddAdapter1;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsAddInfo1;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PartsOutActivity1 extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.parts_add)
    TextView partsAdd;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.personnel)
    TextView personnel;
    @BindView(R.id.personnel_mobile)
    TextView personnelMobile;
    @BindView(R.id.put_date)
    TextView putDate;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.unfold_tv)
    TextView unfoldTv;
    @BindView(R.id.unfold)
    LinearLayout unfold;
    @BindView(R.id.supplier_ll)
    LinearLayout supplierLl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.count_total)
    TextView countTotal;
    @BindView(R.id.count_price)
    TextView countPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.item_total)
    LinearLayout itemTotal;
    @BindView(R.id.ll_person)
    TextView llPerson;
    @BindView(R.id.ll_person_mobile)
    TextView llPersonMobile;
    @BindView(R.id.select_car)
    TextView selectCar;
    @BindView(R.id.select_car_ll)
    LinearLayout selectCarLl;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.recycler_ll)
    LinearLayout recyclerLl;
    /**
     * Holds the outbound line items. Its data list is the only source used for submission, for the
     * totals and for the merge in onActivityResult.
     */
    private PartsAddAdapter1 mAdapter;
    /**
     * True while the list is collapsed, or before it has ever been collapsed, so a tap on the
     * unfold control expands it. listCount sets it back to true each time it collapses the list.
     */
    private boolean isUnfold = true;
    /**
     * Two-decimal pattern for the money total; a total of 17 is shown as ¥17.00.
     */
    private DecimalFormat df;
    /**
     * Supplier id sent with the request and passed to the part picker. It stays empty unless
     * request 1 returns an id, and the supplier row is hidden in initEventAndData.
     */
    private String spId = "";
    /**
     * Copied from the date view when the submit button is tapped, then read by outParts as
     * bill_date.
     */
    private String date;
    /**
     * Sent as eoperationid. It stays empty unless request 4 returns an id.
     */
    private String operatorId = "";
    /**
     * Sent as car_no. It stays empty unless request 6 returns a value.
     */
    private String car_no = "";

    /**
     * The list container's own LayoutParams, captured once and then changed and reapplied.
     * listCount and the unfold click both rely on it being captured before they run.
     */
    LinearLayout.LayoutParams params;

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_out1;
    }

    @Override
    protected void initEventAndData() {
        // Operator name and phone come from stored preferences, and the date defaults to today in
        // yyyy-MM-dd form.
        personnel.setText(SPUtils.getInstance().getString("name"));
        personnelMobile.setText(SPUtils.getInstance().getString("mobile"));

        putDate.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("配件出库");
        // Checks run in order: an empty item list is reported before an empty date, and outParts
        // runs only when both checks pass. date is read from the view again here, so a date picked
        // through request 2 is the one used.
        topbar.addRightTextButton("出库", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = putDate.getText().toString();
                if (mAdapter.getData().size() == 0) {
                    showMsg("请添加配件信息");
                } else if (StringUtils.isEmpty(date)) {
                    showMsg("请选择日期");
                } else {
                    outParts();
                }
            }
        });
        df = new DecimalFormat("0.00");

        // params is captured before listCount can run. The supplier row and its divider are
        // hidden, the list container stays hidden until items exist, and the car picker row is
        // shown.
        params = (LinearLayout.LayoutParams) recyclerLl.getLayoutParams();
        supplierLl.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        recyclerLl.setVisibility(View.GONE);
        stock.setVisibility(View.GONE);
        view1.setVisibility(View.VISIBLE);
        selectCarLl.setVisibility(View.VISIBLE);
        initAddList();
    }


    /**
     * Each picker is launched with its own request code: 1 supplier, 2 date, 3 parts, 4 operator
     * and 6 car. onActivityResult switches on the same numbers, so the two places must stay in
     * step; code 5 belongs to the edit action in initAddList.
     */
    @OnClick({R.id.supplier, R.id.parts_add, R.id.unfold, R.id.put_date, R.id.select_car, R.id.ll_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.supplier:
                startActivityForResult(new Intent(mContext, SupplierActivity.class).putExtra("return", "return"), 1);
                overridePendingTransition(R.anim.bottom_in, 0);

                break;
            case R.id.parts_add:
                startActivityForResult(new Intent(mContext, SelectOutActivity.class).putExtra("spId", spId), 3);
                break;
            // Switches the list between full height and a fixed 120dp window and swaps the label
            // to match. isUnfold is flipped only after the new params are applied.
            case R.id.unfold:
                if (isUnfold) {
                    unfoldTv.setText("收起");
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    unfoldTv.setText("展开");
                    params.height = (int) dip2px(120);
                }
                recyclerLl.setLayoutParams(params);
                isUnfold = !isUnfold;
                break;

            case R.id.put_date:
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 2);
                break;

            case R.id.select_car:
                startActivityForResult(new Intent(mContext, SelectCarActivity.class), 6);
                break;

            case R.id.ll_person:
                startActivityForResult(new Intent(mContext, SelectOperatorActivity.class), 4);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one JSON object per adapter row and sends the whole array as a single string field of
     * a flat form map. Numbers become strings by concatenation with an empty string; for example,
     * partsId 7 and count 3 are sent as "7" and "3".
     */
    private void outParts() {
        JsonArray child = new JsonArray();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            JsonObject job = new JsonObject();
            job.addProperty("partsid", "" + mAdapter.getData().get(i).getPartsId());
            job.addProperty("operation_number", "" + mAdapter.getData().get(i).getCount());
            job.addProperty("eoperation_price", "" + mAdapter.getData().get(i).getUnit_price());
            job.addProperty("remark", mAdapter.getData().get(i).getRemark());
            job.addProperty("more", "");
            child.add(job);
        }
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("spid", spId);
        map.put("bill_date", date);
        // Concatenation calls JsonArray.toString, so the server receives the array as JSON text.
        map.put("child", child + "");
        map.put("remark", remark.getText().toString().trim());
        map.put("more", "");
        map.put("eoperationid", operatorId);
        // Operator name and phone are read from the views filled in initEventAndData. The picking
        // name and phone come from request 4, and so does eoperationid.
        map.put("eoperation_name", personnel.getText().toString());
        map.put("eoperation_phone", personnelMobile.getText().toString());

        map.put("picking_name", llPerson.getText().toString());
        map.put("picking_phone", llPersonMobile.getText().toString());
        map.put("car_no", car_no);

        // The request runs on the schedulers supplied by RxUtil and is registered through
        // addSubscribe. A code of 1 shows the server's message and closes the screen; any other
        // code, or a thrown error, goes to httpError.
        addSubscribe(RetrofitClient.getInstance().gService.partsStorageOut(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        finish();
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, xThrowable -> httpError()));


    }

    /**
     * On the first call it creates the adapter with no data and attaches it to the recycler; on
     * later calls it only refreshes the adapter. The child click listener is set again on every
     * call.
     */
    private void initAddList() {
        if (mAdapter == null) {
            mAdapter = new PartsAddAdapter1(R.layout.item_parts_add, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Price and count are passed as strings and the row index as an int. Case 5 of
                // onActivityResult parses them back and writes them into that row.
                case R.id.edit:
                    startActivityForResult(new Intent(mContext, PriceEditActivity.class)
                            .putExtra("price", mAdapter.getData().get(position).getUnit_price() + "")
                            .putExtra("count", mAdapter.getData().get(position).getCount() + "")
                            .putExtra("position", position), 5);
                    break;
                case R.id.delete:
                    // Removing a row recomputes the totals and the container height straight away.
                    mAdapter.remove(position);
                    listCount();
                    break;
            }
        });
    }

    /**
     * Recomputes container visibility and height, plus the item and money totals, from the adapter
     * data; it is called after every add, edit and delete. More than three rows collapse the list
     * to 120dp and reset the unfold state, while three or fewer use wrap content. This method only
     * makes the container and the unfold control visible and never hides them.
     */
    private void listCount() {
        if (mAdapter.getData().size() > 0) {
            recyclerLl.setVisibility(View.VISIBLE);
        }
        if (mAdapter.getData().size() > 3) {
            unfold.setVisibility(View.VISIBLE);
        }

        if (mAdapter.getData().size() > 3) {
            params.height = (int) dip2px(120);
            unfoldTv.setText("展开");
            isUnfold = true;
        } else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        recyclerLl.setLayoutParams(params);

        // Counts are summed as ints, and the money total adds Operation.multiply of each row's
        // unit price and count. For two rows with counts 2 and 1, the count total shown is 3.
        int totalNumber = 0;
        double totalMoney = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            totalNumber += mAdapter.getData().get(i).getCount();
            totalMoney += Operation.multiply(mAdapter.getData().get(i).getUnit_price(), mAdapter.getData().get(i).getCount());
        }
        countTotal.setText("" + totalNumber);
        countPrice.setText("¥" + df.format(totalMoney));
    }


    /**
     * dip  换算为  px
     */
    private int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.0, 120dp gives
        // 240.5, which becomes 240; at density 1.5 it gives 180.5, which becomes 180.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and super.onActivityResult is called only inside
        // this branch.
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
                    // The parts picker returns a Serializable map from Dish to the chosen quantity
                    // inside a Bundle. Each entry either raises the count of an existing row with
                    // the same part id or adds a new row. A new row is built from the dish's id,
                    // name, specification, price (converted with Double.valueOf), the quantity,
                    // stock, remark and more.
                    Bundle bundle = data.getBundleExtra("bundle");
                    Map<Dish, Integer> dish = (Map<Dish, Integer>) bundle.getSerializable("dish");
                    for (Map.Entry<Dish, Integer> m : dish.entrySet()) {
                        Integer value = m.getValue();
                        Dish key = m.getKey();

                        // When the list is empty the search is skipped; once the first entry has
                        // been added, later entries in the same result go through the search. For
                        // example, a row for part 7 with count 2 and a returned entry for part 7
                        // with quantity 3 end up as one row with count 5.
                        if (mAdapter.getData().size() < 1) {
                            PartsAddInfo1.DataBean dataBean = new PartsAddInfo1.DataBean(key.getDishId(), key.getDishName(),
                                    key.getSpecification(), Double.valueOf(key.getDishPrice()), value.intValue(), key.getStork(), key.getRemark(),
                                    key.getMore());
                            mAdapter.addData(dataBean);
                        } else {
                            boolean add = true;
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).getPartsId() == key.getDishId()) {
                                    int count = mAdapter.getData().get(i).getCount() + value;
                                    mAdapter.getData().get(i).setCount(count);
                                    mAdapter.notifyDataSetChanged();
                                    add = false;
                                }
                            }
                            if (add) {
                                PartsAddInfo1.DataBean bean = new PartsAddInfo1.DataBean(key.getDishId(), key.getDishName(),
                                        key.getSpecification(), Double.valueOf(key.getDishPrice()), value.intValue(), key.getStork(), key.getRemark(),
                                        key.getMore());
                                mAdapter.addData(bean);
                            }
                        }
                    }
                    // The totals are recomputed once, after every entry in the map has been
                    // merged.
                    listCount();
                    break;

                case 4:
                    operatorId = data.getStringExtra("operatorId");
                    llPerson.setText(data.getStringExtra("operatorName"));
                    llPersonMobile.setText(data.getStringExtra("operatorMobile"));
                    break;

                case 5:
                    // position is the row index sent with the edit request. Price and count arrive
                    // as strings and are parsed with Double.parseDouble and Integer.parseInt
                    // before the row is updated and the totals are recomputed.
                    int position = data.getIntExtra("position", -1);
                    mAdapter.getData().get(position).setUnit_price(Double.parseDouble(data.getStringExtra("price")));
                    mAdapter.getData().get(position).setCount(Integer.parseInt(data.getStringExtra("count")));
                    mAdapter.notifyItemChanged(position);
                    listCount();
                    break;

                case 6:
                    // The returned car number is kept for submission and also shown in the car
                    // row.
                    car_no = data.getStringExtra("car_no");
                    selectCar.setText(car_no);
                    break;

                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
