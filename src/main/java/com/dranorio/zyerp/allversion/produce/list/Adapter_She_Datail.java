/*
 * Renders one part of a saved design-material sheet per row, showing its name, spec and needed
 * quantity. Each row also has a checkbox whose state is stored on the item itself through
 * setSubChecked, so the check survives scrolling.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;

import java.util.List;

public class Adapter_She_Datail extends BaseQuickAdapter<SheLiao.DataBean.PartInfoBean, BaseViewHolder> {

    public Adapter_She_Datail(int layoutResId, @Nullable List<SheLiao.DataBean.PartInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheLiao.DataBean.PartInfoBean item) {
        helper.setText(R.id.text_name, item.getPart_name())
                .setText(R.id.specification,""+item.getPart_spec())
                .setText(R.id.price_count, "" + item.getNeed_number())


                .addOnClickListener(R.id.shop_choose)
        ;

        CheckBox checkBox = helper.getView(R.id.shop_choose);
        // Rows are recycled, so the old listener is removed before the check state is restored.
        // Otherwise setChecked would fire that listener and write this item's state into the
        // previously bound item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSubChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSubChecked(isChecked);
            }
        });

    }


}
