/*
 * Fills one list row from a stock record: contract and car numbers, counts, dates, the car's
 * colors and its dimensions. It also registers head_view and manager as child click targets, so
 * taps on them reach the list's item-child listener.
 */
package com.dranorio.zyerp.allversion.carhouse.listp;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.bean.PutCarListBean;

import java.util.List;

public class PutCarListAdapter extends BaseQuickAdapter<PutCarListBean.DataBean.RecordBean, BaseViewHolder> {

    public PutCarListAdapter(@LayoutRes int layoutResId, @Nullable List<PutCarListBean.DataBean.RecordBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutCarListBean.DataBean.RecordBean item)
    {


        // Joining the counts with "" turns them into text. If the getters return int, passing them
        // bare would pick the setText overload that treats the number as a string resource id.
        helper.setText(R.id.contract_no, item.getContract_no() + "-" + item.getCar_number())
                .setText(R.id.stock_number0, "" + item.getStock_number())
                .setText(R.id.car_type, item.getCar_type())
                .setText(R.id.signed_date, item.getSigned_date())
                .setText(R.id.stock_number, "" + item.getStock_number())
                .setText(R.id.to_cargo_date, item.getTo_cargo_date())
                .setText(R.id.enter_number, "" + item.getEnter_number())
                .setText(R.id.out_number, "" + item.getOut_number())
                .addOnClickListener(R.id.head_view)
                .addOnClickListener(R.id.manager);
        // The color text is cleared first because row views are reused. Each later check
        // overwrites it with a longer joined string; for example, colors red, white and null end
        // as "red  white".
        helper.setText(R.id.car_color, "");
        if (item.getCar_color() != null)
        {
            helper.setText(R.id.car_color, item.getCar_color()+"  ");
        }
        if (item.getCar_color1() != null)
        {
            helper.setText(R.id.car_color, item.getCar_color() + "  " + item.getCar_color1());
        }
        if (item.getCar_color2() != null)
        {
            helper.setText(R.id.car_color, item.getCar_color() + "  " + item.getCar_color1() + "  " + item.getCar_color2());
        }
        try
        {
            // The specification must be three comma-separated numbers. For example,
            // "4500,1800,1600" is shown as length 4500 mm, width 1800 mm and height 1600 mm. A
            // null value or fewer than three parts throws, and the field is left empty.
            String[] split = item.getSpecification().split(",");
            helper.setText(R.id.specification, "长 " + split[0] + " mm*宽 " + split[1] + " mm*高 " + split[2] + " mm");
        }catch (Exception e) {
            LogUtils.e(e);
            helper.setText(R.id.specification, "");
        }

    }
}
