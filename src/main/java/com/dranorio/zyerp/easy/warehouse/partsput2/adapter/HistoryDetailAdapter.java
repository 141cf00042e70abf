/*
 * Binds each history detail record to a row showing the part name, the metering value, and the
 * unit price joined to the operation number by "*", so 12.5 and 4 show as "12.5*4".
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.HistoryDetailInfo;

import java.util.List;

public class HistoryDetailAdapter extends BaseQuickAdapter<HistoryDetailInfo.DataBean, BaseViewHolder> {

    public HistoryDetailAdapter(int layoutResId, @Nullable List<HistoryDetailInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HistoryDetailInfo.DataBean item) {
        helper
                .setText(R.id.title, item.getParts_name())
                .setText(R.id.manufacture, item.getMetering())
                .setText(R.id.price_count, item.getUnit_price() + "*" + item.getOperation_number());

    }
}
