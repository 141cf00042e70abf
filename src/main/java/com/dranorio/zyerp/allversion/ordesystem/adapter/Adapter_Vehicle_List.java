/*
 * Binds each vehicle listing to a card with type name, price in units of ten thousand and
 * dimensions, and loads its first image with Glide.
 */
package com.dranorio.zyerp.allversion.ordesystem.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.Vehicle;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class Adapter_Vehicle_List extends BaseQuickAdapter<Vehicle.DataBean.ListBean, BaseViewHolder> {
    public Adapter_Vehicle_List(@LayoutRes int layoutResId, @Nullable List<Vehicle.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Vehicle.DataBean.ListBean item) {
        helper.setText(R.id.fragment_main_name, "" + item.getCar_type_name())
                .setText(R.id.fragment_main_pro_out_tv, "" + item.getPrice()+"万")
                .setText(R.id.fragment_main_pro_price_tv, "规格："+item.getLength()+"X"+item.getWidth()+"X"+item.getHeight());
        // The more value is wrapped as the value of a "data" key so it parses into ImageUrlBean.
        // This expects more to be a JSON array of image entries, so [{...},{...}] becomes
        // {"data":[{...},{...}]}.
        String imgdata = "{\"data\":" + item.getMore() + "}";
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            // Only the first image is shown, with its path appended to Constants.BASEURL_IMAGE.
            // DiskCacheStrategy.NONE keeps nothing on disk, so each bind fetches the image again
            // unless Glide still holds it in memory.
            Glide.with(mContext).
                    load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl()).
                    placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.fragment_main_pro_img_iv));
        }catch (Exception e){
            Glide.with(mContext).
                    load(R.mipmap.no_image_2).
                    placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.fragment_main_pro_img_iv));
        }
    }
}
