/*
 * Binds PartsOutInfo.DataBean rows for a checking list. convert fills the name, specification and
 * price line, and shows the stock number and the part count side by side in count_before and
 * count_after. It also registers detail and delete as child-click views.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsOutInfo;

import java.util.List;

public class PartsCheckAdapter extends BaseQuickAdapter<PartsOutInfo.DataBean, BaseViewHolder> {

    public PartsCheckAdapter(@LayoutRes int layoutResId, @Nullable List<PartsOutInfo.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Taps on detail or delete don't fire the row's item click. They go to the
     * OnItemChildClickListener that the screen sets on this adapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, PartsOutInfo.DataBean item) {
        helper.setText(R.id.parts_name, item.getPartsName() + "（" + item.getPartsNumber() + "）")
                .setText(R.id.specification, "规格型号：" + item.getSpecification())
                .setText(R.id.number, "¥" + item.getUnit_price() + "*" + item.getPartsCount() + item.getMeasurement())
                .setText(R.id.count_before, item.getStock_number())
                .setText(R.id.count_after, item.getPartsCount())
                .addOnClickListener(R.id.detail)
                .addOnClickListener(R.id.delete);
    }

}
