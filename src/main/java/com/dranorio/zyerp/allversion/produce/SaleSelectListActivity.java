/*
 * Picker list of sale contracts, loaded as page 1 with make_status "2" each time the screen
 * starts. Taps on row children can preview the row's images, open the change or edit screens,
 * toggle a detail section, or delete the row after a confirm dialog. Tapping manufacture or the
 * row head returns that row's id with RESULT_OK and closes the screen, which is how
 * ProduceManageAddActivity receives a chosen contract. The saleId field is set on every child tap
 * and read later by deleteSale.
 */
package com.dranorio.zyerp.allversion.produce;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.sale.activity.SaleAddActivity;
import com.dranorio.zyerp.allversion.sale.activity.SaleChangeActivity;
import com.dranorio.zyerp.allversion.sale.activity.SaleEditActivity;
import com.dranorio.zyerp.allversion.sale.adapter.SaleAdapter;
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

public class SaleSelectListActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * initData calls setNewData on this adapter, so initList must have created it first.
     */
    private SaleAdapter mSaleAdapter;
    /**
     * Overwritten on every child tap; the delete dialog's deleteSale later reads whatever row was
     * tapped last.
     */
    private String saleId;
    @Override
    protected int getLayout() {
        return R.layout.activity_sale_select_list;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        initList();
    }

    /**
     * Reloads the list each time the screen becomes visible, so returning from the add, change or
     * edit screens shows fresh data.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }


    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("选择销售合同");
        mTopbar.addRightTextButton("新增",R.id.add).setOnClickListener(view ->
                startActivity(new Intent(mContext, SaleAddActivity.class))
        );

    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Only the first page is ever requested, and no further paging is done here.
        map.put("page", "1");
        map.put("order", "");
        map.put("make_status", "2");
        // A success replaces the whole adapter list, while a failure reports the throwable's
        // message through httpError.
        addSubscribe(RetrofitClient.getInstance().gService.searchSaleList(map).compose(RxUtil.rxSchedulerHelper()).subscribe(saleListInfo -> {

            if (saleListInfo.getCode() == 1) {
                mSaleAdapter.setNewData(saleListInfo.getData().getRecord());
            } else {
                httpError(saleListInfo.getCode(), saleListInfo.getMsg());
            }
        }, throwable -> {
            httpError(throwable.getMessage());
        }));
    }

    private void initList() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Starts with no data; the list is filled once initData's response arrives.
        mSaleAdapter = new SaleAdapter(R.layout.items_sale, null);
        mRecycler.setAdapter(mSaleAdapter);
        mSaleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // These row views are looked up on every tap, but only the detail case uses them.
            LinearLayout detail_ll = (LinearLayout) mSaleAdapter.getViewByPosition(mRecycler, position, R.id.detail_ll);
            View line = mSaleAdapter.getViewByPosition(mRecycler, position, R.id.line);
            TextView look_detail = (TextView) mSaleAdapter.getViewByPosition(mRecycler, position, R.id.look_detail);
            ImageView select_img = (ImageView) mSaleAdapter.getViewByPosition(mRecycler, position, R.id.select_img);
            // Set before the switch so each case, and a later delete, uses the tapped row's id.
            saleId = mSaleAdapter.getData().get(position).getId() + "";
            switch (view.getId()) {
                case R.id.sale_img:
                    String more = mSaleAdapter.getData().get(position).getMore();
                    if (!StringUtils.isEmpty(more)) {
                        // Wraps the raw "more" JSON as the value of "data" so it parses into
                        // ImageUrlBean. For example, [{"url":"a.jpg"}] becomes
                        // {"data":[{"url":"a.jpg"}]} and yields one URL, BASEURL_IMAGE followed by
                        // a.jpg.
                        String imgdata = "{\"data\":" + more + "}";
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                        if (imageUrlBean != null) {
                            List<String> strings = new ArrayList<>();
                            for (int i = 0; i < imageUrlBean.getData().size(); i++) {
                                strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(i).getUrl());
                            }
                            // The viewer opens at the first image, index 0.
                            Intent intent = ShowImageActivity.newInstance(mContext, strings, 0);
                            startActivity(intent);
                        } else {
                            showMsg("暂无图片");
                        }
                    } else {
                        showMsg("暂无图片");
                    }
                    break;
                case R.id.change:
                    Intent change = new Intent(mContext, SaleChangeActivity.class);
                    change.putExtra("saleId", saleId);
                    // When this screen comes back into view, the list refreshes through onStart.
                    startActivityForResult(change,1);
                    break;
                case R.id.edit:
                    //点击编辑事件
                    Intent intent = new Intent(mContext, SaleEditActivity.class);
                    intent.putExtra("saleId", saleId);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.delete:
                    //进行删除操作,先弹出对话框
                    showDeleteDialog();
                    break;
                case R.id.detail:
                    // The toggle uses the section's current visibility, so a first tap on a hidden
                    // section expands it and shows the collapse text.
                    if(detail_ll.getVisibility() != View.VISIBLE){
                        detail_ll.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        look_detail.setText("收起");
                        //详情部分图片显示箭头
                        select_img.setImageResource(R.mipmap.jiantou_down_g);
                    }else {
                        detail_ll.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                        look_detail.setText("详情");
                        select_img.setImageResource(R.mipmap.jiantou_up_g);

                    }
                    break;
                case R.id.manufacture:
                    //返回结果给页面
                    Intent intent2 = new Intent();
                    intent2.putExtra("id", mSaleAdapter.getData().get(position).getId() + "");
                    setResult(RESULT_OK, intent2);
                    finish();
                    break;
                case R.id.item_head:
                    //返回结果给页面
                    Intent intent3 = new Intent();
                    intent3.putExtra("id", mSaleAdapter.getData().get(position).getId() + "");
                    setResult(RESULT_OK, intent3);
                    finish();
                    break;
            }

        });

    }

    /**
     * Nothing is deleted unless the confirm action is chosen, and cancel only dismisses the
     * dialog.
     */
    private void showDeleteDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage("确定要删除此条信息吗?")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    deleteSale();
                })
                .show();
    }


    private void deleteSale() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Deletes the sale held in saleId. A success reloads the list through initData, and
        // progress is hidden before the code check so both outcomes clear it.
        addSubscribe(RetrofitClient.getInstance().gService.saleDelete(saleId, map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        initData();

                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }

                }, throwable -> {
                    httpError();
                }));


    }
}
