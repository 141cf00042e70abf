/*
 * Lets the user pick one supplier from a scrolling wheel and hands the choice back to the calling
 * screen as an activity result. On start it requests a single page of up to 100 suppliers for the
 * company id kept in shared preferences. It then appends each supplier name to the name list and
 * fills the wheel from that list. Confirm reads the wheel's current index and uses it to index the
 * record list, so both lists must keep the same order and length. Clear returns empty id and name
 * strings, and cancel closes without setting a result.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.supplier.model.SupplierListInfo;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.date.DataWheelAdapter;
import com.dranorio.zyerp.utils.date.WheelView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSupplierActivity extends BaseActivity {


    @BindView(R.id.noo)
    TextView noo;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.okk)
    TextView okk;
    @BindView(R.id.screen)
    WheelView screen;
    /**
     * Page index sent in the "page" parameter; nothing here changes it, so only the first page is
     * ever requested.
     */
    private int pager = 0;
    /**
     * Records from the last successful response; entry i matches name entry i because the names
     * are appended in the same order.
     */
    private List<SupplierListInfo.DataBean.RecordBean> beanList;
    private ArrayList<String> name = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_select;
    }

    @Override
    protected void initEventAndData() {
        getSupplier();
    }

    private void getSupplier() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is stored as an int and turned into a string by concatenation with an
        // empty string.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        // With pager at 0 this sends "0,100": the page index and the page size in one value.
        map.put("page", pager + ",100");
        map.put("order", "");
        addSubscribe(RetrofitClient
                .getInstance().gService.supplierList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<SupplierListInfo>() {
                    @Override
                    public void accept(SupplierListInfo supplierListInfo) throws Exception {
                        hideProgress();
                        // Only code 1 counts as success; any other code goes to httpError together
                        // with the server message.
                        if (supplierListInfo.getCode() == 1) {
                            beanList = supplierListInfo.getData().getRecord();
                            for (int i = 0; i < supplierListInfo.getData().getRecord().size(); i++) {
                                name.add(supplierListInfo.getData().getRecord().get(i).getSupplier_name());
                            }
                            // The wheel gets its adapter only here, after the names arrive, so it
                            // stays empty while the request runs.
                            initList();
                        } else {
                            httpError(supplierListInfo.getCode(), supplierListInfo.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));
    }

    private void initList() {
        DataWheelAdapter screeWheelAdapter = new DataWheelAdapter();
        screeWheelAdapter.setData(name);
        screen.setAdapter(screeWheelAdapter);
        // Starts on the first supplier and stops at both ends instead of wrapping round.
        screen.setCurrentItem(0);
        screen.setCyclic(false);
    }


    @OnClick({R.id.clear, R.id.noo, R.id.okk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                //清除
                Intent clear = new Intent();
                clear.putExtra("supplierId", "");
                clear.putExtra("supplierName", "");
                setResult(RESULT_OK, clear);
                finish();
                // Each way out plays bottom_out as the closing animation, with no enter animation.
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            case R.id.noo:
                //取消
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            case R.id.okk:
                //确定
                if (name.isEmpty()) {
                    break;
                }
                Intent intent = new Intent();
                // The spid is concatenated into a String so that both extras are strings, the same
                // types clear sends.
                intent.putExtra("supplierId", beanList.get(screen.getCurrentItem()).getSpid() + "");
                intent.putExtra("supplierName", beanList.get(screen.getCurrentItem()).getSupplier_name());
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            default:
                break;
        }
    }

}
