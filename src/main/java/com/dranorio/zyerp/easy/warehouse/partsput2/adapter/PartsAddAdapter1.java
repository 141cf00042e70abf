/*
 * Binds part entries into rows showing name, specification and a count. A single adapter-wide flag
 * decides whether the count appears in the stock view or the price_count view, and the flag is set
 * from outside through isCheck(boolean).
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsAddInfo1;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 配件适配器
 */

public class PartsAddAdapter1 extends BaseQuickAdapter<PartsAddInfo1.DataBean, BaseViewHolder> {
	/**
	 * Shared by every row. When true, stock is shown and price_count is hidden; when false, the
	 * reverse.
	 */
	private boolean isCheck = false;

	public PartsAddAdapter1(int layoutResId, @Nullable List<PartsAddInfo1.DataBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, PartsAddInfo1.DataBean item) {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		// Both count views get the same getCount value as text, so the flag changes only which one
		// is visible. edit, delete and price_count taps go to the child-click listener.
		helper.setText(R.id.parts_name, item.getPartsName())
				.setText(R.id.specification, item.getSpecification())
				.setText(R.id.stock,""+item.getCount())
				.setText(R.id.price_count, "" + item.getCount())
				.addOnClickListener(R.id.edit)
				.addOnClickListener(R.id.delete)
				.addOnClickListener(R.id.price_count);

		// 初始化变量
		TextView stock = helper.getView(R.id.stock);
		TextView price_count = helper.getView(R.id.price_count);
		// Both branches set both views, so a recycled row never keeps the visibility from its
		// previous binding.
		if (isCheck) {
			price_count.setVisibility(View.GONE);
			stock.setVisibility(View.VISIBLE);
		} else {
			stock.setVisibility(View.GONE);
			price_count.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only stores the flag and does not refresh the list, so rows already on screen change only
	 * when they are bound again.
	 */
	public void isCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
}
