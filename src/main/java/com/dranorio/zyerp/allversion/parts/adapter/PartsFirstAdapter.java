/*
 * Fills one list row per part record: the text views are set from the record, a fixed set of child
 * views is registered for click callbacks, and the row image is loaded with Glide. The image comes
 * from the record's more string. When more is empty, a fixed resource is shown. Otherwise more is
 * parsed as a JSON array and the first entry's thumbnail is loaded, with noImage covering any
 * failure in that parse. imgUrlBean is shared by all rows, and each bind overwrites it.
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

public class PartsFirstAdapter extends BaseQuickAdapter<PartsListInfo.DataBean.RecordBean, BaseViewHolder> {


    /**
     * Holds only the bean parsed by the most recent convert call, so reading it afterwards gives
     * the images of whichever row was bound last, not of a given position.
     */
    private ImageUrlBean imgUrlBean;

    public PartsFirstAdapter(@LayoutRes int layoutResId, @Nullable List<PartsListInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsListInfo.DataBean.RecordBean item) {
        // BaseQuickAdapter calls convert with the record at the row's position each time a row is
        // bound. Price and limits are ints, so + "" turns 25 into "25". A null or zero-length
        // remark shows the literal "无". Each id passed to addOnClickListener has its clicks sent
        // to the adapter's item-child click listener, which is set by whoever owns the adapter.
        helper.setText(R.id.item_name, item.getParts_name())
                .setText(R.id.parts_number, item.getParts_no())
                .setText(R.id.parts_name, item.getParts_name())
                .setText(R.id.supplier, item.getSupplier_name())
                .setText(R.id.specification, item.getSpecification())
                .setText(R.id.unit_price, item.getUnit_price() + "")
                .setText(R.id.measurement, item.getMetering())
                .setText(R.id.up_limit, item.getUpper_limit() + "")
                .setText(R.id.down_limit, item.getLower_limit() + "")
                .setText(R.id.remark, StringUtils.isEmpty(item.getRemark()) ? "无" : item.getRemark())
                .addOnClickListener(R.id.parts_img)
                .addOnClickListener(R.id.item_ll)
                .addOnClickListener(R.id.add)
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.look_child);
        // A null or empty more skips parsing entirely and loads no_image_2 as the image, so the
        // try/catch path is never entered for such records.
        if (!StringUtils.isEmpty(item.getMore())) {
            try {
                // "more" holds a JSON array of images; wrap it so it parses as ImageUrlBean
                String imgdata = "{\"data\":" + item.getMore() + "}";
                // If more holds a two-element array, data gets two entries and only index 0 is
                // used. If more holds an empty array, get(0) throws and the catch below shows
                // noImage.
                imgUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                String s = Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl();
                if (imgUrlBean != null) {
                    // The URL is BASEURL_IMAGE with the entry's thumburl appended. If the load
                    // fails, Glide shows jiazaishibai. Because disk caching is off, rebinding the
                    // row fetches the thumbnail again rather than reading it from disk.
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
                // Any exception from parsing or reading the first entry lands here and changes
                // only the image; the text and click listeners set above stay bound.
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
     * Shows jiazaishibai as the loaded image, with no_image_2 while it loads; both failure paths
     * of the more branch use it.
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
