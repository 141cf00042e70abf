/*
 * Binds one sale record to each row of the search results: the contact name, contract number and
 * signing date, plus an order thumbnail. The image field, a JSON array, is wrapped into an object
 * and parsed, and the first entry's thumbnail url is loaded through Glide. An empty field shows
 * the no-image drawable. A parse result of null or any exception goes through noImage, which shows
 * the load-failure drawable instead. The thumbnail and the whole item are both child click
 * targets.
 */
package com.dranorio.zyerp.easy.home.adapter;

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

public class SaleSearchAdapter extends BaseQuickAdapter<SaleListInfo.DataBean.RecordBean, BaseViewHolder> {
    /**
     * Holds only the most recent parse result. Each bind overwrites it, so it carries no per-row
     * state between rows.
     */
    private ImageUrlBean imgUrlBean;
    public SaleSearchAdapter(int layoutResId, @Nullable List<SaleListInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleListInfo.DataBean.RecordBean item) {
        // Both ids are registered as click targets, so the host's listener can tell an image tap
        // from a row tap by view id.
        helper.setText(R.id.linkman, item.getContacts_name())
                .setText(R.id.order_number, item.getContract_no())
                .setText(R.id.order_date, item.getSigned_date())
                .addOnClickListener(R.id.order_img)
                .addOnClickListener(R.id.item) ;
        // StringUtils.isEmpty treats null and "" alike, so both take the no-image branch without
        // any parsing.
        if (!StringUtils.isEmpty(item.getMore())) {
            try {
                // wrap the image JSON array so it parses as ImageUrlBean
                String imgdata = "{\"data\":" + item.getMore() + "}";
                imgUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                // This check handles GsonToBean returning null. An exception thrown while parsing
                // or indexing goes to the catch instead.
                if (imgUrlBean != null) {
                    Glide.with(mContext)
                            .load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl())
                            .error(R.mipmap.jiazaishibai)
                            .centerCrop()
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into((ImageView) helper.getView(R.id.order_img));
                } else {
                    noImage(helper);
                }
            } catch (Exception e) {
                noImage(helper);
            }
        }else {
            Glide.with(mContext)
                    .load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView)helper.getView(R.id.order_img));
        }
    }
    /**
     * Shows the load-failure drawable as the main image, with no-image as the placeholder. A row
     * with a malformed image field therefore looks different from a row with no image field at
     * all.
     */
    private void noImage(BaseViewHolder helper){
        Glide.with(mContext)
                .load(R.mipmap.jiazaishibai)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView)helper.getView(R.id.order_img));
    }
}
