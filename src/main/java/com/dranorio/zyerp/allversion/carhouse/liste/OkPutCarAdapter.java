/*
 * Fills one row of the picked-up car list from a record. Text fields are copied straight into
 * their views, the specification string is split into length, width and height, and the record's
 * image JSON is parsed so Glide can load its first picture. Clicks on the see, sh, img and
 * head_view children are only registered here; the hosting fragment's item-child click listener
 * decides what each one does, finding rows by adapter position.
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

public class OkPutCarAdapter extends BaseQuickAdapter<PutCarManagerBean.DataBean.RecordBean, BaseViewHolder> {
    public OkPutCarAdapter(@LayoutRes int layoutResId, @Nullable List<PutCarManagerBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutCarManagerBean.DataBean.RecordBean item) {
        // Each setText and addOnClickListener returns the same holder, so the calls chain; only
        // the ids registered here reach the fragment's child-click listener.
        helper.
                setText(R.id.contract_no, item.getCar_no()).
                setText(R.id.enter_stock_date, item.getEnter_stock_date()).
                setText(R.id.car_type, item.getCar_type()).
                setText(R.id.to_cargo_date, item.getTo_cargo_date()).
                setText(R.id.signed_date, item.getSigned_date()).
                setText(R.id.car_color, item.getCar_color()).
                setText(R.id.remark, item.getRemark()).
                addOnClickListener(R.id.see).
                addOnClickListener(R.id.sh).
                addOnClickListener(R.id.img).
                addOnClickListener(R.id.head_view);
        // Specification is expected as three comma-separated values. For example, "4500,1800,1500"
        // shows as length 4500 mm, width 1800 mm, height 1500 mm. If it is null or has fewer than
        // three parts, this throws, is logged, and the specification text is cleared.
        try {
            String[] split = item.getSpecification().split(",");
            helper.setText(R.id.specification, "长 " + split[0] + " mm*宽 " + split[1] + " mm*高 " + split[2] + " mm");
        } catch (Exception e) {
            helper.setText(R.id.specification, "");
            LogUtils.e(e);
        }
        // getMore() holds a JSON array and is wrapped as the value of a data key so Gson can map
        // it onto ImageUrlBean; for example, a two-element array becomes {"data":[first,second]}
        // and only the first is shown.
        String imgdata = "{\"data\":" + item.getMore() + "}";
        try {
            // Any failure here, such as a parse error, a null bean or list, or an empty list where
            // get(0) throws, falls to the catch branch. With DiskCacheStrategy.NONE nothing from
            // this load is written to Glide's disk cache.
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            Glide
                    .with(mContext)
                    .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));
        } catch (Exception e) {
            // The fallback loads the bundled no-image picture into the view, so a recycled row
            // does not keep the previous record's photo.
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
