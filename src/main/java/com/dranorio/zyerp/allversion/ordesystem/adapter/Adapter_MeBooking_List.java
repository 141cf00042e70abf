/*
 * Binds each of the user's own group-buy entries with vehicle type, brand model, dimensions, group
 * size, price in units of ten thousand, joined count and a formatted end date. The action button
 * shows only when the entry's group_status is "1".
 */
package com.dranorio.zyerp.allversion.ordesystem.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.MeBooking;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Adapter_MeBooking_List extends BaseQuickAdapter<MeBooking.DataBean, BaseViewHolder> {
    private String group_status;

    public Adapter_MeBooking_List(@LayoutRes int layoutResId, @Nullable List<MeBooking.DataBean> data, String group_status) {
        super(layoutResId, data);
        this.group_status = group_status;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBooking.DataBean item) {
        helper.setText(R.id.fragment_main_pro_out_tv, "车辆类型：" + item.getCar_type_name())
                .setText(R.id.text_changpai, "厂牌型号：" + item.getHmname())
                .setText(R.id.text_guige, "规格型号：" + item.getLength() + "X" + item.getWidth() + "X" + item.getHeight())
                .setText(R.id.text_dianhua, "拼团人数：" + item.getPeople_number())
                .setText(R.id.text_moter_name, "拼团价格：" + item.getPrice() + "万")
                .setText(R.id.text_num, "已参团数：" + item.getJoin_count())
                .addOnClickListener(R.id.linear_data)
                .addOnClickListener(R.id.ordesa_receipt_ok);

        // The item's own group_status decides the button. Converting it by concatenation lets both
        // a numeric 1 and the string "1" match.
        String group_status = "" + item.getGroup_status();
        if (("1").equals(group_status)) {
            helper.getView(R.id.ordesa_receipt_ok).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ordesa_receipt_ok).setVisibility(View.GONE);
        }

        // Formats the date as year, month and day with Chinese suffixes, in the device's default
        // time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日");
        String times = "";
        try {
            long lcc = Long.valueOf(item.getEnd_date());
            // Parsing throws NumberFormatException if end_date is null or not a whole number, and
            // the end date is then left blank.
            int i = Integer.parseInt(""+item.getEnd_date());
            // end_date is taken as seconds. Multiplying by the long 1000L keeps the product from
            // overflowing int, so 2,000,000,000 seconds becomes 2,000,000,000,000 milliseconds.
            times = sdr.format(new Date(i * 1000L));
        } catch (NumberFormatException e) {
            times = "";
        }
        helper.setText(R.id.text_pice, "结束日期：" + times);
    }

}
