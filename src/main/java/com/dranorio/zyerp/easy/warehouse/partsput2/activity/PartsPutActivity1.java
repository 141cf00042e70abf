/*
 * Builds a parts stock-in form: the user picks a supplier, a date and parts, edits each part's
 * price and count, then submits the whole list in one request. Picker screens are opened with
 * startActivityForResult under request codes 1 to 5, and onActivityResult writes their results
 * back into spId, the date text, the adapter rows or operatorId. Each change to the rows is
 * followed by listCount, which recomputes the list visibility, its collapsed height and the
 * totals. putParts reads the adapter rows and form fields, turns the rows into a JSON array
 * string, and closes the screen when the server reply code is 1.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.app.Activity;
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

public class PartsPutActivity1 extends BaseActivity {

    /**
     * 　　* topbar : 顶部栏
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
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.recycler_ll)
    LinearLayout recyclerLl;
    @BindView(R.id.personnel_mobile)
    TextView personnelMobile;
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
     * Holds the rows being stocked in; it is created once in initAddList and is the only source
     * for both the totals and the submitted child array.
     */
    private PartsAddAdapter1 mAdapter;
    /**
     * True means the list is currently collapsed to 120dp, so the next tap on unfold expands it;
     * listCount sets it back to true whenever it collapses a list of more than three rows.
     */
    private boolean isUnfold = true;
    /**
     * Copied from putDate when the submit button is tapped, then sent as bill_date.
     */
    private String date;
    /**
     * Starts empty, so both the part picker and the submitted spid get "" until a supplier comes
     * back under request code 1.
     */
    private String spId = "";
    /**
     * Two fixed decimals for the money total, e.g. 13.6 is shown as "13.60".
     */
    private DecimalFormat df;
    /**
     * Filled only by a result under request code 4; otherwise "" is sent as eoperationid.
     */
    private String operatorId = "";
    /**
     * The layout params object of recyclerLl, fetched once and changed in place; a new height only
     * takes effect after it is passed back through setLayoutParams.
     */
    private LinearLayout.LayoutParams params;

    @Override
    protected int getLayout() {
        return R.layout.activity_parts_out1;
    }

    @Override
    protected void initEventAndData() {

        // Operator name and mobile come from preferences under "name" and "mobile"; putParts later
        // sends these two texts as eoperation_name and eoperation_phone.
        personnel.setText(SPUtils.getInstance().getString("name"));
        personnelMobile.setText(SPUtils.getInstance().getString("mobile"));

        ll.setVisibility(View.GONE);

        // Defaults the bill date to today in yyyy-MM-dd, so submitting without opening the date
        // picker still passes the date check.
        putDate.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")));
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("配件入库");

        // The submit button checks in order that there is at least one row and then that the date
        // is non-empty; only then does putParts run, using the date read at tap time.
        topbar.addRightTextButton("入库", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = putDate.getText().toString();
                if (mAdapter.getData().size() == 0) {
                    showMsg("请添加配件信息");
                } else if (StringUtils.isEmpty(date)) {
                    showMsg("请选择日期");
                } else {
                    putParts();
                }
            }
        });
        df = new DecimalFormat("0.00");

        // Captured before any height change, because listCount and the unfold toggle both write
        // into this same object.
        params = (LinearLayout.LayoutParams) recyclerLl.getLayoutParams();

        // The list area starts hidden because the adapter is empty; listCount shows it once rows
        // exist.
        recyclerLl.setVisibility(View.GONE);
        stock.setVisibility(View.GONE);

        // Creates the adapter; it must exist before a result handler or the submit button reads
        // mAdapter.
        initAddList();
    }

    @OnClick({R.id.supplier, R.id.parts_add, R.id.unfold, R.id.put_date})
    public void onViewClicked(View view) {
        // The part picker always receives the current spId, which may still be "".
        switch (view.getId()) {
            case R.id.supplier:
                startActivityForResult(new Intent(mContext, SelectSupplierActivity.class).putExtra("return", "return"), 1);
                overridePendingTransition(R.anim.bottom_in, 0);
                break;
            case R.id.parts_add:
                startActivityForResult(new Intent(mContext, SelectPutActivity.class).putExtra("spId", spId), 3);
                break;
            case R.id.unfold:
                // When collapsed, the list expands to wrap its content and the label switches to
                // collapse; otherwise it is fixed at 120dp and the label switches to expand.
                if (isUnfold) {
                    unfoldTv.setText("收起");
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    unfoldTv.setText("展开");
                    params.height = dip2px(120);
                }
                recyclerLl.setLayoutParams(params);
                isUnfold = !isUnfold;
                break;
            case R.id.put_date:
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 2);
                break;
            case R.id.ll_person:
                startActivityForResult(new Intent(mContext, SelectOperatorActivity.class), 4);
                break;
        }
    }

    /**
     * Builds one JSON object per adapter row, turning each number into a string by ""
     * concatenation, e.g. a count of 3 becomes "3".
     */
    private void putParts() {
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
        // The company id is stored as an int in preferences and sent as its string form.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("spid", spId);
        map.put("bill_date", date);
        // The array is sent as JSON text, e.g. [{"partsid":"7","operation_number":"3",...}].
        map.put("child", "" + child);
        map.put("remark", remark.getText().toString().trim());
        map.put("more", "");
        map.put("eoperationid", operatorId);
        map.put("eoperation_name", personnel.getText().toString());
        map.put("eoperation_phone", personnelMobile.getText().toString());
        map.put("car_no", "");

        // The request is registered through addSubscribe; a reply code of 1 counts as success,
        // showing the server message and closing the screen, while any other code or a thrown
        // error goes to the httpError overloads.
        addSubscribe(RetrofitClient.getInstance().gService.partsStoragePut(map).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<UnifiedBean>() {
            @Override
            public void accept(UnifiedBean unifiedBean) throws Exception {
                hideProgress();
                if (unifiedBean.getCode() == 1) {
                    showMsg(unifiedBean.getMsg());
                    finish();
                } else {
                    httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                httpError();
            }
        }));
    }


    /**
     * Only the first call builds the adapter and sets up the RecyclerView as a vertical list with
     * dividers; a later call just refreshes it, and the child-click listener is set again on every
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
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.edit:
                        // Sends the row's current price and count as strings, plus its position,
                        // which comes back under request code 5 so the right row can be updated.
                        startActivityForResult(new Intent(mContext, PriceEditActivity.class)
                                .putExtra("price", "" + mAdapter.getData().get(position).getUnit_price())
                                .putExtra("count", "" + mAdapter.getData().get(position).getCount())
                                .putExtra("position", position), 5);
                        break;
                    case R.id.delete:
                        // Removing a row recomputes totals, visibility and height at once through
                        // listCount.
                        mAdapter.remove(position);
                        listCount();
                        break;
                }
            }
        });
    }

    /**
     * Recomputes list height and totals from the adapter data. This method shows or hides the list
     * and the unfold control to match the row count.
     */
    private void listCount() {
        if (mAdapter.getData().size() > 0) {
            recyclerLl.setVisibility(View.VISIBLE);
        } else {
            recyclerLl.setVisibility(View.GONE);
        }

        if (mAdapter.getData().size() > 3) {
            unfold.setVisibility(View.VISIBLE);
        } else {
            unfold.setVisibility(View.GONE);
        }

        // With more than three rows the list is forced back to the collapsed 120dp and isUnfold is
        // reset, so adding a fourth part collapses the list even if it was expanded.
        if (mAdapter.getData().size() > 3) {
            params.height = dip2px(120);
            isUnfold = true;
            unfoldTv.setText("展开");
        } else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        recyclerLl.setLayoutParams(params);

        // The count total sums the row counts as an int, e.g. rows with counts 4 and 3 give 7; the
        // money total adds Operation.multiply of each row's unit price and count, then is shown
        // with df, e.g. 13.6 as "¥13.60".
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
     * Converts dp to pixels by screen density and rounds by adding 0.5 before the cast truncates,
     * e.g. 120dp at density 1.33 gives 159.6 + 0.5 = 160.1, so 160.
     */
    private int dip2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    spId = data.getStringExtra("supplierId");
                    supplier.setText(data.getStringExtra("supplierName"));
                    break;
                case 2:
                    putDate.setText(data.getStringExtra("date"));
                    break;
                case 3:
                    // The part picker returns a Map from Dish to chosen quantity inside a Bundle;
                    // each entry either adds to the count of rows with the same parts id or
                    // appends a new row, e.g. an existing row with count 2 and a returned quantity
                    // of 3 becomes 5.
                    Bundle bundle = data.getBundleExtra("bundle");
                    Map<Dish, Integer> dish = (Map<Dish, Integer>) bundle.getSerializable("dish");
                    for (Map.Entry<Dish, Integer> m : dish.entrySet()) {
                        Integer value = m.getValue();
                        Dish key = m.getKey();
                        // With no rows yet there is nothing to merge, so the entry is appended
                        // directly.
                        if (mAdapter.getData().size() < 1) {
                            PartsAddInfo1.DataBean dataBean =
                                    new PartsAddInfo1.DataBean(key.getDishId(), key.getDishName(), key.getSpecification(), Double.valueOf(key.getDishPrice()),
                                            value, key.getStork(), key.getRemark(), key.getMore());
                            mAdapter.addData(dataBean);
                        } else {
                            boolean add = true;
                            // The loop does not stop at the first match, so every row with the
                            // same id gets the quantity added, and add stays true only when none
                            // matched.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).getPartsId() == key.getDishId()) {
                                    int count = mAdapter.getData().get(i).getCount() + value;
                                    mAdapter.getData().get(i).setCount(count);
                                    mAdapter.notifyDataSetChanged();
                                    add = false;
                                }
                            }
                            if (add) {
                                PartsAddInfo1.DataBean bean =
                                        new PartsAddInfo1.DataBean(key.getDishId(), key.getDishName(), key.getSpecification(),
                                                Double.valueOf(key.getDishPrice()), value, key.getStork(),
                                                key.getRemark(), key.getMore());
                                mAdapter.addData(bean);
                            }
                        }
                    }
                    // Totals and height are recomputed once, after all entries are merged.
                    listCount();
                    break;
                case 4:
                    operatorId = data.getStringExtra("operatorId");
                    llPerson.setText(data.getStringExtra("operatorName"));
                    llPersonMobile.setText(data.getStringExtra("operatorMobile"));
                    break;
                case 5:
                    // The position sent out by the edit button comes back here; the price and
                    // count strings are parsed and only that row is redrawn before the totals are
                    // recomputed.
                    int i = data.getIntExtra("position", -1);
                    mAdapter.getData().get(i).setUnit_price(Double.parseDouble(data.getStringExtra("price")));
                    mAdapter.getData().get(i).setCount(Integer.parseInt(data.getStringExtra("count")));
                    mAdapter.notifyItemChanged(i);
                    listCount();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
