/*
 * Shows a customer's order history. On start it builds the top bar and an expandable list, then
 * loads the orders for the phone number passed in the launching Intent, using the stored company
 * id. Taps on a row's child views expand or collapse its details, open its images, start the edit
 * or change screens, or confirm and send a delete or start-production request. Each child tap
 * first stores the row's id in saleId, and the dialogs and network calls read it later, so they
 * act on the last tapped row. Returning from edit or change reloads the list, and so does a
 * successful delete or production request.
 */
package com.dranorio.zyerp.allversion.client.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.sale.activity.SaleChangeActivity;
import com.dranorio.zyerp.allversion.sale.activity.SaleEditActivity;
import com.dranorio.zyerp.allversion.sale.adapter.SaleAdapter;
import com.dranorio.zyerp.allversion.sale.model.SaleListInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易历史详情
 */
public class ClientSaleActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Set on each head or detail click from the tapped row's detail visibility: true means that
     * click expands the tapped row.
     */
    private boolean isCheck=true;
    private SaleAdapter mAdapter;
    private String saleId;//订单id
    @Override
    protected int getLayout() {
        return R.layout.activity_client_sale;
    }

    @Override
    protected void initEventAndData() {
        // initSaleList must run before searchSaleList, because the response handler calls
        // mAdapter.setNewData and mAdapter is null until initSaleList creates it.
        initTopBar();
        initSaleList();
        searchSaleList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the edit and the change screens are started with request code 1, so returning from
        // either reloads the list whatever resultCode is, including a cancel.
        if (requestCode==1){
            searchSaleList();
        }
    }

    private void initTopBar(){
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle("订购历史");
    }
    private void initSaleList() {
        // The adapter starts with no data; rows appear only once searchSaleList hands it the
        // server records.
        mAdapter=new SaleAdapter(R.layout.items_sale,null);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Expanding and collapsing is done directly on the tapped row's bound views (panel,
            // divider, label, arrow), not recorded in the row data.
            LinearLayout detail_ll = (LinearLayout) mAdapter.getViewByPosition(mRecycler, position, R.id.detail_ll);
            View line= (View) mAdapter.getViewByPosition(mRecycler, position, R.id.line);
            TextView lookdetail= (TextView) mAdapter.getViewByPosition(mRecycler, position, R.id.look_detail);
            ImageView selectimg= (ImageView) mAdapter.getViewByPosition(mRecycler, position, R.id.select_img);
            // The id is stored before the switch so that every branch, including a dialog
            // confirmed later, uses this row; concatenating with "" turns the id into a String.
            saleId=""+mAdapter.getData().get(position).getId();
            switch (view.getId()){
                case R.id.item_head:
                case R.id.detail:
                    // The row expands when its panel is anything but VISIBLE, otherwise it
                    // collapses; for example a GONE panel gives isCheck true, so the panel and
                    // divider are shown and the label becomes 收起.
                    isCheck=detail_ll.getVisibility()!=View.VISIBLE;
                    if (isCheck){
                        detail_ll.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        lookdetail.setText("收起");
                        selectimg.setImageResource(R.mipmap.jiantou_down_g);
                    }else {
                        detail_ll.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                        lookdetail.setText("详情");
                        selectimg.setImageResource(R.mipmap.jiantou_up_g);
                    }
                    break;
                case R.id.sale_img:
                    String more=mAdapter.getData().get(position).getMore();
                    // The row's more text is expected to be a JSON array, so it is wrapped as the
                    // data field of an object that ImageUrlBean can parse; for example
                    // [{"url":"a.jpg"}] becomes {"data":[{"url":"a.jpg"}]}, and each url is then
                    // prefixed with Constants.BASEURL_IMAGE.
                    String imgdata="{\"data\":"+more+"}";
                    try{
                        ImageUrlBean imageUrlBean=GsonUtil.GsonToBean(imgdata,ImageUrlBean.class);
                        List<String> strings=new ArrayList<>();
                        for (int i=0;i<imageUrlBean.getData().size();i++){
                            strings.add(Constants.BASEURL_IMAGE+imageUrlBean.getData().get(i).getUrl());
                        }
                        Intent intent=ShowImageActivity.newInstance(mContext,strings,0);
                        startActivity(intent);
                    }catch (Exception e){
                        showMsg("暂无图片");
                    }
                    break;
                case R.id.edit:
                    Intent intent=new Intent(mContext,SaleEditActivity.class);
                    intent.putExtra("saleId",saleId);
                    startActivityForResult(intent,1);
                    break;
                case R.id.delete:
                    showDeleteDialog();
                    break;
                case R.id.change:
                    Intent saleintent=new Intent(mContext,SaleChangeActivity.class);
                    saleintent.putExtra("saleId",saleId);
                    startActivityForResult(saleintent,1);
                    break;
                case R.id.manufacture:
                    showManufactureDialog();
                    break;
            }
        });
    }

    /**
     * 调起开始生产
     */
    private void showManufactureDialog(){
        // Production starts only through the confirm action; cancel just dismisses the dialog.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("确定要开始生产吗?")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    manufacture();
                }).show();

    }
    private void manufacture(){
        showProgress();
        Map<String,String>map=new HashMap<>();
        map.put("companyid",SPUtils.getInstance().getInt("companyId")+"");
        map.put("saleid",saleId);
        Log.i("com",""+SPUtils.getInstance().getInt("companyId"));
        Log.i("id",saleId);
        // A response with code 1 shows the server message and reloads the list; any other code
        // goes to httpError with that code and message, and a transport error goes to the
        // no-argument httpError.
        addSubscribe(RetrofitClient.getInstance().gService.saleManufacture(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode()==1) {
                        showMsg(unifiedBean.getMsg());
                        searchSaleList();
                    }else {
                        httpError(unifiedBean.getCode(),unifiedBean.getMsg());
                    }

                },throwable -> httpError()));
    }

    /**
     * 调起删除dialog
     */
    private void showDeleteDialog(){
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("确定要删除此条信息吗?")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    deleteSale();
                }).show();
    }

    /**
     * 删除订单
     */
    private void deleteSale(){
        showProgress();
        Map<String,String>map=new HashMap<>();
        map.put("companyid",SPUtils.getInstance().getInt("companyId")+"");
        // Unlike manufacture, the order id is passed as its own argument, and only companyid goes
        // in the map.
        addSubscribe(RetrofitClient.getInstance().gService.saleDelete(saleId,map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode()==1) {
                        showMsg(unifiedBean.getMsg());
                        searchSaleList();
                    }else {
                        httpError(unifiedBean.getCode(),unifiedBean.getMsg());
                    }

                },throwable -> httpError()));
    }
    private void searchSaleList() {
        Map<String,String>map=new HashMap<>();
        map.put("companyid",SPUtils.getInstance().getInt("companyId")+"");
        // The list is filtered by the contact mobile taken from the launching Intent's phone
        // extra.
        map.put("contacts_mobile",getIntent().getStringExtra("phone"));
        addSubscribe(RetrofitClient.getInstance().gService.searchSaleList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(saleListInfo -> {
                    if (saleListInfo.getCode()==1){
                        // setNewData replaces the whole list with the returned records rather than
                        // appending to it.
                        mAdapter.setNewData(saleListInfo.getData().getRecord());
                    }else {
                        httpError(saleListInfo.getCode(),saleListInfo.getMsg());
                    }
                },throwable -> {
                    httpError();
                }));
    }

}
