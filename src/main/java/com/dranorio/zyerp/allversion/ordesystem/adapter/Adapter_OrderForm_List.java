/*
 * Binds each OrderForm.DataBean to an order card with vehicle type, brand model, dimensions,
 * contact, phone and price. Only the details area is made clickable, through the adapter's
 * child-click listener.
 */
package com.dranorio.zyerp.allversion.ordesystem.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.OrderForm;

import java.util.List;

public class Adapter_OrderForm_List extends BaseQuickAdapter<OrderForm.DataBean, BaseViewHolder> {
    public Adapter_OrderForm_List(@LayoutRes int layoutResId, @Nullable List<OrderForm.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderForm.DataBean item) {
        helper.setText(R.id.text_leixing,"车辆类型："+item.getCar_type_name())
                .setText(R.id.text_xinghao,"厂牌型号："+item.getHmname())
                .setText(R.id.text_guige,"车辆规格："+item.getLength()+"X"+item.getWidth()+"X"+item.getHeight())
                .setText(R.id.text_name,"联系人："+item.getContacts_name())
                .setText(R.id.text_dianhua,"联系方式："+item.getContacts_mobile())
                .setText(R.id.text_pirce,"价格："+item.getPrice())
                .addOnClickListener(R.id.linear_data);
    }
}
