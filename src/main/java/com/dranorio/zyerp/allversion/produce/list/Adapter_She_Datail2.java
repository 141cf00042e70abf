/*
 * Read-only row renderer for a saved design-material sheet, used by Activity_She_Liao in view
 * mode; each row shows the part name, spec and needed quantity.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;

import java.util.List;

public class Adapter_She_Datail2 extends BaseQuickAdapter<SheLiao.DataBean.PartInfoBean, BaseViewHolder> {

    public Adapter_She_Datail2(int layoutResId, @Nullable List<SheLiao.DataBean.PartInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheLiao.DataBean.PartInfoBean item) {
        // Spec and quantity are joined to an empty string, so a null value shows as the text null.
        helper.setText(R.id.text_name, item.getPart_name())
                .setText(R.id.specification,""+item.getPart_spec())
                .setText(R.id.price_count, "" + item .getNeed_number())

        ;



    }
}
