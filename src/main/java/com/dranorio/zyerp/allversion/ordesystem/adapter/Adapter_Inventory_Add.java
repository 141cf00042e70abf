/*
 * Binds each AddInventory.DataBean to a vehicle card with type, specification, colour, address,
 * contact, phone and remark. The card's action button is relabelled "mark as inventory vehicle".
 */
package com.dranorio.zyerp.allversion.ordesystem.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.AddInventory;

import java.util.List;

public class Adapter_Inventory_Add extends BaseQuickAdapter<AddInventory.DataBean, BaseViewHolder> {
    public Adapter_Inventory_Add(@LayoutRes int layoutResId, @Nullable List<AddInventory.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddInventory.DataBean item) {
        // The wide spaces inside the address and remark labels pad them to line up with the
        // four-character labels.
        helper.setText(R.id.text_leixing, "车辆类型：" + item.getCar_type())
                .setText(R.id.text_guige, "车辆规格：" + item.getSpecification())
                .setText(R.id.text_colo, "车身颜色：" + item.getCar_color())
                .setText(R.id.text_dazhi, "地         址：" + item.getAddress())
                .setText(R.id.text_name, "联  系  人：" + item.getContacts_name())
                .setText(R.id.text_dianhua, "联系方式：" + item.getContacts_mobile())
                .setText(R.id.text_beizhu, "备         注：" + item.getRemark())
                .addOnClickListener(R.id.ordesa_receipt_ok);

        // The label, the button's visibility and the hidden status views are set on every bind. A
        // recycled row therefore always shows the button and never shows the status texts.
        helper.setText(R.id.ordesa_receipt_ok, "标为库存车");
        helper.getView(R.id.ordesa_receipt_ok).setVisibility(View.VISIBLE);
        helper.getView(R.id.text_zhuang).setVisibility(View.GONE);
        helper.getView(R.id.text_status).setVisibility(View.GONE);
    }
}
