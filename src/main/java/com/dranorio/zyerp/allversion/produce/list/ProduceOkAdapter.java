/*
 * Fills each row of the warehousing list from a ProduceListBean record. It sets the text fields,
 * registers the click targets the hosting screen handles, chooses which buttons show by warehouse
 * status, and loads a thumbnail from the record's image JSON. BaseQuickAdapter calls convert each
 * time a row is bound.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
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

/**
 * 已经入库的适配
 */

public class ProduceOkAdapter extends BaseQuickAdapter<ProduceListBean.DataBean.RecordBean, BaseViewHolder> {
    public ProduceOkAdapter(@LayoutRes int layoutResId, @Nullable List<ProduceListBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceListBean.DataBean.RecordBean item) {
        // Values are concatenated with an empty string, so a null field shows as the text "null".
        helper.setText(R.id.head_name, item.getCar_no() + "")
                .setText(R.id.contract_no, item.getContacts_name() + "")
                .setText(R.id.car_status, item.getSale_car_status() + "")
                .setText(R.id.to_cargo_date, item.getTo_cargo_date() + "")
                .setText(R.id.start_date, item.getStart_date() + "")
                .setText(R.id.end_date, item.getEnd_date() + "")

                .addOnClickListener(R.id.in)
                .addOnClickListener(R.id.del)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.head_view);
        Button button = helper.getView(R.id.in);
        Button del = helper.getView(R.id.del);
        // Status 1 hides the in button and shows delete and the head_type badge; any other value
        // does the reverse. Both branches set every view because recycled holders keep the state
        // of their previous row.
        if (item.getInto_warehouse_status() == 1) {
            button.setVisibility(View.GONE);
            del.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.head_type,true);
        } else {
            button.setVisibility(View.VISIBLE);
            del.setVisibility(View.GONE);
            helper.setVisible(R.id.head_type,false);
        }

        // The same wrapping as in the list fragment: only the first entry's URL is loaded, and a
        // null, malformed or empty ctmore falls into the catch.
        String imgdata = "{\"data\":" + item.getCtmore() + "}";
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            Glide.with(mContext)
                    .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()

                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.img));
        } catch (Exception e) {
            // The fallback loads the placeholder image itself, so a stale thumbnail from a
            // recycled row is replaced.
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
