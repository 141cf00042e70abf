/*
 * Binds a sale's change records into rows that show the change date, the remark and a thumbnail,
 * and reports the thumbnail and the delete button as child clicks. The thumbnail follows the same
 * path as the sale list. A blank more value shows no_image_2. A JSON array in more is wrapped as
 * {"data": ...}, and its first entry's thumbnail is loaded from Constants.BASEURL_IMAGE. A null
 * parse result or any exception falls back to noImage.
 */
package com.dranorio.zyerp.allversion.sale.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.sale.model.SaleListInfo;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class SaleChangeAdapter extends BaseQuickAdapter<SaleListInfo.DataBean.RecordBean, BaseViewHolder> {

    private ImageUrlBean imgUrlBean;

    public SaleChangeAdapter(int layoutResId, @Nullable List<SaleListInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleListInfo.DataBean.RecordBean item) {

        // The change date and remark are shown as they come, without a 无 fallback for blank
        // values.
        helper.setText(R.id.change_date, item.getChange_date())
                .setText(R.id.remark, item.getRemark())
                .addOnClickListener(R.id.car_img).addOnClickListener(R.id.delete);

        if (StringUtils.isEmpty(item.getMore())) {
            Glide.with(mContext).load(R.mipmap.no_image_2).placeholder(R.mipmap.no_image_2).error(R.mipmap.jiazaishibai)
                    .centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.car_img));
        } else {
            try {
                String imgdata = "{\"data\":" + item.getMore() + "}";
                imgUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                if (imgUrlBean != null) {
                    Glide.with(mContext).load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl())
                            .error(R.mipmap.jiazaishibai).centerCrop().crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.car_img));
                } else {
                    noImage(helper);
                }
            } catch (Exception e) {
                noImage(helper);
            }
        }
    }

    /**
     * Fallback for a more value that was present but unusable; it loads the jiazaishibai image
     * into car_img with disk caching off.
     */
    private void noImage(BaseViewHolder helper) {
        Glide.with(mContext).load(R.mipmap.jiazaishibai).placeholder(R.mipmap.no_image_2).error(R.mipmap.jiazaishibai)
                .centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) helper.getView(R.id.car_img));
    }
}
