/*
 * Shows stock records with a thumbnail. convert writes each record's text fields and then picks
 * the image from parts_more. A non-empty parts_more is parsed as image JSON, and its first
 * thumbnail is loaded from the image base URL. A failed parse falls back to noImage, and an empty
 * parts_more shows the no-image picture.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.warehouse.partsput.model.PartsStorageListInfo;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class PartsStorageAdapter extends BaseQuickAdapter<PartsStorageListInfo.DataBean.RecordBean, BaseViewHolder> {
    /**
     * This field is shared by every convert call and overwritten on each bind. It only ever holds
     * the last bound row's images, so it can't be read for a given position.
     */
    private ImageUrlBean imgUrlBean;

    public PartsStorageAdapter(@LayoutRes int layoutResId, @Nullable
            List<PartsStorageListInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsStorageListInfo.DataBean.RecordBean item) {
        // Writing "" + int turns the stock number into a String, so the CharSequence overload of
        // setText is used. Both count and inventory_count show stock_number.
        helper.setText(R.id.parts_name, item.getParts_name())
                .setText(R.id.parts_number, item.getParts_no())
                .setText(R.id.count, "" + item.getStock_number())
                .setText(R.id.inventory_count, "" + item.getStock_number())
                .setText(R.id.specification, "规格型号：" + item.getSpecification())
                .setText(R.id.measurement, "计量单位：" + item.getMetering())
                .setText(R.id.unit_price, "单价：" + item.getUnit_price())
                .setText(R.id.in_count, "入库数量：" + item.getEnter_number())
                .setText(R.id.out_count, "出库数量：" + item.getOut_number())
                .setText(R.id.remark, StringUtils.isEmpty(item.getRemark()) ? "备注：无" : "备注：" + item.getRemark())
                .addOnClickListener(R.id.item_parent)
                .addOnClickListener(R.id.parts_img);


        if (!StringUtils.isEmpty(item.getParts_more())) {
            try {
                // parts_more holds a bare JSON array, so it is wrapped in an object with a data
                // key to fit ImageUrlBean. For example, [{"thumburl":"a.jpg"}] becomes
                // {"data":[{"thumburl":"a.jpg"}]}.
                String imgdata = "{\"data\":" + item.getParts_more() + "}";
                imgUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);

                if (imgUrlBean != null) {
                    // Only the first entry's thumburl is used. An empty list makes get(0) throw,
                    // and the catch below turns that into the noImage picture. Disk caching is off
                    // for every load here.
                    Glide.with(mContext)
                            .load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl())
                            .error(R.mipmap.jiazaishibai)
                            .centerCrop()
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into((android.widget.ImageView) helper.getView(R.id.parts_img));

                } else {
                    noImage(helper);
                }
            } catch (Exception e) {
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
                    .into((android.widget.ImageView) helper.getView(R.id.parts_img));
        }
    }

    /**
     * Shows the load-failed image itself, as the picture for a row whose parts_more is set but
     * gives no usable thumbnail.
     */
    private void noImage(BaseViewHolder helper) {
        Glide.with(mContext)
                .load(R.mipmap.jiazaishibai)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((android.widget.ImageView) helper.getView(R.id.parts_img));
    }


}
