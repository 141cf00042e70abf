/*
 * Binds each city's name into a list row and registers a child click on that text, which the
 * adapter's owner receives through its item-child click listener; no letter header is drawn here.
 */
package com.dranorio.zyerp.allversion.cityselect.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.cityselect.model.CityInfo;

import java.util.List;

public class CityHalfAdapter extends BaseQuickAdapter<CityInfo.DataBean, BaseViewHolder> {

    public CityHalfAdapter(@LayoutRes int layoutResId, @Nullable List<CityInfo.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo.DataBean item) {

        //绑定TextView 数据
        helper.setText(R.id.city_item, item.getName()).addOnClickListener(R.id.city_item);
    }

}
