/*
 * Renders client records as rows with the contact name and mobile, leaving the button text as the
 * layout sets it. Clicks on the row, car and button views reach the host as item-child clicks,
 * told apart by view id.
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
public class ClientListSaleAdapter extends BaseQuickAdapter<ClientListInfo.DataBean.RecordBean,BaseViewHolder> {
    public ClientListSaleAdapter(@LayoutRes int layoutResId, @Nullable List<ClientListInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientListInfo.DataBean.RecordBean item) {
        // Null name or mobile values show as the text "null" because of the "" concatenation.
        helper.setText(R.id.contacts_name,""+item.getContacts_name())
                .setText(R.id.contacts_mobile,""+item.getContacts_mobile())
                .addOnClickListener(R.id.item)
                .addOnClickListener(R.id.car)
                .addOnClickListener(R.id.btn_click);
    }
}
