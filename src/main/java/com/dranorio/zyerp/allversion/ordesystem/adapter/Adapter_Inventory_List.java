/*
 * Binds each Inventory.DataBean to a vehicle card and shows its sale state. Sold vehicles hide the
 * action button, and vehicles still on sale show it.
 */
package com.dranorio.zyerp.allversion.ordesystem.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.Inventory;

import java.util.List;

public class Adapter_Inventory_List extends BaseQuickAdapter<Inventory.DataBean, BaseViewHolder> {

    /**
     * Scratch value overwritten at the start of each convert call before it is used, so nothing
     * carries over between rows.
     */
    private String name;

    public Adapter_Inventory_List(@LayoutRes int layoutResId, @Nullable List<Inventory.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Inventory.DataBean item) {
        String car_type = "" + item.getCar_type();
        // A car_type of "1" labels the row "inventory vehicle" (库存车). Any other value, null
        // included, becomes "new trailer" (新挂车).
        if (("1").equals(car_type)) {
            name = "库存车";
        } else {
            name = "新挂车";
        }
        helper.setText(R.id.text_leixing, "车辆类型：" + name)
                .setText(R.id.text_guige, "车辆规格：" + item.getLength() + "X" + item.getWidth() + "X" + item.getHeight())
                .setText(R.id.text_colo, "车身颜色：" + item.getColor())
                .setText(R.id.text_dazhi, "地         址：" + item.getProvince() + item.getCity() + item.getArea() + item.getAddress())
                .setText(R.id.text_name, "联  系  人：" + item.getCompany_name())
                .setText(R.id.text_dianhua, "联系方式：" + item.getTelephone())
                .setText(R.id.text_beizhu, "备        注：" + item.getRemark())
                .addOnClickListener(R.id.ordesa_receipt_ok);

        String trunck_status = "" + item.getTrunck_status();
        // A trunck_status of "1" shows "sold" and hides the button; anything else shows "on sale"
        // and shows it. Both are set on each bind because rows are recycled.
        if (("1").equals(trunck_status)) {
            helper.setText(R.id.text_status, "已售");
            helper.getView(R.id.ordesa_receipt_ok).setVisibility(View.GONE);

        } else {
            helper.setText(R.id.text_status, "在售");
            helper.getView(R.id.ordesa_receipt_ok).setVisibility(View.VISIBLE);

        }
    }
}
