/*
 * Binds each Library.DataBean into a row through BaseQuickAdapter. It sets the contract, car,
 * time, phone and nickname texts and registers linear_data as a child click target. It loads the
 * first thumbnail parsed from the item's "more" JSON, or a local placeholder when parsing or
 * lookup fails.
 */
package com.dranorio.zyerp.allversion.library.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.library.entity.Library;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class Adapter_Library_List extends BaseQuickAdapter<Library.DataBean, BaseViewHolder> {


    /**
     * The layout id and the possibly null list go to BaseQuickAdapter, which inflates each row and
     * holds the data.
     */
    public Adapter_Library_List(@LayoutRes int layoutResId, @Nullable List<Library.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Library.DataBean item) {


        // Each value is concatenated with "" so a null field shows as "null" instead of throwing.
        // The child click on linear_data is delivered to the adapter's child-click listener, not
        // to a row click.
        helper.setText(R.id.car_status, "" + item.getContract_no())
                .setText(R.id.text_material_num, "" + item.getCar_number())
                .setText(R.id.text_material_time, "" + item.getCreate_time())
                .setText(R.id.text_material_dian, "" + item.getMobile())
                .setText(R.id.text_material_allnum, "" + item.getUser_nickname())
                .setText(R.id.contract_no, "" + item.getUser_nickname())
                .addOnClickListener(R.id.linear_data);



        String data = item.getMore();
        // A more value like [ ... ] becomes {"data":[ ... ]}, which matches ImageUrlBean's data
        // list.
        String imgdata = "{\"data\":" + data + "}";


        // A parse error, a null or empty list, or a null entry drops to the catch, which shows the
        // local no_image_2 drawable.
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);

                Glide.with(mContext)
                        .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl())
                        .placeholder(R.mipmap.no_image_2)
                        .error(R.mipmap.jiazaishibai)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into((ImageView) helper.getView(R.id.img));


        } catch (Exception e) {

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
