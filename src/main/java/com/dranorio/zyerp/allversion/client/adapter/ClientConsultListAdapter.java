/*
 * Renders consultation records as rows showing the consult date and the remark.
 */
package com.dranorio.zyerp.allversion.client.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.client.model.ClientConsultBean;

import java.util.List;

/**
 * 咨询列表适配器
 */
public class ClientConsultListAdapter extends BaseQuickAdapter<ClientConsultBean.DataBean.RecordBean,BaseViewHolder> {
    public ClientConsultListAdapter(int layoutResId, @Nullable List<ClientConsultBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientConsultBean.DataBean.RecordBean item) {
        // Only the text before the first space of consult_time is shown, so a value like "day
        // time" shows "day"; a value without a space is shown whole.
        helper.setText(R.id.client_data,item.getConsult_time().split(" ")[0])
                .setText(R.id.client_content,item.getRemark());
    }
}
