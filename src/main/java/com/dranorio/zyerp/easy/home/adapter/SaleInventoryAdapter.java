/*
 * Binds one stock record to each row of a quick-adapter list. Contract number, car type, dates,
 * counts and colour go straight into text views, and the manager section is hidden on every row.
 * The head view is registered as a child click target, so the hosting fragment's item-child
 * listener can expand or collapse the row. The specification field holds length, width and height
 * separated by commas, and it is shown either as a labelled size string or as the placeholder "无".
 */
package com.dranorio.zyerp.easy.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.home.model.SaleDetailInfo;

import java.util.List;

public class SaleInventoryAdapter extends BaseQuickAdapter<SaleDetailInfo.DataBean.CarstockBean, BaseViewHolder> {
    public SaleInventoryAdapter(int layoutResId, @Nullable List<SaleDetailInfo.DataBean.CarstockBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailInfo.DataBean.CarstockBean item) {
        // Counts are prefixed with "" so setText gets a String rather than an int. The stock
        // number fills two separate views.
        helper.setText(R.id.contract_no,item.getContract_no())
                .setText(R.id.stock_number0,""+item.getStock_number())
                .setText(R.id.car_type,item.getCar_type())
                .setText(R.id.signed_date,item.getSigned_date())
                .setText(R.id.stock_number,""+item.getStock_number())
                .setText(R.id.to_cargo_date,item.getTo_cargo_date())
                .setText(R.id.enter_number,""+item.getEnter_number())
                .setText(R.id.car_color,item.getCar_color().equals("")?"无":item.getCar_color())
                .setText(R.id.out_number,""+item.getOut_number())
                .addOnClickListener(R.id.head_view);
        helper.getView(R.id.manager_ll).setVisibility(View.GONE);
        // ",," is what the field holds when all three dimensions are blank, so it maps to the
        // placeholder instead of a size with empty numbers.
        if(!item.getSpecification().equals(",,")){
            try {
                // A limit of -1 keeps trailing empty strings, so "4200,1800," gives three parts.
                // Any other exception is only logged.
                String[] split = item.getSpecification().split(",", -1);
                helper.setText(R.id.specification,"长 "+split[0]+" mm*宽 "+split[1]+" mm*高 "+split[2]+" mm");
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }else {
            helper.setText(R.id.specification,"无");
        }
    }
}
