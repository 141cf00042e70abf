/*
 * Binds ProduceListSheBean records to rows: it fills text, shows or hides an urgent badge, and
 * shows one button from each of two button pairs. Each pair switches between an action variant and
 * a view variant, depending on whether the record already has a drawing or a design. All eight
 * clickable ids are registered for the host to handle. The image is loaded from the first entry of
 * the JSON array in more, wrapped and parsed as in ProduceBeginAdapter, with a local placeholder
 * on any failure.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.produce.ProduceListSheBean;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class ProduceHistoryBeginAdapter extends BaseQuickAdapter<ProduceListSheBean.DataBean.RecordBean, BaseViewHolder> {

    public ProduceHistoryBeginAdapter(@LayoutRes int layoutResId, @Nullable List<ProduceListSheBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProduceListSheBean.DataBean.RecordBean item) {
        // car_status is set twice; the row shows the car_status_new text because it is set later
        // in the chain.
        helper.setText(R.id.head_name, "" + item.getContract_no())
                .setText(R.id.contract_no, "" + item.getContacts_name())
                .setText(R.id.car_status, "" + item.getCar_status())
                .setText(R.id.car_type, "" + item.getCar_type())
                .setText(R.id.to_cargo_date, "" + item.getTo_cargo_date())
                .setText(R.id.car_status, "" + item.getCar_status_new())
                .addOnClickListener(R.id.start_shang_tu)
                .addOnClickListener(R.id.start_she)
                .addOnClickListener(R.id.start_shang_tu2)
                .addOnClickListener(R.id.start_she2)
                .addOnClickListener(R.id.start)
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.head_view);


        // The badge compares the raw car_status, not the car_status_new value shown in the text.
        if ("加急".equals(item.getCar_status())) {
            helper.getView(R.id.img_jiaji).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.img_jiaji).setVisibility(View.GONE);
        }


        // The drawing counts as missing when it is null or its string form is empty. For example,
        // "" shows start_shang_tu, while any non-empty value shows start_shang_tu2. Both views are
        // set on every bind because rows are recycled.
        if (item.getDisign_drawing() == null || "".equals("" + item.getDisign_drawing())) {
            helper.setText(R.id.start_shang_tu, "上传图纸");
            helper.getView(R.id.start_shang_tu).setVisibility(View.VISIBLE);
            helper.getView(R.id.start_shang_tu2).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.start_shang_tu2, "查看图纸");
            helper.getView(R.id.start_shang_tu2).setVisibility(View.VISIBLE);
            helper.getView(R.id.start_shang_tu).setVisibility(View.GONE);
        }
        // Comparing string forms matches both a numeric 0 and the string "0". Any other value,
        // including null (which becomes "null"), shows the start_she2 view variant.
        if ("0".equals("" + item.getIf_design())) {
            helper.setText(R.id.start_she, "设计物料");
            helper.getView(R.id.start_she).setVisibility(View.VISIBLE);
            helper.getView(R.id.start_she2).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.start_she2, "查看物料");
            helper.getView(R.id.start_she2).setVisibility(View.VISIBLE);
            helper.getView(R.id.start_she).setVisibility(View.GONE);
        }
        // The start button appears only when car_status_new matches this status text exactly.
        if ("未生产".equals("" + item.getCar_status_new())) {

            helper.getView(R.id.start).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.start).setVisibility(View.GONE);
        }

        // Same array wrapping as ProduceBeginAdapter, but read from more. A null more becomes
        // {"data":null} and throws at get(0).
        String imgdata = "{\"data\":" + item.getMore() + "}";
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
            // Fallback used when more is null, empty or malformed; it loads the local placeholder
            // into the row's image view.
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
