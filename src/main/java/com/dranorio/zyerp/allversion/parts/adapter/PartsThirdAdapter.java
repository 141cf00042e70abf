/*
 * Binds each part record into a row much like the first-level parts adapter. It also fills
 * specification1 and unit_price1, the latter with a "元" suffix, and it registers no add or
 * look_child clicks. The row image is picked from the record's more string: the first thumbnail of
 * a parsed JSON array, a fixed resource when more is empty, or noImage when parsing fails. The
 * imgUrlBean field is reused across binds, so each row replaces the value left by the previous
 * one.
 */
package com.dranorio.zyerp.allversion.parts.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.parts.model.PartsListInfo;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class PartsThirdAdapter extends BaseQuickAdapter<PartsListInfo.DataBean.RecordBean, BaseViewHolder> {


    /**
     * Overwritten on every bind that has a non-empty more, so it reflects only the last row parsed
     * and no particular position.
     */
    private ImageUrlBean imgUrlBean;

    public PartsThirdAdapter(@LayoutRes int layoutResId, @Nullable List<PartsListInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsListInfo.DataBean.RecordBean item) {
        // The same specification text goes to two views, and the price goes to two views in two
        // forms: unit price 25 shows as "25" and as "25元". An empty or null remark is replaced by
        // "无".
        helper.setText(R.id.item_name, item.getParts_name())
                .setText(R.id.parts_number, item.getParts_no())
                .setText(R.id.parts_name, item.getParts_name())
                .setText(R.id.supplier, item.getSupplier_name())
                .setText(R.id.specification, item.getSpecification())
                .setText(R.id.specification1, item.getSpecification())
                .setText(R.id.unit_price, item.getUnit_price() + "")
                .setText(R.id.unit_price1, item.getUnit_price() + "元")
                .setText(R.id.measurement, item.getMetering())
                .setText(R.id.up_limit, item.getUpper_limit() + "")
                .setText(R.id.down_limit, item.getLower_limit() + "")
                .setText(R.id.remark, StringUtils.isEmpty(item.getRemark()) ? "无" : item.getRemark())
                .addOnClickListener(R.id.parts_img)
                .addOnClickListener(R.id.item_ll)
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete);
        // Records whose more is null or empty load no_image_2 directly, without any parsing.
        if (!StringUtils.isEmpty(item.getMore())) {
            try {
                // "more" holds a JSON array of images; wrap it so it parses as ImageUrlBean
                String imgdata = "{\"data\":" + item.getMore() + "}";
                // Wrapping an array of three images yields three data entries, of which only the
                // first is displayed. A malformed string or an empty array throws inside this try
                // and is handled by the catch.
                imgUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                if (imgUrlBean != null) {
                    // Loads BASEURL_IMAGE plus the first entry's thumburl. A failed load shows
                    // jiazaishibai, and with DiskCacheStrategy.NONE nothing is written to or read
                    // from Glide's disk cache.
                    Glide.with(mContext)
                            .load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl())
                            .error(R.mipmap.jiazaishibai)
                            .centerCrop()
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into((ImageView) helper.getView(R.id.parts_img));
                }else {
                    noImage(helper);
                }
            } catch (Exception e) {
                // A parse or index failure only switches the image to noImage; fields already set
                // on the row are left as they are.
                noImage(helper);
            }
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.parts_img));
        }
    }

    /**
     * Loads jiazaishibai as the row image, showing no_image_2 as the placeholder until it appears.
     */
    private void noImage(BaseViewHolder helper) {
        Glide.with(mContext)
                .load(R.mipmap.jiazaishibai)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) helper.getView(R.id.parts_img));
    }

}
