/*
 * Screen for entering a parts stock-check bill: the user picks a supplier, a business date and
 * parts through other screens started for a result, and each picked part becomes a row in a
 * PartsCheckAdapter list. Every part pick or delete reruns listCount, which sums the rows' counts
 * and price times count into the footer. Tapping a row's arrow opens an edit panel whose count
 * field writes straight into that row's data. Saving checks the inputs, copies the rows into
 * childInfo, turns them into a JSON array and posts them with company, supplier, date and remark,
 * closing the screen when the server answers code 1.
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
import com.dranorio.zyerp.easy.warehouse.partsput.adapter.PartsCheckAdapter;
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
 * 配件盘点
 */

public class PartsCheckActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.supplier)
    TextView supplier;

    /**
     * Supplier name and date text are read from their TextViews only when Save is tapped; putData
     * then sends date as bill_date.
     */
    private String supp;
    private String date;
    /**
     * Set only from the supplier picker's result (request 1) and sent as spid; it is not read from
     * the supplier TextView.
     */
    private String supplierId;

    @BindView(R.id.parts_add)
    ImageView partsAdd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.count_total)
    TextView countTotal;
    @BindView(R.id.count_price)
    TextView countPrice;
    @BindView(R.id.item_total)
    LinearLayout itemTotal;
    @BindView(R.id.put_date)
    TextView putDate;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.view)
    View view;
    private PartsCheckAdapter mAdapter;

    /**
     * Totals rebuilt from zero on every listCount call, never updated incrementally.
     */
    private int countNumber;
    private int countMoney;

    /**
     * Two-decimal pattern for the money total, so 35 shows as ¥35.00.
     */
    private DecimalFormat df;
    /**
     * Reused across saves; neatenChild clears and refills it before each submit.
     */
    PartsChildInfo childInfo = new PartsChildInfo();
    /**
     * Views of the row whose child view was last tapped, looked up again on every tap in initList.
     */
    private LinearLayout edit;
    private ImageView detail;
    private EditText count_after;


    @Override
    protected int getLayout() {
        return R.layout.activity_parts_put;
    }

    @Override
    protected void initEventAndData() {
        view.setVisibility(View.GONE);

        df = new DecimalFormat("0.00");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setTitle("配件盘点");
        // Checks run in order supplier, at least one row, date; only the first missing one is
        // reported, and the request is built only when all three are present.
        topbar.addRightTextButton("保存", R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    @OnClick({R.id.supplier, R.id.parts_add, R.id.put_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supplier:
                // Request code 1; onActivityResult reads spId and spName from the result.
                startActivityForResult(new Intent(mContext, SupplierActivity.class).putExtra("return", "return"),
                        1);
                break;
            // Opens the part picker with the checkParts extra under request code 3; the chosen
            // part comes back as extras in onActivityResult.
            case R.id.parts_add:
                //盘点的话传个标识
                startActivityForResult(
                        new Intent(mContext, PartsStorageActivity.class).putExtra("checkParts", "checkParts"),
                        3
                );
                break;
            // Request code 2; the date extra from the result goes straight into putDate.
            case R.id.put_date:
                startActivityForResult(
                        new Intent(mContext, DatePickActivity.class),
                        2);
                break;
        }
    }

    //进行子表的制作
    private void neatenChild() {
        // Clearing first matters because childInfo is a field: after a failed save, a second tap
        // would otherwise send every row twice.
        childInfo.getData().clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            String id = mAdapter.getData().get(i).getPartsId();
            String counts = mAdapter.getData().get(i).getPartsCount();
            String unitPrice = mAdapter.getData().get(i).getUnit_price();
            // Each row keeps id, count and unit price; remark and more are always sent as empty
            // strings.
            PartsChildInfo.DataBean bean = new PartsChildInfo.DataBean(id, counts, unitPrice, "", "");
            childInfo.getData().add(bean);
        }
        putData();
    }

    private void putData() {
        //子表的添加
        JsonArray child = new JsonArray();
        // operation_number carries the row count, including any value typed into that row's edit
        // panel.
        for (int i = 0; i < childInfo.getData().size(); i++) {
            JsonObject job = new JsonObject();
            job.addProperty("partsid", childInfo.getData().get(i).getPartsId());
            job.addProperty("operation_number", childInfo.getData().get(i).getPartsCount());
            job.addProperty("eoperation_price", childInfo.getData().get(i).getPartsPrice());
            job.addProperty("remark", childInfo.getData().get(i).getRemark());
            job.addProperty("more", childInfo.getData().get(i).getMore());
            child.add(job);
        }
        // hideProgress is called first in the success consumer; the error consumer only calls
        // httpError().
        showProgress();

        Map<String, String> map = new HashMap<>();
        // companyId is stored as an int in SPUtils and turned into a string by concatenation.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("spid", supplierId);
        map.put("bill_date", date);
        // child + "" uses JsonArray.toString, so all rows travel as one JSON text field, e.g.
        // [{"partsid":"7","operation_number":"3",...}].
        map.put("child", child + "");
        map.put("remark", remark.getText().toString().trim());
        map.put("more", "");
        addSubscribe(
                RetrofitClient.getInstance().gService.partsStorageCheck(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<UnifiedBean>() {
                            @Override
                            public void accept(UnifiedBean unifiedBean) throws Exception {
                                hideProgress();
                                // Code 1 counts as success: the server message is shown and the
                                // screen closes; any other code goes to httpError with code and
                                // message, and the screen stays open so Save can be tapped again.
                                if (unifiedBean.getCode() == 1) {
                                    showMsg(unifiedBean.getMsg());
                                    PartsCheckActivity.this.finish();
                                } else {
                                    httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                httpError();
                            }
                        })
        );
    }

    //初始化列表
    private void initList() {
        // The adapter is created once with no data; later calls only refresh it, while the item
        // child listener below is set again on every call.
        if (mAdapter == null) {
            mAdapter = new PartsCheckAdapter(R.layout.item_parts_check, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }
        //列表内部的控件点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These lookups use the tapped position, so edit, detail and count_after refer to
                // the row just tapped.
                edit = (LinearLayout) mAdapter.getViewByPosition(recycler, position, R.id.edit);
                detail = (ImageView) mAdapter.getViewByPosition(recycler, position, R.id.detail);
                count_after = (EditText) mAdapter.getViewByPosition(recycler, position, R.id.count_after);
                switch (view.getId()) {
                    //删除
                    case R.id.delete:
                        // Totals are recomputed right after removal so the footer matches the
                        // remaining rows.
                        mAdapter.remove(position);
                        listCount();
                        break;
                    //点开进行编辑
                    case R.id.detail:
                        // Each row's expanded state is read from its own edit panel. Counts typed
                        // into count_after are written straight into that row's data but do not
                        // refresh the totals.
                        final EditText field = count_after;
                        // The watcher attached to this EditText is kept in its tag; removing it
                        // first means a field never carries more than one watcher, and a collapse
                        // leaves it with none, so typing while collapsed changes nothing.
                        Object oldWatcher = count_after.getTag(R.id.count_after);
                        if (oldWatcher instanceof TextWatcher) {
                            count_after.removeTextChangedListener((TextWatcher) oldWatcher);
                        }
                        // Expanded state comes from the panel's visibility, so each tap toggles:
                        // hidden to visible with the up arrow and a new watcher, visible to hidden
                        // with the down arrow.
                        if (edit.getVisibility() != View.VISIBLE) {
                            edit.setVisibility(View.VISIBLE);
                            detail.setImageResource(R.mipmap.jiantou_up_g);
                            //对实盘数量进行监听
                            TextWatcher watcher = new TextWatcher() {
                                //输入前的监听
                                @Override
                                public void beforeTextChanged(CharSequence
                                                                      charSequence, int start, int count, int after) {
                                }

                                //输入中的监听
                                @Override
                                public void onTextChanged(CharSequence
                                                                  charSequence, int start, int before, int count) {
                                }

                                //输入后的监听
                                @Override
                                public void afterTextChanged(Editable editable) {
                                    //在输入结束后直接对盘点数量进行更改
                                    int row = rowOf(field);
                                    // The row is looked up from the field at typing time rather
                                    // than taken from position, because deletes above it shift
                                    // positions; the range check skips the write when the field
                                    // has no holder (-1) or the list has shrunk.
                                    if (row >= 0 && row < mAdapter.getData().size()) {
                                        mAdapter.getData().get(row).setPartsCount(editable.toString());
                                    }
                                }
                            };
                            count_after.addTextChangedListener(watcher);
                            // Stored under the count_after id so the next tap on this row can find
                            // and remove it.
                            count_after.setTag(R.id.count_after, watcher);
                        } else {
                            edit.setVisibility(View.GONE);
                            detail.setImageResource(R.mipmap.jiantou_down_g);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Maps a view inside the list back to its row: -1 if no ViewHolder contains it, otherwise the
     * holder's current adapter position, which RecyclerView also reports as -1 while updates are
     * pending.
     */
    private int rowOf(View view) {
        RecyclerView.ViewHolder holder = recycler.findContainingViewHolder(view);
        return holder == null ? -1 : holder.getAdapterPosition();
    }

    //对配件数量和价格的总和进行制作
    private void listCount() {
        //设为0重置
        countNumber = 0;
        countMoney = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            try {
                // The count is added before the price is parsed, so a row with count "3" and unit
                // price "12.5" adds 3 to countNumber, then parseInt on the price throws and that
                // row adds nothing to countMoney.
                countNumber = countNumber + Integer.parseInt(mAdapter.getData().get(i).getPartsCount());
                // Example: rows (count 3, price 5) and (count 2, price 10) give countNumber 5 and
                // countMoney 15 + 20 = 35, shown as 5 and ¥35.00.
                countMoney = (int) (Operation.multiply(
                        Integer.parseInt(mAdapter.getData().get(i).getUnit_price()),
                        Integer.parseInt(mAdapter.getData().get(i).getPartsCount())
                ) + countMoney);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        countTotal.setText(countNumber + "");
        countPrice.setText("¥" + df.format(countMoney));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as backing out of a picker, change nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // spId is kept for the request; spName only fills the TextView that the Save
                    // check reads.
                    supplierId = data.getStringExtra("spId");
                    supplier.setText(data.getStringExtra("spName"));
                    break;
                case 2:
                    putDate.setText(data.getStringExtra("date"));
                    break;
                case 3:
                    String partsId = data.getStringExtra("partsId");
                    String partsName = data.getStringExtra("partsName");
                    String partsNumber = data.getStringExtra("partsNumber");
                    String spe = data.getStringExtra("spe");
                    String unit_price = data.getStringExtra("unit_price");
                    String pCount = data.getStringExtra("count");
                    String meter = data.getStringExtra("meter");
                    String inventory = data.getStringExtra("inventory");
                    // Stays true unless a row with the same partsId is found.
                    boolean add = true;
                    //进行判重里  防止多次添加
                    if (mAdapter.getData().size() >= 1) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            String id = mAdapter.getData().get(i).getPartsId();
                            // A part already in the list is removed and re-added with the new
                            // extras, so picking it again replaces its count and price and moves
                            // it to the bottom.
                            if (id.equals(partsId)) {
                                //说明存在重复  将其删除并重新添加进行排序
                                mAdapter.getData().remove(i);
                                PartsOutInfo.DataBean dataBean =
                                        new PartsOutInfo.DataBean(partsId, partsName, partsNumber, spe,
                                                unit_price, pCount, meter, inventory);
                                mAdapter.addData(dataBean);
                                mAdapter.notifyDataSetChanged();
                                add = false;
                                break;
                            }
                        }
                        //直接添加元素
                        if (add) {
                            PartsOutInfo.DataBean dataBean =
                                    new PartsOutInfo.DataBean(partsId, partsName, partsNumber, spe,
                                            unit_price, pCount, meter, inventory);
                            mAdapter.addData(dataBean);
                        }

                    } else {
                        //直接添加元素
                        PartsOutInfo.DataBean dataBean =
                                new PartsOutInfo.DataBean(partsId, partsName, partsNumber, spe, unit_price,
                                        pCount, meter, inventory);
                        mAdapter.addData(dataBean);
                    }
                    // Runs after every part pick, replaced or new, so the footer reflects the
                    // latest list.
                    listCount();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
