/*
 * Builds and submits a parts inbound bill. The user picks a supplier, a business date and parts
 * through three screens that return results, edits each part's count and unit price inline, and
 * sends the whole list in one request. onActivityResult merges picked parts into the adapter's
 * list and calls listCount to refresh the totals, and the row text watchers write edits back into
 * that same list. The top-bar button validates the form, then neatenChild copies the list into
 * childInfo and putData turns it into a JSON array inside a form map. Request codes 1, 2 and 3
 * link each picker started in onClick to its branch in onActivityResult.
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
import com.dranorio.zyerp.allversion.parts.activity.PartsActivity;
import com.dranorio.zyerp.allversion.supplier.activity.SupplierActivity;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.partsput.Operation;
import com.dranorio.zyerp.easy.warehouse.partsput.adapter.PartsAddAdapter;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsAddInfo;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsChildInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class PartsPutActivity extends BaseActivity {
    @BindView(R.id.supplier)
    TextView supplier;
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
    @BindView(R.id.topbar)
    QMUITopBar topbar;

    /**
     * Holds the picked parts; its data list is what listCount totals and what neatenChild copies
     * for submission.
     */
    private PartsAddAdapter mAdapter;
    /**
     * Set only from the supplier picker result (request code 1) and sent as "spid"; submit
     * validation checks the supplier label text, not this field.
     */
    private String supplierId;
    private int countNumber,countMoney;  //总数量 总金额
    private DecimalFormat df;  //保留两位小数
    /**
     * Whether the clicked row's editor expands (true) or collapses (false); read from that row's
     * editor on each detail click, then flipped.
     */
    private boolean isCheck=true;
    /**
     * Views of the row last clicked, reassigned on every item-child click before the switch reads
     * them.
     */
    private LinearLayout edit;
    private ImageView detail;
    private EditText price;
    private EditText count;
    /**
     * Both are read from their labels when the submit button is pressed; date is then reused by
     * putData as "bill_date".
     */
    private String supp;
    private String date;
    @Override
    protected int getLayout() {
        return R.layout.activity_parts_put;
    }

    @Override
    protected void initEventAndData() {
        // Always prints two decimals, e.g. a total of 1234 shows as "1234.00".
        df = new DecimalFormat("0.00");
        //标题栏
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setTitle("配件入库");
        //右侧按钮
        topbar.addRightTextButton("入库",R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 supp = supplier.getText().toString();
                 date = putDate.getText().toString();
                 if (StringUtils.isEmpty(supp)){
                     showMsg("请选择供应商");
                 }else if (mAdapter.getData().size()==0){
                     showMsg("请添加配件信息");
                 }else if (StringUtils.isEmpty(date)){
                     showMsg("请选择业务日期");
                 }else {
                     neatenChild();
                 }
            }
        });
        initList();

    }

    /**
     * Each picker is started with its own request code so onActivityResult can tell the results
     * apart: 1 for supplier, 3 for parts, 2 for date.
     */
    @OnClick({R.id.supplier, R.id.parts_add,R.id.put_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supplier:
                startActivityForResult(new Intent(mContext, SupplierActivity.class).putExtra("return", "return"), 1);
                break;
            case R.id.parts_add:
                startActivityForResult(new Intent(mContext, PartsActivity.class).putExtra("selectParts","selectParts"), 3);
                break;
            case R.id.put_date:
                startActivityForResult(new Intent(mContext,DatePickActivity.class),2);
                break;
            default:
                break;
        }
    }
    
    /**
     * Kept as a field so the same object is cleared and refilled on each submit attempt.
     */
    PartsChildInfo childInfo = new PartsChildInfo();
    private void neatenChild() {
        // rebuild from the current list so a retried submit doesn't send duplicates
        childInfo.getData().clear();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            String id = mAdapter.getData().get(i).getPartsId();
            String counts = mAdapter.getData().get(i).getPartsCount();
            String unitPrice = mAdapter.getData().get(i).getUnit_price();
            // Each line carries the row's id, count and unit price, with empty per-line remark and
            // extra fields.
            PartsChildInfo.DataBean bean = new PartsChildInfo.DataBean(id,counts,unitPrice,"","");
            childInfo.getData().add(bean);
        }
        putData();
    }

    /**
     * Each line becomes an object keyed partsid, operation_number, eoperation_price, remark and
     * more, and the array goes into the form map as its JSON text through string concatenation.
     * The company id comes from the int stored in SPUtils under "companyId".
     */
    private void putData() {
        JsonArray child = new JsonArray();
        for (int i=0;i<childInfo.getData().size();i++){
            JsonObject job = new JsonObject();
            job.addProperty("partsid",childInfo.getData().get(i).getPartsId());
            job.addProperty("operation_number",childInfo.getData().get(i).getPartsCount());
            job.addProperty("eoperation_price",childInfo.getData().get(i).getPartsPrice());
            job.addProperty("remark",childInfo.getData().get(i).getRemark());
            job.addProperty("more",childInfo.getData().get(i).getMore());
            child.add(job);
        }
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("spid",supplierId  );
        map.put("bill_date", date);
        map.put("child", child + "");
        map.put("remark", remark.getText().toString().trim());
        map.put("more", "");
        addSubscribe(RetrofitClient.getInstance().gService.partsStoragePut(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UnifiedBean>() {
                    @Override
                    public void accept(UnifiedBean model) throws Exception {
                        hideProgress();
                        // Code 1 is success: the server message is shown and the screen closes.
                        // Any other code goes to httpError with its code and message.
                        if (model.getCode() == 1) {
                            showMsg(model.getMsg());
                            finish();
                        } else {
                            httpError(model.getCode(), model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached when the request itself fails, as opposed to a non-success code
                        // from the server.
                        httpError();
                    }
                }));
    }

    /**
     * The first call creates an adapter with no data and sets up the layout and dividers; later
     * calls only refresh. The child-click listener is set again on every call.
     */
    private void initList() {
        if (mAdapter==null){
            mAdapter = new PartsAddAdapter(R.layout.item_parts_put,null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext,LinearLayoutManager.VERTICAL));
        }else {
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // These row views are looked up by the clicked position, so the fields always
                // refer to the row that was just clicked.
                edit = (LinearLayout) mAdapter.getViewByPosition(recycler,position,R.id.edit);
                detail = (ImageView) mAdapter.getViewByPosition(recycler,position,R.id.detail);
                price = (EditText) mAdapter.getViewByPosition(recycler,position,R.id.price);
                count = (EditText) mAdapter.getViewByPosition(recycler,position,R.id.count);
                switch (view.getId()){
                    case R.id.delete:
                        // Totals are recomputed after removal so the summary matches the shortened
                        // list.
                        mAdapter.remove(position);
                        listCount();
                        break;
                    case R.id.detail:
                        // Expands when the editor is not currently visible, so the row's own state
                        // decides the action rather than a screen-wide flag.
                        isCheck = edit.getVisibility() != View.VISIBLE;
                        if (isCheck){
                            edit.setVisibility(View.VISIBLE);
                            detail.setImageResource(R.mipmap.jiantou_up_g);
                            // These watchers write typed text back into the row the field currently
                            // shows, which is what submit sends, and refresh the totals on every
                            // keystroke.
                            final EditText countField = count;
                            final EditText priceField = price;
                            count.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // The row is resolved from the field's current holder, not
                                    // from the captured click position, so edits go to whichever
                                    // item the recycled field shows now. Edits made while the
                                    // holder has no adapter position are ignored.
                                    int row = rowOf(countField);
                                    if (row < 0 || row >= mAdapter.getData().size()) {
                                        return;
                                    }
                                    mAdapter.getData().get(row).setPartsCount(editable.toString());
                                    listCount();
                                }
                            });
                            price.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    int row = rowOf(priceField);
                                    if (row < 0 || row >= mAdapter.getData().size()) {
                                        return;
                                    }
                                    mAdapter.getData().get(row).setUnit_price(editable.toString());
                                    listCount();

                                }
                            });
                        }else {
                            edit.setVisibility(View.GONE);
                            detail.setImageResource(R.mipmap.jiantou_down_g);
                        }
                        isCheck=!isCheck;
                        break;
                }
            }
        });
    }

    /**
     * Returns -1 when the view is not inside a holder, or when the holder reports NO_POSITION;
     * otherwise returns its adapter position.
     */
    private int rowOf(View view) {
        RecyclerView.ViewHolder holder = recycler.findContainingViewHolder(view);
        return holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION
                ? -1 : holder.getAdapterPosition();
    }

    /**
     * Rebuilds both totals from the whole list on each call. countTotal sums the counts: rows with
     * counts "2" and "3" show 5. A row whose count is not a whole-number string adds nothing. If
     * the count parses but the price does not, the count is already added before the exception
     * skips the money part.
     */
    private void listCount() {
        // This only ever shows the totals bar; it is not hidden again when the list becomes empty.
        if (mAdapter.getData().size()>0){
            itemTotal.setVisibility(View.VISIBLE);
        }
        countNumber=0;
        countMoney=0;
        for (int i=0;i<mAdapter.getData().size();i++){
           try {
               countNumber += Integer.parseInt(mAdapter.getData().get(i).getPartsCount());
               countMoney += Operation.multiply(Integer.parseInt(mAdapter.getData().get(i).getUnit_price()), Integer.parseInt(mAdapter.getData().get(i).getPartsCount()));
           }catch (NumberFormatException e){
               e.printStackTrace();
           }
        }
        countTotal.setText(countNumber+"");
        countPrice.setText("¥"+df.format(countMoney));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers change nothing, and only results marked OK reach the switch.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 1:
                    // The supplier picker returns its id and display name in the "spId" and
                    // "spName" extras.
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
                    // When the picked partsId is already listed, the counts are added instead of a
                    // new row, e.g. existing "2" plus picked "3" becomes "5", and the row keeps
                    // its earlier unit price. Otherwise, and always for an empty list, a new row
                    // is appended.
                    if (mAdapter.getData().size()>=1){
                        boolean add=true;
                        for (int i=0;i<mAdapter.getData().size();i++){
                            if (mAdapter.getData().get(i).getPartsId().equals(partsId)){
                                // An existing count that is not a whole-number string counts as
                                // zero.
                                int co1;
                                try {
                                    co1 = Integer.parseInt(mAdapter.getData().get(i).getPartsCount());
                                } catch (NumberFormatException e) {
                                    co1 = 0;
                                }
                                int co2 = Integer.parseInt(pCount);
                                int co3=co1+co2;
                                mAdapter.getData().get(i).setPartsCount(co3+"");
                                mAdapter.notifyDataSetChanged();
                                add=false;
                                break;
                            }
                        }
                        if (add){
                            PartsAddInfo.DataBean dataBean = new PartsAddInfo.DataBean(partsId,partsName,partsNumber,spe,unit_price,pCount,meter);
                            mAdapter.addData(dataBean);
                        }

                    }else {
                        PartsAddInfo.DataBean dataBean = new PartsAddInfo.DataBean(partsId,partsName,partsNumber,spe,unit_price,pCount,meter);
                        mAdapter.addData(dataBean);
                    }
                    // Runs after both the merge path and the append path, so totals reflect the
                    // new count or the new row.
                    listCount();

                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
