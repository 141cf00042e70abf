/*
 * Shows one purchase order and lets the user approve or reject it. The header fields come straight
 * from the Intent extras sent by the list screen. initConlosel fetches the order's item rows by
 * company id and order id and hands them to the adapter through setSheData. The two review buttons
 * set states and call intEdit, which posts the decision and, on success, returns RESULT_OK with a
 * refresh extra and closes the screen. The addstatus extra decides whether lianear_all is shown.
 */
package com.dranorio.zyerp.allversion.purchase;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.purchase.adapter.Adapter_Purchase_Datail;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class Activity_Purchase_Datail extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.start_shang_on)
    QMUIRoundButton start_shang_on;
    @BindView(R.id.start_shang_ok)
    QMUIRoundButton start_shang_ok;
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
    TextView text_comm_me;
    @BindView(R.id.lianear_all)
    LinearLayout lianear_all;
    private DecimalFormat df;
    private Adapter_Purchase_Datail adapter_purchase_datail;
    /**
     * Order id from the Intent; both requests send it as the id parameter, so it must be read in
     * initEventAndData before either request runs.
     */
    private String id;
    /**
     * Review decision that onViewClicked sets just before intEdit reads it: "2" for
     * start_shang_on, "1" for start_shang_ok.
     */
    private String  states;
    private String no;
    private String time;
    private String name;
    private String unm;
    private String pice;
    private String remark;
    private String addstatus;


    @Override
    protected int getLayout() {
        return R.layout.activity_purchase_datail;
    }


    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("采购单详情");

        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        no = intent.getStringExtra("no");
        time = intent.getStringExtra("time");
        name = intent.getStringExtra("name");
        unm = intent.getStringExtra("unm");
        pice = intent.getStringExtra("pice");
        remark = intent.getStringExtra("remark");
        addstatus = intent.getStringExtra("addstatus");
        // Only an empty addstatus shows lianear_all; the list sends an empty value only from its
        // initial state and its text_wei tab, and a missing extra gives null, which also hides it.
        if("".equals(addstatus)){
            lianear_all.setVisibility(View.VISIBLE);
        }else {
            lianear_all.setVisibility(View.GONE);
        }
        // The adapter must exist before initConlosel runs, because the success callback calls
        // setNewData on it.
        initAddList();

        initConlosel();
    }
    //列表适配器
    private void initAddList() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Leaves a 10-pixel gap below every row.
        outRect.set(0,0,0,10);
    }

});

        // Starts with null data; rows arrive later through setNewData.
        adapter_purchase_datail = new Adapter_Purchase_Datail(R.layout.item_purchase_dataall, null);
        recycler.setAdapter(adapter_purchase_datail);

    }

    //采购单详情
    private void initConlosel() {
        Map<String, String> map = new HashMap<>();
        // The company id is read from shared preferences as an int and sent as a string, e.g. 7
        // becomes "7".
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("id", "" + id);
        showProgress();

        addSubscribe(RetrofitClient.getInstance().gService.partsDataPurchase(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(dataPurchase -> {
                    // Code 1 is the success case: progress is hidden and rows are shown; any other
                    // code goes to httpError with the server's code and message, and a thrown
                    // error goes to httpError().
                    if (dataPurchase.getCode() == 1) {
                        hideProgress();
                        setSheData(dataPurchase);
                    } else {
                        httpError(dataPurchase.getCode(), dataPurchase.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }
    /**
     * Both buttons share this handler; the view id picks the status value that is sent to the
     * server.
     */
    @OnClick({R.id.start_shang_on, R.id.start_shang_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_shang_on:
                states = "2";
                intEdit();
                break;
            case R.id.start_shang_ok:
                states = "1";
                intEdit();
                break;
        }
    }

    //同意拒绝采购单
    private void intEdit(){
        // Sends the company id, the order id and the status chosen in onViewClicked, so states
        // must be set before this runs.
        Map<String,String> map = new HashMap<>();
        map.put("companyid",""+ SPUtils.getInstance().getInt("companyId"));
        map.put("id",""+id);
        map.put("status",""+states);

        showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.partsShenPurchase(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(purchase -> {
                    if (purchase.getCode() == 1) {
                        hideProgress();
                        showMsg(purchase.getMsg());
                        Intent intent=new Intent();
                        // On success the screen reports RESULT_OK with a refresh marker, so a
                        // caller that started it for a result can reload, then finishes.
                        intent.putExtra("refresh","refresh");
                        setResult(RESULT_OK,intent);
                        finish();
                    } else {
                        httpError(purchase.getCode(), purchase.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is only called for RESULT_OK results; other results are ignored here.
        if (resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    //赋值
    private void setSheData(DataPurchase data) {
        // Header values come from the Intent, not from the response; the "" + concatenation turns
        // a null extra into the text "null" instead of failing.
        text_lei_name.setText(""+no);
        text_comm_sup_time.setText(""+time);
        text_comm_sup_name.setText(""+name);
        textView2.setText(""+unm);
        // Prefixes the yuan sign, so a pice of "120.5" shows as ¥120.5.
        text_pice.setText("¥"+pice);
        text_comm_me.setText(""+remark);
        adapter_purchase_datail.setNewData(data.getData());
        //回顾到第一页
        recycler.scrollToPosition(0);
    }

}
