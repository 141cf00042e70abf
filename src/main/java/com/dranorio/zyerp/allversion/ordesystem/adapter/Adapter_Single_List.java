/*
 * Binds each Single.DataBean to a card with type, price, contact, phone, dimensions and a count
 * shown on a button. The details area and the phone icon are registered for child clicks.
 */
package com.dranorio.zyerp.allversion.ordesystem.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.Single;

import java.util.List;

public class Adapter_Single_List extends BaseQuickAdapter<Single.DataBean, BaseViewHolder> {
    public Adapter_Single_List(@LayoutRes int layoutResId, @Nullable List<Single.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Single.DataBean item) {
        helper.setText(R.id.text_leixing,"车辆类型："+item.getCar_type_name())
                .setText(R.id.text_pice,"价格："+item.getPrice())
                .setText(R.id.text_name,"联系人："+item.getContacts_name())
                .setText(R.id.button_num,""+item.getNumber())
                .setText(R.id.text_guige,"规格："+item.getLength()+"X"+item.getWidth()+"X"+item.getHeight())
                .setText(R.id.text_dianhua,"联系方式："+item.getContacts_mobile())
                .addOnClickListener(R.id.linear_data)
                .addOnClickListener(R.id.image_dianhua);
    }
}
