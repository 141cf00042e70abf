/*
 * Binds each production process record to a row: name, remark, start and end dates, a status label
 * with its colour, and the first image. It registers the child view ids whose clicks reach the
 * activity's item-child listener. Extending the draggable base adapter lets the activity reorder
 * rows by drag.
 */
package com.dranorio.zyerp.allversion.produce.schedule;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class ProduceScheduleManageAdapter extends BaseItemDraggableAdapter<ProduceScheduleManageBean.DataBean.RecordBean, BaseViewHolder> {
    public ProduceScheduleManageAdapter(@LayoutRes int layoutResId, @Nullable List<ProduceScheduleManageBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceScheduleManageBean.DataBean.RecordBean item) {

        // Each id given to addOnClickListener is reported to the activity's
        // setOnItemChildClickListener together with the row position.
        helper.setText(R.id.head_name, item.getName())
                .setText(R.id.remark, item.getRemark())
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.head_view)
                .addOnClickListener(R.id.editprocess)
                .addOnClickListener(R.id.edit);
        // A date starting with "0000", such as "0000-00-00", counts as unset and shows a
        // placeholder label instead.
        if (!item.getStart_date().startsWith("0000")) {
            helper.setText(R.id.start_date, item.getStart_date());
        } else {
            helper.setText(R.id.start_date, "暂无");
        }
        if (!item.getEnd_date().startsWith("0000")) {
            helper.setText(R.id.end_date, item.getEnd_date());
        } else {
            helper.setText(R.id.end_date, "暂无");
        }

        // Codes 0 to 3 pick the label and colour. Any other value leaves head_type unchanged by
        // this bind.
        switch (item.getSpeed_status()) {
            case 0:
                helper.setText(R.id.head_type, "未开始");
                helper.setTextColor(R.id.head_type, Color.BLACK);
                break;
            case 1:
                helper.setText(R.id.head_type, "已完成");
                helper.setTextColor(R.id.head_type, 0xFF2F92F9);
                break;
            case 2:
                helper.setText(R.id.head_type, "进行中");
                helper.setTextColor(R.id.head_type, 0xFFFF8C00);
                break;
            case 3:
                helper.setText(R.id.head_type, "出现异常");
                helper.setTextColor(R.id.head_type, 0xFFFF0000);
                break;
        }

        // Uses the same {"data": ...} wrapping of the more field as the activity, and loads only
        // the first URL.
        String imgdata = "{\"data\":" + item.getMore() + "}";
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            Glide.with(mContext)
                    .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));
        } catch (Exception e) {
            // A parse failure or an empty image list loads the placeholder resource. This also
            // replaces any image left in a recycled row.
            Glide.with(mContext)
                    .load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));
        }

    }


}
