/*
 * Fills each group-buy row from one Booking.DataBean with vehicle type, group size, brand model,
 * dimensions, contact and price. The action button shows only when is_collage is 1.
 */
package com.dranorio.zyerp.allversion.ordesystem.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.Booking;

import java.util.List;

public class AdapterBookingList extends BaseQuickAdapter<Booking.DataBean, BaseViewHolder> {
    public AdapterBookingList(@LayoutRes int layoutResId, @Nullable List<Booking.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Booking.DataBean item) {
        helper.setText(R.id.fragment_main_pro_out_tv, "车辆类型：" + item.getCar_type_name())
                .setText(R.id.text_status, "" + item.getPeople_number() + "人团")
                .setText(R.id.text_changpai, "厂牌型号：" + item.getHmname())
                .setText(R.id.text_guige, "规格型号：" + item.getLength() + "X" + item.getWidth() + "X" + item.getHeight())
                .setText(R.id.text_dianhua, "联系方式：" + item.getContacts_mobile())
                .setText(R.id.text_moter_name, "联系人：" + item.getContacts_name())
                .setText(R.id.text_pice, "价格：" + item.getPrice())
                .addOnClickListener(R.id.ordesa_receipt_ok)
                .addOnClickListener(R.id.linear_data)
                .addOnClickListener(R.id.image_dianhua);

        // Concatenation turns a numeric or null flag into text: an Integer 1 matches "1", while
        // null becomes "null" and hides the button.
        String is_collage = ""+item.getIs_collage();
        if (("1").equals(is_collage)) {
            helper.getView(R.id.ordesa_receipt_ok).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ordesa_receipt_ok).setVisibility(View.GONE);
        }

    }
}
