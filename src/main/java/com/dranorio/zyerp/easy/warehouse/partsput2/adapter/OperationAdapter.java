/*
 * Fills an operation record row with labelled supplier, business date, operator name and phone,
 * picker name and phone, and the remark. Clicks on the item view are registered so that the list's
 * child click listener receives them. The supplier line is filled and then hidden, so this variant
 * shows operator and picker details but not the supplier.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsOperationInfo;

import java.util.List;

public class OperationAdapter extends BaseQuickAdapter<PartsOperationInfo.DataBean.RecordBean, BaseViewHolder> {

    public OperationAdapter(int layoutResId, @Nullable List<PartsOperationInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PartsOperationInfo.DataBean.RecordBean item) {
        helper
                .setText(R.id.supplier, "供应商：" + item.getSupplier_name())
                .setText(R.id.date, "业务日期：" + item.getBill_date())
                .setText(R.id.operation_name, "操作员：" + item.getEoperation_name())
                .setText(R.id.operation_mobile, "手机号：" + item.getEoperation_phone())
                .setText(R.id.operation_name_, "领料人：" + item.getPicking_name())
                .setText(R.id.operation_mobile_, "手机号：" + item.getPicking_phone())
                .setText(R.id.remark, item.getRemark())
                .addOnClickListener(R.id.item);
        // Runs after setText, so the supplier text is set but the line is never visible in this
        // adapter.
        helper.getView(R.id.supplier).setVisibility(View.GONE);
    }
}
