/*
 * Shows a grid of picked images in which a null entry is the upload slot: it shows the shangchuan
 * picture and hides its delete button. Any other entry is passed to Glide as it is and gets a
 * visible delete button. Taps on the image and on the delete button are both reported as child
 * clicks.
 */
package com.dranorio.zyerp.allversion.sale.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;

import java.util.List;

public class SaleImageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public SaleImageAdapter(@LayoutRes int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        helper.addOnClickListener(R.id.ii_img).addOnClickListener(R.id.ii_delete);
        ImageView img = helper.getView(R.id.ii_img);
        if (item != null) {
            Glide.with(mContext).load(item).into(img);
            helper.setVisible(R.id.ii_delete, true);
        } else {
            img.setImageResource(R.mipmap.shangchuan);
            helper.setVisible(R.id.ii_delete, false);
        }
    }

}
