/*
 * Shows each MoPurchase.DataBean as a row with its part name, specification and default number.
 * Taps on the edit, delete and price_count views are registered as child clicks, which the host
 * receives through BaseQuickAdapter's item-child-click listener. The constructor also keeps its
 * own reference to the list it was given.
 */
package com.dranorio.zyerp.allversion.purchase.adapter;

import android.support.annotation.Nullable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.purchase.MoPurchase;

import java.util.List;

public class Adapter_Purchase_AddMo extends BaseQuickAdapter<MoPurchase.DataBean, BaseViewHolder> {
    private List<MoPurchase.DataBean> data;

    public Adapter_Purchase_AddMo(int layoutResId, @Nullable List<MoPurchase.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoPurchase.DataBean item) {

        // Appending "" turns each value into text, so the CharSequence overload of setText is
        // used; a null value shows as the word null.
        helper
                .setText(R.id.part_name, item.getPart_name())
                .setText(R.id.specification, item.getPart_spec() + "")
                .setText(R.id.price_count, item.getDefault_number() + "")
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.price_count)
        ;

        EditText view = helper.getView(R.id.price_count);

    }

}
