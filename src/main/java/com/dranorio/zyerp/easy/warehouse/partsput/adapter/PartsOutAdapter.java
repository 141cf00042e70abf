/*
 * Fills one row per PartsOutInfo.DataBean with the same view ids as the add list. It sets the name
 * with its number in full-width brackets, the specification and a "¥price*count unit" line. It
 * also sets separate price and count views, a count label that carries the unit, and detail and
 * delete child clicks.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsOutInfo;

import java.util.List;

public class PartsOutAdapter extends BaseQuickAdapter<PartsOutInfo.DataBean, BaseViewHolder> {

    public PartsOutAdapter(@LayoutRes int layoutResId, @Nullable List<PartsOutInfo.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * The unit of measurement appears twice, once appended to the price line and once inside the
     * count label. Changing getMeasurement changes both.
     */
    @Override
    protected void convert(BaseViewHolder helper, PartsOutInfo.DataBean item) {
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
