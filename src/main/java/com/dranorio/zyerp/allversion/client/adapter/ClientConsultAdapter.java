/*
 * Renders client records as rows showing the contact name and mobile, with the button text set to
 * 咨询记录. Click listeners are registered on the row, car and button views, so the hosting screen
 * receives these through its item-child click listener and tells them apart by view id.
 */
package com.dranorio.zyerp.allversion.client.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.client.model.ClientListInfo;

import java.util.List;

/**
 * 客户
 */
public class ClientConsultAdapter extends BaseQuickAdapter<ClientListInfo.DataBean.RecordBean,BaseViewHolder> {
    public ClientConsultAdapter(@LayoutRes int layoutResId, @Nullable List<ClientListInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientListInfo.DataBean.RecordBean item) {
        // Concatenating with "" shows a null name or mobile as the text "null" instead of failing.
        helper.setText(R.id.contacts_name,""+item.getContacts_name())
                .setText(R.id.contacts_mobile,""+item.getContacts_mobile())
                .setText(R.id.btn_click,"咨询记录")
                .addOnClickListener(R.id.item)
                .addOnClickListener(R.id.car)
                .addOnClickListener(R.id.btn_click);
    }
}
