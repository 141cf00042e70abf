/*
 * Shows a design-material sheet for one sales record, either as a read-only list loaded from the
 * server or as an editable parts list that the user builds and submits. The status intent extra
 * picks the mode in initEventAndData. Any value other than the empty string, null included, loads
 * the saved sheet through initConlosel into Adapter_She_Datail2. Otherwise the user picks parts,
 * quantities and a date through child activities, and onActivityResult merges their results into
 * the PartsAddAdapter1 rows. listCount recomputes the totals after every change to those rows, and
 * outParts or iniJiZhu send the rows as JSON and close the screen with a refresh result on
 * success.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.content.Intent;
import android.graphics.Rect;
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.ListWuliao;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;
import com.dranorio.zyerp.easy.warehouse.partsput.Operation;
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PriceEditActivity;
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.PartsAddAdapter1;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsAddInfo1;
import com.dranorio.zyerp.easy.warehouse.partsput2.out.SelectOutActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DatePickActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 设计物料
 * */
public class Activity_She_Liao extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_ll)
    LinearLayout recyclerLl;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.text_pice)
    TextView text_pice;

    @BindView(R.id.text_lei_name)
    TextView text_lei_name;//单号
    @BindView(R.id.text_name)
    TextView text_name;//名称
    @BindView(R.id.text_comm_sup_name)
    TextView text_comm_sup_name;//日期
    @BindView(R.id.start_jizhu)
    QMUIRoundButton start_jizhu;
    @BindView(R.id.text_addjian)
    TextView text_addjian;
    @BindView(R.id.image_you)
    ImageView image_you;
    @BindView(R.id.text_comm_me)
    TextView text_comm_me;

    /**
     * Read-only adapter for the saved sheet; it is created only in view mode, by initList.
     */
    private Adapter_She_Datail2 adapter_she_datail;

    private boolean isUnfold = true;

    private LinearLayout.LayoutParams params;

    private DecimalFormat df;
    /**
     * Rows built by outParts for the last submission and serialized into the parts JSON.
     */
    private List<ListSheliao> list;
    /**
     * Rows built by iniJiZhu in the ListWuliao shape, which adds the unit price.
     */
    private List<ListWuliao> list2;
    /**
     * Passed to the part picker as spId; nothing shown here gives it a value other than the empty
     * string.
     */
    private String spId = "";
    private String date;
    private String status;
    private PartsAddAdapter1 mAdapter;
    private String operatorId = "", car_no = "";
    private String saleid;
    private String contract_no;
    private String create_time;

    @Override
    protected int getLayout() {
        return R.layout.activity_she_liao;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        topbar.setTitle("设计物料");
        // Two fixed decimals for the total amount in listCount, so 8 is shown as 8.00.
        df = new DecimalFormat("0.00");
        params = (LinearLayout.LayoutParams) recyclerLl.getLayoutParams();


        saleid = getIntent().getStringExtra("saleid");
        status = getIntent().getStringExtra("status");
        contract_no = getIntent().getStringExtra("contract_no");
        create_time = getIntent().getStringExtra("create_time");
        // Runs before the mode check, so mAdapter is never null when outParts, iniJiZhu or
        // listCount read it, even in view mode.
        initAddList();

        // A missing status extra is null, and null is not equal to the empty string, so it also
        // takes the view branch; only an explicit empty string opens the editable mode.
        if (!"".equals(status)) {
            topbar.addRightTextButton("编辑", R.id.add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent2 = new Intent(mContext, Activity_She_Eide.class);
                    intent2.putExtra("saleid", saleid + "");
                    intent2.putExtra("create_time", create_time + "");
                    startActivity(intent2);
                }


            });

            // View mode hides the add-parts entry, swaps in the read-only adapter, then loads the
            // saved sheet.
            text_addjian.setVisibility(View.GONE);
            image_you.setVisibility(View.GONE);
            // initList replaces the adapter and layout manager that initAddList set on the same
            // RecyclerView and adds another decoration, so in this mode the list shows
            // Adapter_She_Datail2 rows.
            initList();
            initConlosel();
        } else {
            topbar.addRightTextButton("确定", R.id.add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    outParts();
                }
            });
            // In add mode the sheet number comes straight from the caller's contract_no extra; a
            // missing extra shows the text null.
            text_lei_name.setText(contract_no + "");
        }

    }

    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10-pixel gap under every row.
                outRect.set(0, 0, 0, 10);
            }
        });
        adapter_she_datail = new Adapter_She_Datail2(R.layout.item_purchase_dataall, null);
        recycler.setAdapter(adapter_she_datail);

    }

    /**
     * Loads the saved sheet for saleid in the stored company. A response code of 1 means success
     * and fills the screen through setSheData; any other code, or a thrown error, goes to
     * httpError.
     */
    private void initConlosel() {
        showProgress();
        final Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("id", saleid + "");

        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.partsSheLiao(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(sheLiao -> {
                    hideProgress();
                    if (sheLiao.getCode() == 1) {
                        hideProgress();
                        setSheData(sheLiao);
                    } else {
                        httpError(sheLiao.getCode(), sheLiao.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));


    }

    /**
     * Request codes tie each launch to a branch of onActivityResult: 3 for the part picker and 7
     * for the date picker, while start_jizhu submits directly.
     */
    @OnClick({R.id.linear_location, R.id.text_comm_sup_name,R.id.start_jizhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.linear_location:
                startActivityForResult(new Intent(mContext, SelectOutActivity.class)
                        .putExtra("spId", spId), 3);
                break;


            case R.id.text_comm_sup_name:
                startActivityForResult(new Intent(mContext, DatePickActivity.class), 7);
                break;

            case R.id.start_jizhu:
                iniJiZhu();
                break;
        }
    }

    /**
     * Submits the current rows as ListWuliao entries (id, name, spec, count and unit price, all as
     * strings) against the ctid extra, together with the remark. Unlike outParts it checks neither
     * name nor date. On code 1 it returns RESULT_OK with a refresh extra and finishes.
     */
    private void iniJiZhu() {
        String remark = text_comm_me.getText().toString();

        if (mAdapter.getData().size() <= 0) {
            showMsg("请选择配件");
        } else {
            list2 = new ArrayList<>();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ListWuliao matterback = new ListWuliao();
                matterback.setId(mAdapter.getData().get(i).getPartsId() + "");
                matterback.setName(mAdapter.getData().get(i).getPartsName() + "");
                matterback.setSpec(mAdapter.getData().get(i).getSpecification() + "");
                matterback.setNum(mAdapter.getData().get(i).getCount() + "");
                matterback.setPrice(mAdapter.getData().get(i).getUnit_price() + "");
                list2.add(matterback);
            }
            Gson gson = new Gson();
            String child = gson.toJson(list2);
            Log.e("aa", child);
            final Map<String, String> map = new HashMap<>();
            map.put("carid", getIntent().getStringExtra("ctid") + "");
            map.put("parts", child + "");
            map.put("remark", remark + "");
            addSubscribe(RetrofitClient.getInstance().gService.presrWuSheLiao(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(czrBean -> {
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
     * Validates in order: name, then date, then at least one row, and shows only the first failing
     * message. The rows are sent as ListSheliao entries without price, along with company, saleid,
     * remark, the chosen date as create_time and the name as picking_name; picking_phone is always
     * sent empty.
     */
    private void outParts() {
        String time =  text_comm_sup_name.getText().toString();
        String name =  text_name.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showMsg("请添名称");
        }else  if (StringUtils.isEmpty(time)) {
            showMsg("请选择日期");
        } else {
            String remark = text_comm_me.getText().toString();

            if (mAdapter.getData().size() <= 0) {
                showMsg("请选择配件");
            } else {
                list = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ListSheliao matterback = new ListSheliao();
                    matterback.setPartsid(mAdapter.getData().get(i).getPartsId() + "");
                    matterback.setPart_name(mAdapter.getData().get(i).getPartsName() + "");
                    matterback.setPart_spec(mAdapter.getData().get(i).getSpecification() + "");
                    matterback.setNeed_number(mAdapter.getData().get(i).getCount() + "");
                    list.add(matterback);
                }
                Gson gson = new Gson();
                String child = gson.toJson(list);
                Log.e("aa", child);
                final Map<String, String> map = new HashMap<>();
                map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
                map.put("parts", child + "");
                map.put("id", saleid + "");
                map.put("remark", remark + "");
                map.put("create_time", time + "");
                map.put("picking_name", name + "");
                map.put("picking_phone", ""+"");


                addSubscribe(RetrofitClient.getInstance().gService.presrAddSheLiao(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(czrBean -> {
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



    }

    /*
     * 新增配件集合
     * */
    private void initAddList() {
        // On the first call builds the parts adapter with an empty list and a vertical divider;
        // later calls only refresh it. The child-click listener is attached on every call.
        if (mAdapter == null) {
            mAdapter = new PartsAddAdapter1(R.layout.item_parts_add, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(
                    mContext, DividerItemDecoration.VERTICAL));
        } else mAdapter.notifyDataSetChanged();


        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.edit:
                    // Request code 5: the editor gets the row's price, count and position, and
                    // returns them so onActivityResult can write them back to the same row.
                    startActivityForResult(new Intent(mContext, PriceEditActivity.class)
                            .putExtra("price", mAdapter.getData().get(position).getUnit_price() + "")
                            .putExtra("count", mAdapter.getData().get(position).getCount() + "")
                            .putExtra("position", position), 5);
                    break;
                case R.id.delete:
                    // Removing a row changes the totals, so they are recomputed right away.
                    mAdapter.remove(position);
                    listCount();
                    break;
            }
        }));


    }

    /**
     * Sums the quantity, and the quantity times unit price, over every row. Example: rows of 2 at
     * 2.5 and 3 at 1.0 give count 5 and money 8.0, shown as 5 and ¥8.00. The totals panel is made
     * visible when rows exist; with no rows the totals become 0 and ¥0.00.
     */
    private void listCount() {


        if (mAdapter.getData().size() > 0) {
            recyclerLl.setVisibility(View.VISIBLE);
        }
        int count = 0;
        double money = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {

            count += mAdapter.getData().get(i).getCount();
            money += Operation.multiply(mAdapter.getData().get(i).getUnit_price(), mAdapter.getData().get(i).getCount());

        }
        textView2.setText(count + "");
        text_pice.setText("¥" + df.format(money));


    }


    /**
     * Converts dp to pixels with rounding: at density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, which
     * is cast to 21.
     */
    private int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled child leaves the rows untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                //选择配件返回
                case 3:

                    // The picker returns a map from each picked Dish to its chosen quantity,
                    // inside the bundle extra.
                    Map<Dish, Integer> dish = (Map<Dish, Integer>) data.getBundleExtra("bundle").getSerializable("dish");

                    for (Map.Entry<Dish, Integer> m : dish.entrySet()) {
                        Integer value = m.getValue();
                        Dish key = m.getKey();

                        // The first entry into an empty list is added directly; later entries in
                        // the same loop see a non-empty list and go through the merge check.
                        if(mAdapter.getData().size()<1){
                            PartsAddInfo1.DataBean dataBean = new PartsAddInfo1.DataBean(key.getDishId(), key.getDishName(), key.getSpecification(), Double.valueOf(key.getDishPrice()), value, key.getStork(), key.getRemark(),key.getMore());
                            mAdapter.addData(dataBean);
                        }else {
                            boolean flag = true;
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                // If the part is already listed, the picked quantity is added to
                                // its count instead of adding a second row; 2 already listed plus
                                // 3 picked becomes 5.
                                if (mAdapter.getData().get(i).getPartsId() == key.getDishId()) {
                                    int count = mAdapter.getData().get(i).getCount() + value;
                                    mAdapter.getData().get(i).setCount(count);
                                    mAdapter.notifyDataSetChanged();
                                    flag = false;

                                }

                            }
                            // No row matched, so the part is added as a new row at the picker's
                            // price.
                            if (flag) {
                                PartsAddInfo1.DataBean dataBean = new PartsAddInfo1.DataBean(key.getDishId(), key.getDishName(), key.getSpecification(), Double.valueOf(key.getDishPrice()), value, key.getStork(), key.getRemark(),key.getMore());
                                mAdapter.addData(dataBean);
                            }
                        }


                    }


                    listCount();


                    break;


                //日期
                case 5:
                    // The position comes back from PriceEditActivity; price and count arrive as
                    // strings and are parsed before being stored.
                    int i = data.getIntExtra("position", -1);
                    mAdapter.getData().get(i).setUnit_price(Double.parseDouble(data.getStringExtra("price")));
                    mAdapter.getData().get(i).setCount(Integer.parseInt(data.getStringExtra("count")));
                    mAdapter.notifyItemChanged(i);
                    listCount();
                    break;
                case 7:

                    // The picked date goes into the field that outParts validates and sends as
                    // create_time.
                    text_comm_sup_name.setText(data.getStringExtra("date"));
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * Fills the header and totals from the base record. text_name shows the mobile field, and the
     * amount is shown unformatted, without the ¥ prefix that listCount uses. The part list
     * replaces the adapter data, and the list scrolls back to the top.
     */
    private void setSheData(SheLiao data) {
        text_lei_name.setText(data.getData().getBase().getContract_no()+"");
        text_comm_sup_name.setText(data.getData().getBase().getCreate_time()+"");
        text_name.setText(data.getData().getBase().getMobile()+"");
        textView2.setText(data.getData().getBase().getCount()+"");
        text_pice.setText(data.getData().getBase().getMoney()+"");
        adapter_she_datail.setNewData(data.getData().getPart_info());
        recycler.scrollToPosition(0);

    }

}
