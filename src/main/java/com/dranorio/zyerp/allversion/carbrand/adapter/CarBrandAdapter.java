/*
 * Fills one list row per brand record. Each row shows the name and a remark line, and registers
 * five child ids for click callbacks. The confirm button is shown only when the adapter's type is
 * 1. A Glide thumbnail comes from the record's more text. That text is a JSON array, which is
 * wrapped into an object and parsed into ImageUrlBean; the first entry's thumburl is appended to
 * the image base URL. An empty more shows the no-image picture, and a failed parse shows the
 * load-failed picture.
 */
package com.dranorio.zyerp.allversion.carbrand.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carbrand.model.BrandListInfo;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class CarBrandAdapter extends BaseQuickAdapter<BrandListInfo.DataBean.RecordBean, BaseViewHolder> {

    private int type;
    /**
     * Shared across rows and overwritten on every convert call, so it only ever holds the most
     * recently parsed row's images.
     */
    private ImageUrlBean imgUrlBean;
    public CarBrandAdapter(@LayoutRes int layoutResId, @Nullable List<BrandListInfo.DataBean.RecordBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListInfo.DataBean.RecordBean item) {

        // The ids registered here are reported to the item child click listener that the adapter's
        // owner sets. The owner tells the actions apart by view id.
        helper.setText(R.id.car_brand, item.getHmname())
                .addOnClickListener(R.id.item)
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.confirm)
                .addOnClickListener(R.id.brand_img);
        // Only type 1 shows confirm. Any other value uses GONE, so the button takes no space in
        // the row.
        if (type == 1) {
            helper.getView(R.id.confirm).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.confirm).setVisibility(View.GONE);
        }


        // 备注信息
        if (!StringUtils.isEmpty(item.getRemark())) {
            // An empty or null remark falls to the else branch and shows the remark label followed
            // by the word for none.
            helper.setText(R.id.brand_remark, "备注：" + item.getRemark());
        } else {
            helper.setText(R.id.brand_remark, "备注：无");
        }

            if (!StringUtils.isEmpty(item.getMore())) {
                // 进来数据转模型
                try {
                    // Turns the stored array into an object matching ImageUrlBean's data list. For
                    // example, [{"thumburl":"a.jpg"}] becomes {"data":[{"thumburl":"a.jpg"}]}.
                    String imgdata = "{\"data\":"+item.getMore()+"}";
                    imgUrlBean = GsonUtil.GsonToBean(imgdata,ImageUrlBean.class);

                    if(imgUrlBean!=null){
                        // Only the first image is shown. An empty or missing data list throws
                        // here, and the catch below turns that into the load-failed picture.
                        Glide.with(mContext).load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl())
                             .error(R.mipmap.jiazaishibai)
                             .centerCrop()
                             .crossFade()
                             .diskCacheStrategy(DiskCacheStrategy.NONE)
                             .into((ImageView) helper.getView(R.id.brand_img));
                    }else {
                        noImage(helper);
                    }
                }catch (Exception e){
                    // Malformed JSON and indexing errors both end up showing the load-failed
                    // picture instead of stopping the row bind.
                    noImage(helper);
                }

            } else {
                // No image stored, so the no-image resource itself is loaded. Every Glide load in
                // this adapter uses DiskCacheStrategy.NONE, which skips the disk cache.
                Glide.with(mContext).load(R.mipmap.no_image_2)
                        .placeholder(R.mipmap.no_image_2)
                        .error(R.mipmap.jiazaishibai)
                        .centerCrop()
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into((ImageView) helper.getView(R.id.brand_img));
            }

    }

    /**
     * Shows the load-failed picture. It is used both when parsing gives null and when parsing or
     * indexing throws.
     */
    private void noImage(BaseViewHolder helper){
        Glide.with(mContext).load(R.mipmap.jiazaishibai)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) helper.getView(R.id.brand_img));
    }
}
