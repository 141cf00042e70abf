/*
 * Shows each purchase record as a summary row: purchase number, material count, creation time,
 * operator name and phone, and total money. The whole row (linear_data) is registered as a child
 * click, so the host handles taps through BaseQuickAdapter's item-child-click listener.
 */
package com.dranorio.zyerp.allversion.purchase.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.library.entity.Purchase;

import java.util.List;

public class Adapter_Purchase_List extends BaseQuickAdapter<Purchase.DataBean.RecordBean,
        BaseViewHolder> {
    public Adapter_Purchase_List(@LayoutRes int layoutResId, @Nullable List<Purchase.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Purchase.DataBean.RecordBean item) {

        // Appending "" turns each field into text, so the CharSequence overload of setText is
        // used; a null field shows as the word null.
        helper
                .setText(R.id.car_status, item.getPurchase_no() + "")//采购单号
                .setText(R.id.text_material_num, item.getAll_count() + "")//物料条数
                .setText(R.id.text_material_time, item.getCreate_time() + "")
                .setText(R.id.text_material_ren, item.getEoperation_name() + "")
                .setText(R.id.text_material_dianhua, item.getEoperation_phone() + "")
                .setText(R.id.text_material_pice, item.getAll_money() + "")


                .addOnClickListener(R.id.linear_data)//大布局点击
        ;
    }
}
