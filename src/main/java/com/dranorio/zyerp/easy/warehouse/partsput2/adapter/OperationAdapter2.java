/*
 * Binds operation records into list rows, writing each field with a fixed label prefix and routing
 * taps on the row container to the adapter's child-click listener. The supplier line and the
 * operation_ll block are filled but then hidden on every bind.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsOperationInfo;

import java.util.List;

public class OperationAdapter2 extends BaseQuickAdapter<PartsOperationInfo.DataBean.RecordBean, BaseViewHolder> {


	public OperationAdapter2(int layoutResId, @Nullable List<PartsOperationInfo.DataBean.RecordBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, PartsOperationInfo.DataBean.RecordBean item) {
		// Each value is shown after its label, and remark is shown bare. Registering R.id.item
		// makes a tap on that view reach the child-click listener the host sets on the adapter.
		helper.setText(R.id.supplier,"供应商："+item.getSupplier_name())
				.setText(R.id.bill_date,"业务日期："+item.getBill_date())
				.setText(R.id.operation_name_,"操作员："+item.getEoperation_name())
				.setText(R.id.operation_mobile_,"手机号："+item.getEoperation_phone())
				.setText(R.id.operation_name,"领料人："+item.getPicking_name())
				.setText(R.id.operation_mobile,"手机号："+item.getPicking_phone())
				.setText(R.id.remark, item.getRemark())
				.addOnClickListener(R.id.item);

		// These views are hidden on every bind, so their text never shows in this adapter.
		helper.getView(R.id.supplier).setVisibility(View.GONE);
		helper.getView(R.id.operation_ll).setVisibility(View.GONE);
	}
}
