/*
 * Binds one production plan record to each row: the contract number, car count, type name,
 * responsible name and a thumbnail. A status flag toggles the head badge. The record's image JSON
 * array is wrapped and parsed, and its first url is loaded through Glide. Any exception in that
 * chain falls back to the bundled no-image drawable. The image is a child click target for the
 * host.
 */
package com.dranorio.zyerp.easy.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.home.model.SaleDetailInfo;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class SaleTaskAdapter extends BaseQuickAdapter<SaleDetailInfo.DataBean.PlanBean, BaseViewHolder> {
    public SaleTaskAdapter(int layoutResId, @Nullable List<SaleDetailInfo.DataBean.PlanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailInfo.DataBean.PlanBean item) {
        helper.setText(R.id.sale_order,item.getContract_no())
                .setText(R.id.order_number,""+item.getMake_car_number())
                .setText(R.id.type_head,""+item.getCar_type_name())
                .addOnClickListener(R.id.img);
        // Concatenating with "" turns a null name into "null", so this test catches both a null
        // value and the literal string "null", and both show "未填写".
        if((""+item.getHmname()).equals("null")){
            helper.setText(R.id.head_name,"未填写");
        }else {
            helper.setText(R.id.head_name,""+item.getHmname());
        }
        helper.getView(R.id.bottom_view).setVisibility(View.GONE);
        // The badge shows only when make_status is exactly 1. The else branch resets it, so a
        // recycled row doesn't keep the badge from an earlier bind.
        if(item.getMake_status()==1){
            helper.setVisible(R.id.head_type,true);
        }else {
            helper.setVisible(R.id.head_type,false);
        }
        // wrap the image JSON array so it parses as ImageUrlBean
        String imgdata="{\"data\":"+item.getCtmore()+"}";
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            Glide.with(mContext)
                    .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView)helper.getView(R.id.img));
        } catch (Exception e) {
            // Fallback load of the bundled drawable. It also replaces any picture left in a
            // recycled row.
            Glide.with(mContext)
                    .load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView)helper.getView(R.id.img));
        }
    }
}
