/*
 * Turns each stock-warning record into a list row showing its name, specification and stock
 * number. A warning status of "1" shows the lower limit with one status badge; any other status
 * shows the upper limit with the other badge. The row image comes from the record's "more" value,
 * which is parsed as JSON. When that parse or lookup fails, a placeholder image is loaded instead.
 */
package com.dranorio.zyerp.allversion.early;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class Adapter_Early_List extends BaseQuickAdapter<Early.DataBean.RecordBean, BaseViewHolder> {


    public Adapter_Early_List(@LayoutRes int layoutResId, @Nullable List<Early.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Early.DataBean.RecordBean item) {
        // Concatenating with "" shows a null field as the text "null" instead of throwing.
        helper.setText(R.id.text_bian, "" + item.getParts_name())
                .setText(R.id.text_material_num, "" + item.getSpecification())
                .setText(R.id.text_material_time, "" + item.getStock_number());

        // Comparing the string form matches the status whether it arrives as a number or a string.
        if ("1".equals("" + item.getWanging_status())) {
            helper.setText(R.id.text_material_dian, "库存下限：" + item.getLower_limit());
            // Both branches set both badges, because rows are recycled and would otherwise keep
            // the previous record's badge.
            helper.getView(R.id.text_status_ji).setVisibility(View.VISIBLE);
            helper.getView(R.id.text_status).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.text_material_dian, "库存上限：" + item.getUpper_limit());
            helper.getView(R.id.text_status_ji).setVisibility(View.GONE);
            helper.getView(R.id.text_status).setVisibility(View.VISIBLE);
        }

        // Wraps "more" so it parses into ImageUrlBean; for example, a value [x] becomes
        // {"data":[x]}, and the first entry's thumbnail path is appended to BASEURL_IMAGE.
        String imgdata = "{\"data\":" + item.getMore() + "}";

        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            Glide.with(mContext)
                    .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));
        } catch (Exception e) {
            // Reached when parsing fails, when "more" is null (giving {"data":null}), or when the
            // list is empty. In each of those cases the placeholder image is loaded instead.
            Glide.with(mContext)
                    .load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));
        }


    }
}
