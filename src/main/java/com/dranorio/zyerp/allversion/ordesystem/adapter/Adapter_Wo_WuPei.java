/*
 * Fills each row of a list with one material entry, writing its name, specification and number
 * into three text views.
 */
package com.dranorio.zyerp.allversion.ordesystem.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.WuLiao;

import java.util.List;

public class Adapter_Wo_WuPei extends BaseQuickAdapter<WuLiao.DataBean.ListBean, BaseViewHolder> {

    public Adapter_Wo_WuPei(int layoutResId, @Nullable List<WuLiao.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiao.DataBean.ListBean item) {
        // Appending an empty string turns each value into text, so a null field shows as the word
        // null instead of failing.
        helper.setText(R.id.text_name, item.getName() + "")
                .setText(R.id.specification, item.getSpecification() + "")
                .setText(R.id.price_count, item.getNumber() + "");
    }
}
