/*
 * Builds a purchase order on screen. It loads a starting list of part rows from the server, adds
 * rows picked in another screen, and lets the user edit a row's price and count or delete a row,
 * keeping a total-quantity label and a total-amount label in step with the rows. initEventAndData
 * sets up the adapter (initAddList, then initList) before initContelos starts the request, because
 * the response is written into adapter_Purchase_AddMo. The rows held by that adapter are the
 * shared state: most row changes end in listCount, and initOk reads the rows and both labels to
 * build the submission.
 */
package com.dranorio.zyerp.allversion.purchase;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.library.LibraryActivity;
import com.dranorio.zyerp.allversion.material.entity.Matterback;
import com.dranorio.zyerp.allversion.purchase.adapter.Adapter_Purchase_AddMo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;
import com.dranorio.zyerp.easy.warehouse.partsput.Operation;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PriceEditActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectPutActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.PartsAddAdapter1;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Child screens are started with request codes 3, 5, 6, 7 and 11, and onActivityResult dispatches
 * on these codes plus 101.
 */
public class Activity_Purchase_Add extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_ll)
    LinearLayout recyclerLl;
    @BindView(R.id.text_lei_name)
    TextView text_lei_name;
    @BindView(R.id.text_comm_sup_time)
    TextView text_comm_sup_time;
    @BindView(R.id.text_comm_sup_name)
    TextView text_comm_sup_name;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.text_pice)
    TextView text_pice;
    @BindView(R.id.text_comm_me)
    EditText text_comm_me;
    private DecimalFormat df;
    private LinearLayout.LayoutParams params;
    private String id;
    /**
     * Sent to SelectPutActivity as the spId extra when the parts picker is opened.
     */
    private String spId = "";
    private boolean isUnfold = true;
    private PartsAddAdapter1 mAdapter;
    /**
     * Rebuilt on each submit as the part id and quantity pairs that are serialized into the child
     * field.
     */
    private List<Matterback> list;
    /**
     * Its data list is the source for both totals and for the submitted child list.
     */
    private Adapter_Purchase_AddMo adapter_Purchase_AddMo;

    @Override
    protected int getLayout() {
        return R.layout.activity_purchase_add;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("添加采购单");
        // The right-hand confirm button submits the order through initOk.
        topbar.addRightTextButton("确定", R.id.add).setOnClickListener(v -> initOk());
        // The adapter has to exist before initContelos, whose success handler calls setListData on
        // it.
        initAddList();
        initList();
        initContelos();
    }

    /**
     * Creates the adapter that ends up attached to the recycler, along with its row-button
     * handling. Edit opens PriceEditActivity with request code 6, delete removes the row and
     * recomputes the totals, and tapping the count field attaches a watcher that recomputes the
     * totals as the user types.
     */
    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10 px gap below each row.
                outRect.set(0, 0, 0, 10);
            }
        });
        adapter_Purchase_AddMo = new Adapter_Purchase_AddMo(R.layout.item_purchase_data, null);
        recycler.setAdapter(adapter_Purchase_AddMo);
        adapter_Purchase_AddMo.setOnItemChildClickListener((adapter, view, position) -> {
            // Looks up the count field of the tapped row so that a text watcher can be attached to
            // it.
            EditText editText = (EditText) adapter.getViewByPosition(recycler, position, R.id.price_count);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s)) {
                    }
                }
            });

            switch (view.getId()) {
                case R.id.edit:
                    // Passes the row's price and count as strings, plus its position.
                    // PriceEditActivity has to return the same position so that case 6 in
                    // onActivityResult updates the right row.
                    startActivityForResult(new Intent(mContext, PriceEditActivity.class)
                            .putExtra("price", "" + adapter_Purchase_AddMo.getData().get(position).getUnit_price())
                            .putExtra("count", "" + adapter_Purchase_AddMo.getData().get(position).getDefault_number())
                            .putExtra("position", position), 6);
                    break;
                case R.id.delete:
                    // Removing a row shifts the later positions down, so the totals are recomputed
                    // at once.
                    adapter_Purchase_AddMo.remove(position);
                    listCount();
                    break;
                case R.id.price_count:
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty text is skipped, so clearing the field leaves the previous
                            // count and totals in place.
                            if (!TextUtils.isEmpty(s)) {
                                String num = s.toString();
                                // The new count is stored on the row before summing, so the totals
                                // below already include it.
                                int n = Integer.parseInt(num);
                                adapter_Purchase_AddMo.getData().get(position).setDefault_number(n);
                                int allnum = 0;
                                int i;
                                // Same arithmetic as listCount: for example, counts 3 and 2 give
                                // allnum 5.
                                for (i = 0; i < adapter_Purchase_AddMo.getData().size(); i++) {
                                    allnum += adapter_Purchase_AddMo.getData().get(i).getDefault_number();
                                }
                                double pice = 0;
                                for (i = 0; i < adapter_Purchase_AddMo.getData().size(); i++) {
                                    pice += Operation.multiply(adapter_Purchase_AddMo.getData().get(i).getUnit_price(),
                                            adapter_Purchase_AddMo.getData().get(i).getDefault_number());
                                }
                                // Java's default number-to-string form is used, so a double total
                                // shows a decimal part, such as 12.0.
                                text_pice.setText("" + pice);
                                textView2.setText("" + allnum);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Fetches the starting rows for the int company id stored in SPUtils, which is sent as a
     * string.
     */
    private void initContelos() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.partsMoPurchase(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(purchase -> {
                    // Code 1 counts as success. Any other code goes with its message to httpError,
                    // and a failed request goes to the no-argument httpError.
                    if (purchase.getCode() == 1) {
                        hideProgress();
                        setListData(purchase);

                    } else {
                        httpError(purchase.getCode(), purchase.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    /**
     * Submits the order. The only check is that a submitter name has been chosen; the rows, counts
     * and totals are sent as they stand, including an empty row list.
     */
    private void initOk() {
        // time holds the name picked from LibraryActivity and dian holds its mobile number (see
        // case 11); they are sent as eoperation_name and eoperation_phone.
        String time = text_comm_sup_name.getText().toString();
        String dian = text_comm_sup_time.getText().toString();
        // The totals are read back from the labels, so they are whatever listCount or the count
        // watcher last wrote.
        String all_number = textView2.getText().toString();
        String all_money = text_pice.getText().toString();
        String remark = text_comm_me.getText().toString();

        if (StringUtils.isEmpty(time)) {
            showMsg("请选择提交人");
        } else {
            list = new ArrayList<>();
            // Each row becomes a Matterback that carries only its part id and quantity, both as
            // strings.
            for (int i = 0; i < adapter_Purchase_AddMo.getData().size(); i++) {
                Matterback matterback = new Matterback();
                matterback.setPartsid("" + adapter_Purchase_AddMo.getData().get(i).getPartsid());
                matterback.setOperation_number("" + adapter_Purchase_AddMo.getData().get(i).getDefault_number());
                list.add(matterback);
            }
            Gson gson = new Gson();
            // Gson turns the list into one JSON array, which is sent as a single form value under
            // child.
            String child = gson.toJson(list);
            Log.e("aa",child);
            Map<String, String> map = new HashMap<>();
            map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
            map.put("child", "" + child);
            map.put("eoperation_name", "" + time);
            map.put("eoperation_phone", "" + dian);
            map.put("all_money", "" + all_money);
            map.put("all_number", "" + all_number);
            map.put("remark", "" + remark);
            addSubscribe(RetrofitClient.getInstance().gService.presrAddPurchase(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(czrBean -> {
                        // On success, the screen returns RESULT_OK with a refresh extra to whoever
                        // started it, then closes.
                        if (czrBean.getCode() == 1) {
                            showMsg(czrBean.getMsg());
                            Intent intent = new Intent();
                            intent.putExtra("refresh", "refresh");
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            httpError(czrBean.getCode(), czrBean.getMsg());
                        }
                    }, throwable -> {
                        httpError();
                    }));
        }


    }

    /**
     * Sends the three clickable header views to child screens. Each request code here has a
     * matching case in onActivityResult: 3 for picked parts, 11 for the submitter and 7 for the
     * date.
     */
    @OnClick({R.id.linear_location, R.id.text_comm_sup_name, R.id.text_lei_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_location:
                startActivityForResult(new Intent(mContext, SelectPutActivity.class)
                        .putExtra("spId", spId).putExtra("isEdit", "isEdit"), 3);
                break;
            case R.id.text_comm_sup_name:
                startActivityForResult(new Intent(mContext, LibraryActivity.class), 11);
                break;
            case R.id.text_lei_name:
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 7);
                break;

        }
    }

    /**
     * Creates the adapter on the first call or refreshes it on later calls. It then installs
     * row-button handling in which edit uses request code 5, and delete removes the row and
     * recomputes the totals.
     */
    private void initAddList() {
        if (adapter_Purchase_AddMo == null) {
            adapter_Purchase_AddMo = new Adapter_Purchase_AddMo(R.layout.item_purchase_data, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            adapter_Purchase_AddMo.notifyDataSetChanged();
        }
        adapter_Purchase_AddMo.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.edit:
                    startActivityForResult(new Intent(mContext, PriceEditActivity.class)
                            .putExtra("price", "" + adapter_Purchase_AddMo.getData().get(position).getUnit_price())
                            .putExtra("count", "" + adapter_Purchase_AddMo.getData().get(position).getDefault_number())
                            .putExtra("position", position), 5);
                    break;
                case R.id.delete:
                    adapter_Purchase_AddMo.remove(position);
                    listCount();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            int ji;
            switch (requestCode) {
                case 101:
                case 3:
                    // The picker returns its selection as a serializable map under "dish", inside
                    // a bundle extra named "bundle".
                    Bundle d = data.getBundleExtra("bundle");
                    Map<Dish, Integer> dish = (Map<Dish, Integer>) d.getSerializable("dish");
                    Dish key;
                    Integer value;
                    for (Map.Entry<Dish, Integer> m : dish.entrySet()) {
                        value = m.getValue();
                        key = m.getKey();
                        // A dish arriving while the list is empty is appended directly. Once one
                        // row exists, later dishes from the same map take the merge path below.
                        if (adapter_Purchase_AddMo.getData().size() < 1) {
                            MoPurchase.DataBean dataBean = new MoPurchase.DataBean(key.getDishId(),
                                    key.getDishName(),
                                    key.getSpecification(), key.getDishPrice(),
                                    value, key.getStork(), key.getRemark(), key.getMore());
                            adapter_Purchase_AddMo.addData(dataBean);

                        } else {
                            boolean add = true;
                            for (int i = 0; i < adapter_Purchase_AddMo.getData().size(); i++) {
                                // A dish whose id equals an existing row's part id adds to that
                                // row's count instead of creating a new row: a row with count 2
                                // and a returned quantity of 3 becomes 5. The loop doesn't stop at
                                // the first match, so every matching row is increased.
                                if (adapter_Purchase_AddMo.getData().get(i).getPartsid() == key.getDishId()) {
                                    int count = adapter_Purchase_AddMo.getData().get(i).getDefault_number() + value;
                                    adapter_Purchase_AddMo.getData().get(i).setDefault_number(count);
                                    adapter_Purchase_AddMo.notifyDataSetChanged();
                                    add = false;
                                }
                            }
                            // With no match, the dish becomes a new row that uses the dish price
                            // as its unit price and the returned quantity as its count.
                            if (add) {
                                MoPurchase.DataBean bean = new MoPurchase.DataBean(key.getDishId(),
                                        key.getDishName(), key.getSpecification(), key.getDishPrice(),
                                        value, key.getStork(), key.getRemark(), key.getMore());
                                adapter_Purchase_AddMo.addData(bean);
                            }

                        }
                    }
                    // The totals are recomputed once, after the whole map has been merged.
                    listCount();
                    break;
                case 5:
                    ji = data.getIntExtra("position", -1);
                    // The edit screen returns price and count as strings; the price is parsed as a
                    // double and the count as an int.
                    adapter_Purchase_AddMo.getData().get(ji).setUnit_price(Double.parseDouble(data.getStringExtra("price")));
                    adapter_Purchase_AddMo.getData().get(ji).setDefault_number(Integer.parseInt(data.getStringExtra("count")));
                    adapter_Purchase_AddMo.notifyItemChanged(ji);
                    listCount();
                    break;
                case 6:
                    ji = data.getIntExtra("position", -1);
                    adapter_Purchase_AddMo.getData().get(ji).setUnit_price(Double.parseDouble(data.getStringExtra("price")));
                    adapter_Purchase_AddMo.getData().get(ji).setDefault_number(Integer.parseInt(data.getStringExtra("count")));
                    adapter_Purchase_AddMo.notifyItemChanged(ji);
                    listCount();
                    break;
                case 7:
                    // Fills the date label with the value DatePickActivity returned.
                    text_lei_name.setText(data.getStringExtra("date"));
                    break;
                case 11:
                    // Fills the submitter name and mobile labels, which initOk later reads and
                    // sends.
                    text_comm_sup_name.setText(data.getStringExtra("name"));
                    text_comm_sup_time.setText(data.getStringExtra("mobile"));
                    break;

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Recomputes both totals from all rows.
     */
    private void listCount() {
        // The quantity is a plain int sum of the counts (counts 4 and 1 give 5). The money total
        // adds up what Operation.multiply returns for each row's unit price and count.
        int totalNumber = 0;
        double totalMoney = 0;
        for (int i = 0; i < adapter_Purchase_AddMo.getData().size(); i++) {
            totalNumber += adapter_Purchase_AddMo.getData().get(i).getDefault_number();
            totalMoney += Operation.multiply(adapter_Purchase_AddMo.getData().get(i).getUnit_price(),
                    adapter_Purchase_AddMo.getData().get(i).getDefault_number());
        }
        // Both labels use Java's default string form, so the money total shows a decimal part,
        // such as 20.0.
        textView2.setText("" + totalNumber);
        text_pice.setText("" + totalMoney);
    }

    /**
     * Hands the server's row list to the adapter's setNewData, scrolls back to the top and
     * recomputes the totals from the new rows.
     */
    public void setListData(MoPurchase listData) {
        adapter_Purchase_AddMo.setNewData(listData.getData());
        recycler.scrollToPosition(0);
        listCount();
    }
}
