/*
 * Binds city rows for a RecyclerView and shows a letter header above a row only when its letter
 * differs from the row before it. The previous row's letter is read from the CityInfo handed over
 * by setBean, not from the adapter's own list. So that object must be set, in the same order as
 * the list, before rows are bound.
 */
package com.dranorio.zyerp.allversion.cityselect.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.cityselect.model.CityInfo;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityInfo.DataBean, BaseViewHolder> {
    
    private CityInfo cityInfo;
    
    public CityAdapter(@LayoutRes int layoutResId, @Nullable List<CityInfo.DataBean> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, CityInfo.DataBean item) {
        //绑定TextView 数据
        helper.setText(R.id.city_item, item.getName()).addOnClickListener(R.id.city_item);
        String current = item.getLetter();
        // Row 0 has no row before it and compares against a single space, so its header shows.
        // With letters A, A, B the rows show A, nothing, B.
        String preview = (helper.getAdapterPosition() - 1 >= 0 ?
                cityInfo.getData().get(helper.getAdapterPosition() - 1).getLetter() : " ");
        // 判断是否显示索引，相同不显示
        if (preview.equals(current)) {
            helper.getView(R.id.alpha).setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.alpha).setVisibility(View.VISIBLE);
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            helper.setText(R.id.alpha, current);
        }
        
    }
    
    public void setBean(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
        
    }
}
