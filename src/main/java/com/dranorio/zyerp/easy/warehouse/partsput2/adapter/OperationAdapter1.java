/*
 * Binds the same record type as OperationAdapter but writes the operator's name and phone into the
 * operation_name_ and operation_mobile_ views and hides operation_ll. The supplier line stays
 * visible and no picker fields are set. Clicks on the item view go to the list's child click
 * listener.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsOperationInfo;

import java.util.List;

public class OperationAdapter1 extends BaseQuickAdapter<PartsOperationInfo.DataBean.RecordBean, BaseViewHolder> {

    public OperationAdapter1(int layoutResId, @Nullable List<PartsOperationInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PartsOperationInfo.DataBean.RecordBean item) {
        helper
                .setText(R.id.supplier, "供应商：" + item.getSupplier_name())
                .setText(R.id.date, "业务日期：" + item.getBill_date())
                .setText(R.id.operation_name_, "操作员：" + item.getEoperation_name())
                .setText(R.id.operation_mobile_, "手机号：" + item.getEoperation_phone())
                .setText(R.id.remark, item.getRemark())
                .addOnClickListener(R.id.item);
        helper.getView(R.id.operation_ll).setVisibility(View.GONE);
    }
}
