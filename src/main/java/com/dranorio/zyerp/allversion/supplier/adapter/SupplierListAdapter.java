/*
 * Binds supplier records to list rows. convert fills the text fields and registers child click
 * targets, then picks one of three images for client_img. A non-empty more value is parsed as a
 * list of images, and its first thumbnail is loaded from the image base URL. An absent value shows
 * the no-image picture, and a value that cannot be used shows the load-failure picture.
 */
package com.dranorio.zyerp.allversion.supplier.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.supplier.model.SupplierListInfo;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class SupplierListAdapter extends BaseQuickAdapter<SupplierListInfo.DataBean.RecordBean, BaseViewHolder> {
    /**
     * Scratch holder for the bean parsed from the current row; each convert call overwrites it
     * before reading it, so nothing carries between rows.
     */
    private ImageUrlBean imgUrlBean;

    public SupplierListAdapter(@LayoutRes int layoutResId, @Nullable List<SupplierListInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierListInfo.DataBean.RecordBean item) {
        // Empty region, address or remark strings are shown as 无; taps on the four registered ids
        // go to the adapter's child click listener, not the row click listener.
        helper.setText(R.id.client_name, item.getSupplier_name())
                .setText(R.id.linkman_name, "联系人姓名：" + item.getContacts_name())
                .setText(R.id.linkman_mobile, "联系人电话：" + item.getContacts_mobile())
                .setText(R.id.area, item.getRegion().equals("")?"无":item.getRegion())
                .setText(R.id.address, item.getAddress().equals("")?"无":item.getAddress())
                .setText(R.id.remark, item.getRemark().equals("")?"无":item.getRemark())
                .addOnClickListener(R.id.item)
                .addOnClickListener(R.id.client_img)
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete);
        if (!StringUtils.isEmpty(item.getMore())) {
            try {
                // more holds a bare JSON array, so it is wrapped as the data member of an object
                // to fit ImageUrlBean; for example [{…}] becomes {"data":[{…}]}.
                String imgdata = "{\"data\":" + item.getMore() +"}";
                imgUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                if (imgUrlBean != null) {
                    // Only the first entry's thumbnail is shown, appended to
                    // Constants.BASEURL_IMAGE; if the load fails, the jiazaishibai picture is
                    // shown instead.
                    Glide.with(mContext)
                            .load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl())
                            .error(R.mipmap.jiazaishibai)
                            .centerCrop()
                            .crossFade()
                            //跳过硬盘缓存
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into((ImageView) helper.getView(R.id.client_img));
                } else {
                    noImage(helper);
                }
            } catch (Exception e) {
                // Malformed JSON, a null data list or an empty one (get(0) throws) all land here
                // and show the failure picture instead of breaking the bind.
                noImage(helper);
            }
        } else {
            // No more value means the record has no image, so the no-image picture is shown rather
            // than the failure one.
            Glide.with(mContext)
                    .load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    //跳过硬盘缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.client_img));
        }
    }
    private void noImage(BaseViewHolder helper){
        Glide.with(mContext)
                .load(R.mipmap.jiazaishibai)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                //跳过硬盘缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) helper.getView(R.id.client_img));
    }
}
