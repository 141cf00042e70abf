/*
 * Records parts leaving stock. The user picks a supplier, a business date and parts on other
 * screens, edits the quantity and unit price in each row, and submits the batch to the server.
 * Picker results come back through onActivityResult, told apart by request codes 1, 2 and 3. A
 * part that is already listed has its quantity merged into the existing row. The adapter's row
 * list is the shared state: row watchers, deletes and merges all write to it, and listCount
 * rebuilds the totals from it after each change. Submitting runs validation, then neatenChild
 * copies the rows into childInfo, and putData turns them into the JSON request.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierActivity;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.partsput.Operation;
import com.dranorio.zyerp.easy.warehouse.partsput.adapter.PartsOutAdapter;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsChildInfo;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsOutInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 配件出库
 */
public class PartsOutActivity extends BaseActivity {

    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.count_total)
    TextView countTotal;
    @BindView(R.id.count_price)
    TextView countPrice;
    @BindView(R.id.item_total)
    LinearLayout itemTotal;
    @BindView(R.id.parts_add)
    ImageView partsAdd;
    @BindView(R.id.put_date)
    TextView putDate;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.topbar)
    QMUITopBar topbar;

    /**
     * listCount resets this to zero and rebuilds it from every row on each call, so it never
     * carries a stale running sum.
     */
    private int countNumber;//合计数量
    private int countMoney;//合计金额
    /**
     * Two-decimal pattern for the money total. For example, 37.5 is shown as 37.50.
     */
    private DecimalFormat df;

    /**
     * Created once in initList. Its data list feeds validation, the totals and the child rows sent
     * on submit.
     */
    public PartsOutAdapter mAdapter;//配件列表

    /**
     * Set only from a request-code-1 result and sent as spid. Validation checks the supplier name
     * shown on screen, not this id.
     */
    private String supplierId;//供应商id
    /**
     * Read from the text views when the submit button is pressed. date is then sent as bill_date.
     */
    private String supp, date;//供应商，业务日期
    /**
     * Reused across submit presses. It holds the child rows built from the adapter data just
     * before sending.
     */
    PartsChildInfo childInfo = new PartsChildInfo();
    /**
     * Views of the row clicked most recently. Every child click fetches them again by position, so
     * they refer only to that row.
     */
    private LinearLayout edit;
    private ImageView detail;
    private EditText price;//单价
    private EditText count;//数量


    @Override
    protected int getLayout() {
        return R.layout.activity_parts_put;
    }

    /**
     * One-time setup: the number format, the top bar with its back and submit buttons, then the
     * list.
     */
    @Override
    protected void initEventAndData() {
        df = new DecimalFormat("0.00");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setTitle("配件出库");
        // Submit checks the supplier, then that at least one row exists, then the date, and shows
        // a message for the first one missing. The request is built and sent only when all three
        // pass.
        topbar.addRightTextButton("出库", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supp = supplier.getText().toString();
                date = putDate.getText().toString();
                if (StringUtils.isEmpty(supp)) {
                    showMsg("请选择供应商");
                } else if (mAdapter.getData().size() == 0) {
                    showMsg("请添加配件信息");
                } else if (StringUtils.isEmpty(date)) {
                    showMsg("请选择业务日期");
                } else {
                    neatenChild();
                }
            }
        });
        initList();
    }

    /**
     * Each selector opens a picker for a result. The request code (1 supplier, 2 date, 3 part)
     * tells onActivityResult how to read the extras that come back.
     */
    @OnClick({R.id.supplier, R.id.parts_add, R.id.put_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supplier://选择供应商
                startActivityForResult(new Intent(mContext, SupplierActivity.class).putExtra("return", "return"), 1);
                break;
            case R.id.parts_add://添加配件
                startActivityForResult(new Intent(mContext, PartsStorageActivity.class).putExtra("outParts", "outParts"), 3);
                break;
            case R.id.put_date://选择业务日期
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 2);
                break;
        }
    }

    /**
     * 整理子表信息
     */
    private void neatenChild() {
        // Cleared first, so a second submit press rebuilds the rows instead of appending copies of
        // them.
        childInfo.getData().clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            String id = mAdapter.getData().get(i).getPartsId();
            String counts = mAdapter.getData().get(i).getPartsCount();
            String unitPrice = mAdapter.getData().get(i).getUnit_price();
            // Each row is sent with an empty remark and an empty more value.
            PartsChildInfo.DataBean bean = new PartsChildInfo.DataBean(id, counts, unitPrice, "", "");
            childInfo.getData().add(bean);
        }
        putData();
    }

    /**
     * 保存数据
     */
    private void putData() {
        // Built from childInfo in list order. Each element carries the part id, quantity and price
        // under the field names the request uses.
        final JsonArray child = new JsonArray();
        for (int i = 0; i < childInfo.getData().size(); i++) {
            JsonObject job = new JsonObject();
            job.addProperty("partsid", childInfo.getData().get(i).getPartsId());
            job.addProperty("operation_number", childInfo.getData().get(i).getPartsCount());
            job.addProperty("eoperation_price", childInfo.getData().get(i).getPartsPrice());
            job.addProperty("remark", childInfo.getData().get(i).getRemark());
            job.addProperty("more", childInfo.getData().get(i).getMore());
            child.add(job);
        }
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is read as an int from shared preferences and sent as text.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("spid", supplierId);//供应商id
        map.put("bill_date", date);
        // The array is sent as its JSON text, so all the child rows travel in one string field.
        map.put("child", "" + child);
        map.put("remark", remark.getText().toString().trim());
        map.put("more", "");
        addSubscribe(RetrofitClient.getInstance().gService.partsStorageOut(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean unifiedBean) throws Exception {
                        hideProgress();
                        // Code 1 means success: the server message is shown and the screen closes.
                        // Any other code is passed to httpError together with its message.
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
                        // Network or parsing failures arrive here instead of in the success
                        // consumer.
                        httpError();
                    }
                }));
    }

    /**
     * 配件列表信息
     */
    private void initList() {
        // The first call creates an empty adapter and sets up the recycler's adapter, vertical
        // layout and dividers. Later calls only refresh the rows.
        if (mAdapter == null) {
            mAdapter = new PartsOutAdapter(R.layout.item_parts_put, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The clicked row's views are stored in fields so that the branches below act on
                // that row.
                edit = (LinearLayout) mAdapter.getViewByPosition(recycler, position,
                        R.id.edit);//编辑栏目
                detail = (ImageView) mAdapter.getViewByPosition(recycler, position,
                        R.id.detail);//详情
                price = (EditText) mAdapter.getViewByPosition(recycler, position,
                        R.id.price);//单价
                count = (EditText) mAdapter.getViewByPosition(recycler, position,
                        R.id.count);//数量
                switch (view.getId()) {
                    case R.id.delete://删除数据
                        // Removing a row shrinks the list, so the totals are recomputed at once.
                        mAdapter.remove(position);
                        listCount();
                        break;
                    case R.id.detail://编辑
                        // The clicked row's own editor visibility decides whether this click
                        // expands or collapses it.
                        if (edit.getVisibility() != View.VISIBLE) {
                            edit.setVisibility(View.VISIBLE);
                            detail.setImageResource(R.mipmap.jiantou_up_g);
                            // Edits in the expanded row are written back into the data of
                            // the row the field shows, and the totals are recomputed.
                            final EditText countView = count;
                            // Any watcher left from an earlier expand is found through the view
                            // tag and removed first. A field expanded, collapsed and expanded
                            // again therefore carries one watcher, not two.
                            countView.removeTextChangedListener((TextWatcher) countView.getTag(R.id.count));
                            TextWatcher countWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {//动态改变
                                    // Stock is read from the row the field currently shows each
                                    // time the text changes.
                                    int pos = rowPosition(countView);
                                    if (pos < 0 || pos >= mAdapter.getData().size()) {
                                        return;
                                    }
                                    int n = Integer.parseInt(mAdapter.getData().get(pos).getStock_number());//库存数量
                                    int m;
                                    try {
                                        m = Integer.parseInt(s.toString());
                                    } catch (NumberFormatException e) {
                                        // 输入为空或不是数字时不处理
                                        return;
                                    }
                                    // A quantity above stock is replaced by the stock figure.
                                    // setText fires this watcher again, and that pass takes the
                                    // else branch and stores the capped count. For example, with
                                    // stock 5 and 8 typed, the field becomes 5 and the row count
                                    // becomes 5.
                                    if (m > n) {
                                        countView.setText(mAdapter.getData().get(pos).getStock_number());
                                        showMsg("出库数量不能大于库存数量");
                                    } else {
                                        mAdapter.getData().get(pos).setPartsCount(s.toString());
                                        listCount();
                                    }
                                }
                            };
                            // The tag keeps this watcher so the next expand can find and remove
                            // it.
                            countView.setTag(R.id.count, countWatcher);
                            countView.addTextChangedListener(countWatcher);
                            final EditText priceView = price;
                            // Same remove-then-add step as for the count field, keyed by
                            // R.id.price.
                            priceView.removeTextChangedListener((TextWatcher) priceView.getTag(R.id.price));
                            TextWatcher priceWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // The price is stored as typed. listCount counts it only when
                                    // it parses as a number.
                                    int pos = rowPosition(priceView);
                                    if (pos < 0 || pos >= mAdapter.getData().size()) {
                                        return;
                                    }
                                    mAdapter.getData().get(pos).setUnit_price(s.toString());
                                    listCount();
                                }
                            };
                            priceView.setTag(R.id.price, priceWatcher);
                            priceView.addTextChangedListener(priceWatcher);


                        } else {
                            // Collapsing only hides the editor. The watchers stay attached to the
                            // fields and keep updating the row.
                            edit.setVisibility(View.GONE);
                            detail.setImageResource(R.mipmap.jiantou_down_g);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Maps a field back to its row through its ViewHolder. Returns -1 when the view is not inside
     * a held row. getAdapterPosition can also return -1 (NO_POSITION) while the layout changes,
     * and the watchers' range check rejects that.
     */
    private int rowPosition(View v) {
        RecyclerView.ViewHolder holder = recycler.findContainingViewHolder(v);
        return holder == null ? -1 : holder.getAdapterPosition();
    }

    /**
     * 合计
     */
    private void listCount() {
        // This method only shows the totals bar. Nothing here hides it.
        if (mAdapter.getData().size() > 0) {
            itemTotal.setVisibility(View.VISIBLE);
        }
        countNumber = 0;
        countMoney = 0;
        double money = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            try {
                countNumber = countNumber + Integer.parseInt(mAdapter.getData().get(i).getPartsCount());
                // Each row adds unit price (parsed as a decimal) times count (parsed as an
                // integer). If a field fails to parse, the rest of that row is skipped. For
                // example, price "12.5" with count "3" adds 3 to the quantity and 37.5 to the money.
                money = money + Double.parseDouble(mAdapter.getData().get(i).getUnit_price()) * Integer.parseInt(mAdapter.getData().get(i).getPartsCount());
            } catch (NumberFormatException e) {
                // Failures are only logged, so partly typed input never stops the totals from
                // updating.
                e.printStackTrace();
            }
        }
        countTotal.setText(countNumber + "");
        countPrice.setText("¥" + df.format(money));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The id is kept for the request. The name is shown and is what submit
                    // validation checks.
                    supplierId = data.getStringExtra("spId");
                    supplier.setText(data.getStringExtra("spName"));
                    break;
                case 2:
                    putDate.setText(data.getStringExtra("date"));
                    break;
                case 3:
                    String partsId = data.getStringExtra("partsId");//配件ID
                    String partsName = data.getStringExtra("partsName");//配件名称
                    String partsNumber = data.getStringExtra("partsNumber");//配件编号
                    String spe = data.getStringExtra("spe");//规格
                    String unit_price = data.getStringExtra("unit_price");//单价
                    String pCount = data.getStringExtra("count");//数量
                    String meter = data.getStringExtra("meter");//计量单位
                    String inventory = data.getStringExtra("inventory");//库存数量

                    PartsOutInfo.DataBean dataBean;
                    // With an empty list there is nothing to merge, so the part goes straight to
                    // the else branch as a new row.
                    if (mAdapter.getData().size() >= 1) {
                        boolean add = true;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            // Rows are matched by part id. On a match the two counts are parsed as
                            // integers and summed: 2 already listed plus 3 returned gives 5, and
                            // no second row is added.
                            if (mAdapter.getData().get(i).getPartsId().equals(partsId)) {
                                add = false;
                                int co1 = Integer.parseInt(mAdapter.getData().get(i).getPartsCount());
                                int co2 = Integer.parseInt(pCount);
                                int co3 = co1 + co2;
                                mAdapter.getData().get(i).setPartsCount(co3 + "");
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        // No existing row had this id, so the part is appended as a new row.
                        if (add) {
                            dataBean = new PartsOutInfo.DataBean(partsId, partsName, partsNumber, spe, unit_price, pCount, meter, inventory);
                            mAdapter.addData(dataBean);
                        }
                    } else {
                        dataBean = new PartsOutInfo.DataBean(partsId, partsName, partsNumber, spe, unit_price, pCount, meter, inventory);
                        mAdapter.addData(dataBean);
                    }
                    // Totals are recomputed for both merged and new rows.
                    listCount();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
