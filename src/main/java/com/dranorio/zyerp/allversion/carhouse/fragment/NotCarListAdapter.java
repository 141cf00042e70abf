/*
 * Binds each RecordBean to one list row. Text views get the record's plain fields, the
 * specification is formatted as dimensions, and the more field is parsed for an image that Glide
 * loads. It also registers child clicks on the pick-up button, the image and the header, so the
 * fragment's listener receives them. Each parse failure is caught here and replaced with empty
 * text or a placeholder image.
 */
package com.dranorio.zyerp.allversion.carhouse.fragment;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.bean.NotCarListBean;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class NotCarListAdapter extends BaseQuickAdapter<NotCarListBean.DataBean.RecordBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout; data may be null, which is what NotCarListFragment passes.
     */
    public NotCarListAdapter(@LayoutRes int layoutResId, @Nullable List<NotCarListBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }


    /**
     * Runs for each row as it is bound, and rows are recycled, so every view touched here is set
     * on every call, including on the fallback paths, so that a row never keeps a previous
     * record's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, NotCarListBean.DataBean.RecordBean item) {

        helper.setText(R.id.contract_no, item.getCar_no())
                .setText(R.id.enter_stock_date, item.getEnter_stock_date())//入库时间
                .setText(R.id.car_type, item.getCar_type())//车型
                .setText(R.id.to_cargo_date, item.getTo_cargo_date())//到货时间
                .setText(R.id.signed_date, item.getSigned_date())//签收时间
        .setText(R.id.car_color, item.getCar_color())
                .setText(R.id.remark, item.getRemark())
                .addOnClickListener(R.id.getcar)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.head_view);
        try {
            // A null specification or fewer than three comma parts throws here. The error is
            // logged and the specification view's text is cleared.
            String[] split = item.getSpecification().split(",");
            helper.setText(R.id.specification, "长 " + split[0] + " mm*宽 " + split[1] + " mm*高 " + split[2] + " mm");
        } catch (Exception e) {
            LogUtils.e(e);
            helper.setText(R.id.specification, "");
        }



        // Wrapping the array text as {"data":...} lets it parse into ImageUrlBean; a null more
        // becomes the text {"data":null}, and any failure to reach a first url drops to the catch.
        String imgdata = "{\"data\":" + item.getMore() + "}";
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            // The first entry's url is appended to Constants.BASEURL_IMAGE, and disk caching is
            // turned off for these loads.
            Glide.with(mContext).load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()// 设置图片显示的样式. 这里是缩放填满
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));

        } catch (Exception e) {
            // Loads the local placeholder instead, so a recycled row never keeps another record's
            // picture.
            Glide.with(mContext).load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()// 设置图片显示的样式. 这里是缩放填满
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));
        }
    }
}
