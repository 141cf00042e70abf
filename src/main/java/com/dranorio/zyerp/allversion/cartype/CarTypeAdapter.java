/*
 * Binds a car type row: its name, its remark, which buttons are visible, and a thumbnail loaded
 * with Glide. Every clickable child is registered, so taps reach the activity's item-child
 * listener, which decides what each one does. The type passed in by the activity chooses between
 * the picker button layout and the normal one.
 */
package com.dranorio.zyerp.allversion.cartype;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

/**
 * 车辆类型
 */
public class CarTypeAdapter extends BaseQuickAdapter<CarTypeBean.DataBean.RecordBean, BaseViewHolder> {
    /**
     * A value of 1 shows the confirm button; any other value hides confirm and shows wuliao.
     */
    private int type;

    public CarTypeAdapter(@LayoutRes int layoutResId, @Nullable List<CarTypeBean.DataBean.RecordBean> data, int type) {
        super(layoutResId, data);

        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean.DataBean.RecordBean item) {
        helper.setText(R.id.cartype_name, item.getCar_type_name())
                .setText(R.id.remark, item.getRemark())
                .addOnClickListener(R.id.root_view)
                .addOnClickListener(R.id.brand_img)
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.btn_leixing)
                .addOnClickListener(R.id.confirm)
                .addOnClickListener(R.id.linear_data)
                .addOnClickListener(R.id.wuliao);
        if (type == 1) {
            helper.getView(R.id.confirm).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.confirm).setVisibility(View.GONE);
            helper.getView(R.id.wuliao).setVisibility(View.VISIBLE);

        }


        RelativeLayout bottom_view = helper.getView(R.id.bottom_view);
        // A companyid of 0 hides bottom_view, and any other value shows it. Both branches set the
        // visibility because row views are reused.
        if (item.getCompanyid() == 0) {
            bottom_view.setVisibility(View.GONE);

        } else {
            bottom_view.setVisibility(View.VISIBLE);
        }
        // 图片
        String imgdata = "{\"data\":" + item.getMore() + "}";
        try {

            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            // Disk caching is turned off, so the thumbnail is fetched again unless Glide still has
            // it in its memory cache.
            Glide.with(mContext).load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl()).placeholder(R.mipmap.no_image_2).error(R.mipmap.jiazaishibai).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.brand_img));

        } catch (Exception e) {
            Glide.with(mContext).load(R.mipmap.no_image_2).placeholder(R.mipmap.no_image_2).error(R.mipmap.jiazaishibai).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.brand_img));

        }
    }
}
