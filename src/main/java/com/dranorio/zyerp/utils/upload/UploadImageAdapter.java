/*
 * Binds UploadImageBean items to draggable cells that hold an image, an optional title and date,
 * and a delete button. For a non-null item, Glide loads getImage with placeholder and error images
 * and no disk cache. It falls back to the no_image resource when the image text is empty or
 * reading it throws. Title and date show only when set, and the delete button follows isDel. A
 * null item shows the xinzenggongxu icon with every extra view hidden, and clicks on the image and
 * delete views go to the child-click listener.
 */
package com.dranorio.zyerp.utils.upload;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;

import java.util.List;

/**
 * 类描述：图片上传
 */

public class UploadImageAdapter extends BaseItemDraggableAdapter<UploadImageBean, BaseViewHolder> {
    public UploadImageAdapter(@LayoutRes int layoutResId, @Nullable List<UploadImageBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UploadImageBean item) {
        ImageView ii_img = helper.getView(R.id.ii_img);

        if (item != null) {
            LogUtils.e(item.getImage());

            // getImage().toString() throws when getImage returns null; the catch then loads
            // no_image, the same as the empty case.
            try {
                if (!StringUtils.isEmpty(item.getImage().toString())) {

                    // DiskCacheStrategy.NONE skips Glide's disk cache, so the image is read from
                    // its source each time it is not in memory.
                    Glide.with(mContext).load(item.getImage()).placeholder(R.mipmap.no_image_2)
                            .error(R.mipmap.jiazaishibai).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(ii_img);
                } else {
                    Glide.with(mContext).load(R.mipmap.no_image).placeholder(R.mipmap.no_image_2)
                            .error(R.mipmap.jiazaishibai).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(ii_img);
                }
            } catch (Exception e) {
                Glide.with(mContext).load(R.mipmap.no_image).placeholder(R.mipmap.no_image_2)
                        .error(R.mipmap.jiazaishibai).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ii_img);
            }

            helper.setVisible(R.id.ii_del, item.isDel());
            // Both branches set visibility because cells are recycled; without the hide, a null
            // title would leave an earlier item's text showing.
            if (item.getTitle() != null) {
                helper.setVisible(R.id.ii_title, true);
                helper.setText(R.id.ii_title, item.getTitle());

            } else {
                helper.setVisible(R.id.ii_title, false);
            }
            if (item.getDate() != null) {
                helper.setVisible(R.id.ii_date, true);
                helper.setText(R.id.ii_date, item.getDate());
            } else {
                helper.setVisible(R.id.ii_date, false);
            }

        } else {
            ii_img.setImageResource(R.mipmap.xinzenggongxu);
            helper.setVisible(R.id.ii_title, false);
            helper.setVisible(R.id.ii_date, false);
            helper.setVisible(R.id.ii_del, false);
        }
        // Image and delete clicks are registered on null rows too, where the delete button is
        // hidden.
        helper.addOnClickListener(R.id.ii_img)
                .addOnClickListener(R.id.ii_del);


    }




}
