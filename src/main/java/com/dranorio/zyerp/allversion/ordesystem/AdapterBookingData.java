/*
 * Binds each joined user of a booking to a row of the given layout, showing only that user's
 * mobile number.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.DataBooking;

import java.util.List;

public class AdapterBookingData extends BaseQuickAdapter<DataBooking.DataBean.JoinUserInfoBean, BaseViewHolder> {
    public AdapterBookingData(@LayoutRes int layoutResId, @Nullable List<DataBooking.DataBean.JoinUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBooking.DataBean.JoinUserInfoBean item) {
        // Prefixing with an empty string turns any mobile value, null included, into text, so a
        // missing number shows as "null" instead of failing.
        helper.setText(R.id.text_moster,""+item.getMobile());
    }
}
