/*
 * Binds Material.DataBean entries of the requisition list into rows of the layout given to the
 * constructor, filling seven text views and a thumbnail. linear_data is registered as a child
 * click target, and that is how the item-child listener in Activity_Material_List receives row
 * taps.
 */
package com.dranorio.zyerp.allversion.material.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.material.entity.Material;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class Adapter_Material_List extends BaseQuickAdapter<Material.DataBean, BaseViewHolder> {

    public Adapter_Material_List(@LayoutRes int layoutResId, @Nullable List<Material.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Material.DataBean item) {
        // Concatenating each value with "" turns it, whatever its type, into the text passed to
        // setText.
        helper.setText(R.id.text_bian,""+item.getContract_no())
                .setText(R.id.text_material_num,""+item.getCar_number())
                .setText(R.id.text_material_time,""+item.getCreate_time())
                .setText(R.id.text_material_dian,""+item.getMobile())
                .setText(R.id.text_material_allnum,""+item.getCount())
                .setText(R.id.text_material_allpice,""+item.getMoney())
                .setText(R.id.contract_no,""+item.getUser_nickname())
                .addOnClickListener(R.id.linear_data);
        // more is wrapped as {"data":...} and parsed as ImageUrlBean, and the first thumbnail URL
        // is joined to BASEURL_IMAGE.
        String  imgdata="{"+"\"data\":"+item.getMore()+"}";
        try{
            ImageUrlBean imageUrlBean= GsonUtil.GsonToBean(imgdata,ImageUrlBean.class);
            Glide.with(mContext)
                    .load(Constants.BASEURL_IMAGE+imageUrlBean.getData().get(0).getThumburl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));
        }catch (Exception e){
            // Any exception from parsing or from an empty image list falls back to the placeholder
            // drawable.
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
