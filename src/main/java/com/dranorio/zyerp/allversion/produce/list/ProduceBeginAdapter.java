/*
 * Binds each production record to a list row: it fills seven text views, registers three child
 * views as click targets that the host fragment handles by view id, and loads the record's first
 * image from the server image base URL. The image list arrives in ctmore as a bare JSON array, so
 * it is wrapped into an object before Gson parses it. If parsing or indexing fails, a local
 * placeholder is loaded instead.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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

public class ProduceBeginAdapter extends BaseQuickAdapter<ProduceListBean.DataBean.RecordBean, BaseViewHolder> {

    public ProduceBeginAdapter(@LayoutRes int layoutResId, @Nullable List<ProduceListBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceListBean.DataBean.RecordBean item) {
        // Prefixing "" turns each getter result into a String. A null field therefore shows as the
        // text "null", and an int value reaches the CharSequence overload of setText rather than
        // the string-resource overload.
        helper.setText(R.id.head_name, "" + item.getCar_no())
                .setText(R.id.contract_no, "" + item.getContacts_name())
                .setText(R.id.car_status, "" + item.getSale_car_status())
                .setText(R.id.car_type, "" + item.getCar_type())
                .setText(R.id.to_cargo_date, "" + item.getTo_cargo_date())
                .setText(R.id.need_days, "" + item.getNeed_days())
                .setText(R.id.start_date, "" + item.getStart_date())
                .addOnClickListener(R.id.schedule_manager)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.head_view);


        // Wrapping gives {"data":[...]}, which matches ImageUrlBean's data list. For example, a
        // one-element array whose url is a.jpg loads Constants.BASEURL_IMAGE followed by a.jpg.
        String imgdata = "{\"data\":" + item.getCtmore() + "}";
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);

            // Only the first entry of the list is shown. Disk caching is off, so a rebound row is
            // served from memory or fetched again.
            Glide.with(mContext)
                    .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));

        } catch (Exception e) {
            // Reached when parsing or indexing throws. For example, a null ctmore becomes
            // {"data":null}, so getData() is null and get(0) throws; an empty array throws from
            // get(0).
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
