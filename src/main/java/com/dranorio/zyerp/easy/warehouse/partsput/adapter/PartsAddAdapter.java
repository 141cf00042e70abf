/*
 * Binds each PartsAddInfo.DataBean to one list row. BaseQuickAdapter calls convert for every shown
 * position, which fills the name, specification, price line and count fields. It then registers
 * the detail and delete views as child-click targets, so the owning screen can react to them.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsAddInfo;

import java.util.List;

public class PartsAddAdapter extends BaseQuickAdapter<PartsAddInfo.DataBean, BaseViewHolder> {

    public PartsAddAdapter(@LayoutRes int layoutResId, @Nullable List<PartsAddInfo.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * The price line is built by plain string concatenation, so unit price 12, count 3 and unit
     * "件" read "¥12*3件". Any getter that returns null prints as "null".
     */
    @Override
    protected void convert(BaseViewHolder helper, PartsAddInfo.DataBean item) {
        helper.setText(R.id.parts_name, item.getPartsName() + "（" + item.getPartsNumber() + "）")
                .setText(R.id.specification, "规格型号：" + item.getSpecification())
                .setText(R.id.number, "¥" + item.getUnit_price() + "*" + item.getPartsCount() + item.getMeasurement())
                .setText(R.id.price, item.getUnit_price())
                .setText(R.id.count_tv, "数量（" + item.getMeasurement() + "）：")
                .setText(R.id.count, item.getPartsCount())
                .addOnClickListener(R.id.detail)
                .addOnClickListener(R.id.delete);
    }

}
