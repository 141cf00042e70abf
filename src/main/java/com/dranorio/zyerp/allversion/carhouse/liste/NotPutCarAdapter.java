/*
 * Fills each row of the car list from a PutCarManagerBean record: text fields, a size line and a
 * thumbnail. It registers clicks on the see, img, head_view and getcar views so the hosting
 * fragment's child-click listener receives them.
 */
package com.dranorio.zyerp.allversion.carhouse.liste;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.bean.PutCarManagerBean;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class NotPutCarAdapter extends BaseQuickAdapter<PutCarManagerBean.DataBean.RecordBean, BaseViewHolder> {

    public NotPutCarAdapter(@LayoutRes int layoutResId, @Nullable List<PutCarManagerBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutCarManagerBean.DataBean.RecordBean item) {
        // The setText and addOnClickListener calls are chained on the holder, and each click id
        // becomes a case in the fragment's child-click switch.
        helper.setText(R.id.contract_no, item.getCar_no())
                .setText(R.id.enter_stock_date, item.getEnter_stock_date())
                .setText(R.id.car_type, item.getCar_type())
                .setText(R.id.to_cargo_date, item.getTo_cargo_date())
                .setText(R.id.signed_date, item.getSigned_date())
                .setText(R.id.car_color, item.getCar_color())
                .setText(R.id.remark, item.getRemark())
                .addOnClickListener(R.id.see)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.head_view)
                .addOnClickListener(R.id.getcar);

        // Specification is read as "length,width,height" in mm, so "4500,1800,1500" shows 长 4500
        // mm*宽 1800 mm*高 1500 mm. A null value or fewer than three parts throws, is only logged,
        // and the specification text is cleared.
        try {
            String[] split = item.getSpecification().split(",");
            helper.setText(R.id.specification, "长 " + split[0] + " mm" + "*" + "宽 " + split[1] + " mm" + "*" + "高 " + split[2] + " mm");
        } catch (Exception e) {
            LogUtils.e(e);
            helper.setText(R.id.specification, "");
        }

        // The more field is embedded as the value of a "data" key so Gson can parse it into
        // ImageUrlBean; for example, a value of [x] becomes {"data":[x]}.
        String imgdata = "{\"data\":" + item.getMore() + "}";
        try {

            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            // Only the first image is shown, loaded from Constants.BASEURL_IMAGE plus its url,
            // with disk caching off.
            Glide.with(mContext)
                    .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));

        } catch (Exception e) {
            // Any parse failure lands here, including a null bean or an empty image list (where
            // get(0) throws), and the row shows the no-image picture.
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
