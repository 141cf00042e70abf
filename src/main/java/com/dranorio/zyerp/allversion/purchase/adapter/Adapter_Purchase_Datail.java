/*
 * Shows each DataPurchase.DataBean as a row with its part name, specification and operation
 * number. Edit and delete are child-click targets. The price_count view is kept from taking focus,
 * so it only displays the number.
 */
package com.dranorio.zyerp.allversion.purchase.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.purchase.DataPurchase;

import java.util.List;

public class Adapter_Purchase_Datail extends BaseQuickAdapter<DataPurchase.DataBean, BaseViewHolder> {
    public Adapter_Purchase_Datail(int layoutResId, @Nullable List<DataPurchase.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataPurchase.DataBean item) {

        helper
                .setText(R.id.part_name, item.getParts_name())
                .setText(R.id.specification, item.getSpecification() + "")
                .setText(R.id.price_count, item.getOperation_number() + "")
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete)
        ;

        View price_count = helper.getView(R.id.price_count);
        // This runs on every bind because holders are recycled. The view then cannot take focus
        // when tapped.
        price_count.setFocusable(false);
    }

}
