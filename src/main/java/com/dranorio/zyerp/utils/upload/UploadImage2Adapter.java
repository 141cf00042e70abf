/*
 * Binds image strings to draggable cells, where a null item means a cell with no image. A non-null
 * item loads through ShowImageUtils with placeholder and error images and shows the delete button.
 * A null item shows the shangchuan icon and hides the delete button.
 */
package com.dranorio.zyerp.utils.upload;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.utils.ShowImageUtils;

import java.util.List;

/**
 * 类描述：图片上传
 */

public class UploadImage2Adapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    public UploadImage2Adapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ii_img = helper.getView(R.id.ii_img);

        if (item != null) {
            ShowImageUtils.showImage(mContext, item, ii_img, R.mipmap.no_image_2, R.mipmap.jiazaishibai);
            helper.setVisible(R.id.ii_del, true);

        } else {
            ii_img.setImageResource(R.mipmap.shangchuan);
            helper.setVisible(R.id.ii_del, false);
        }
        // Both children are registered on every row, the null row included, so the child-click
        // handler must tell rows apart by position.
        helper.addOnClickListener(R.id.ii_img)
                .addOnClickListener(R.id.ii_del);


    }




}
