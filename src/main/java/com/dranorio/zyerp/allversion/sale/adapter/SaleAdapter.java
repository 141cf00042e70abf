/*
 * Binds sale contract records into list rows. Each convert call fills a row's text fields from one
 * record, using 无 for blank values, registers its action buttons as child-click targets, sets
 * which actions show from the record's status flags, and loads a thumbnail. The thumbnail comes
 * from the record's more string, parsed as JSON into the imgUrlBean field, which every bind
 * overwrites. noImage is the fallback when that parse gives nothing usable. BaseQuickAdapter
 * reuses view holders, so visibility is set on both branches of each status check to clear what a
 * previous record left behind.
 */
package com.dranorio.zyerp.allversion.sale.adapter;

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
import com.dranorio.zyerp.allversion.sale.model.SaleListInfo;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.List;

public class SaleAdapter extends BaseQuickAdapter<SaleListInfo.DataBean.RecordBean, BaseViewHolder> {

    /**
     * Holds only the latest thumbnail parse; it is replaced on each bind and read within the same
     * convert call.
     */
    private ImageUrlBean imgUrlBean;

    public SaleAdapter(@LayoutRes int layoutResId, @Nullable List<SaleListInfo.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleListInfo.DataBean.RecordBean item) {

        // Each colour slot falls back to 无 on its own, so three blank colours render as 无 无 无 in
        // car_color. These getters, like most string getters below, are compared with equals
        // directly and so must not return null.
        String color1 = item.getCar_color().equals("") ? "无" : item.getCar_color();
        String color2 = item.getCar_color1().equals("") ? "无" : item.getCar_color1();
        String color3 = item.getCar_color2().equals("") ? "无" : item.getCar_color2();
        String company = (item.getBuyer_company() == null || item.getBuyer_company().equals(""))
                ? "" : item.getBuyer_company();

        // Each id given to addOnClickListener is reported through the adapter's item-child click
        // callback, so the host tells the actions apart by view id. Region and address are joined
        // with no separator and show 无 only when both are empty; model select and input work the
        // same way. The specification shows 无 only when it equals exactly ",,", and any other
        // value, even an empty one, is shown as it is.
        helper.setText(R.id.linkman, item.getContacts_name())
                .setText(R.id.order_number, item.getContract_no())
                .setText(R.id.order_date, item.getSigned_date().equals("") ? "无" : item.getSigned_date())
                .setText(R.id.car_count, item.getCar_number() + "")
                .setText(R.id.car_state, item.getCar_status())
                .setText(R.id.down_payment, item.getDecide_money() + "")
                .setText(R.id.principal, item.getTake_charge_name())
                .setText(R.id.principal_mobile, item.getTake_charge_mobile())
                .setText(R.id.linkman1, item.getContacts_name())
                .setText(R.id.linkman_mobile, item.getContacts_mobile().equals("") ? "无" : item.getContacts_mobile())
                .setText(R.id.company, (item.getRegion().equals("") && item.getAddress().equals(""))
                        ? "无" : (item.getRegion() + item.getAddress()))
                .setText(R.id.car_brand, (item.getHlabel_model_select().equals("") && item.getHlabel_model_input().equals(""))
                        ? "无" : (item.getHlabel_model_select() + item.getHlabel_model_input()))
                .setText(R.id.car_type, item.getCar_type().equals("") ? "无" : item.getCar_type())
                .setText(R.id.car_size, item.getSpecification().equals(",,") ? "无" : item.getSpecification())
                .setText(R.id.car_color, color1 + " " + color2 + " " + color3)
                .setText(R.id.car_count1, item.getCar_number() + "")
                .setText(R.id.unit_price, item.getUnit_price() + "")
                .setText(R.id.total_price, item.getTotal_money() + "")
                .setText(R.id.order_date1, item.getSigned_date().equals("") ? "无" : item.getSigned_date())
                .setText(R.id.delivery_date, item.getTo_cargo_date().equals("") ? "无" : item.getTo_cargo_date())
                .setText(R.id.get_address, item.getLift_car_location().equals("") ? "无" : item.getLift_car_location())
                .setText(R.id.remark, item.getRemark().equals("") ? "无" : item.getRemark())
                .addOnClickListener(R.id.item_head).addOnClickListener(R.id.sale_img)
                .addOnClickListener(R.id.manufacture).addOnClickListener(R.id.change_sale)
                .addOnClickListener(R.id.edit).addOnClickListener(R.id.change)
                .addOnClickListener(R.id.delete).addOnClickListener(R.id.detail)
                .addOnClickListener(R.id.jujue);

        // change_sale is visible only for a change_status of 1.
        if (item.getChange_status() == 1) {
            helper.getView(R.id.change_sale).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.change_sale).setVisibility(View.GONE);
        }

        // A make_status of 1 sets the label to 已下任务 in opaque green. The hides here are set again
        // by the if_examine block below, which decides the final visibility of these three
        // actions.
        if (item.getMake_status() == 1) {
            helper.setText(R.id.sale_state, "已下任务");
            helper.setTextColor(R.id.sale_state, 0xff18b334);

            helper.getView(R.id.manufacture).setVisibility(View.GONE);
            helper.getView(R.id.edit).setVisibility(View.GONE);
            helper.getView(R.id.delete).setVisibility(View.GONE);
        } else {
            // The label is cleared because the holder may still show the label of a previous
            // record.
            helper.setText(R.id.sale_state, "");
        }

        // A record with if_examine of -1 shows only the jujue action. Every other value shows
        // change, and manufacture, edit and delete unless its task is out, and hides jujue.
        if (item.getIf_examine() == -1) {
            helper.getView(R.id.manufacture).setVisibility(View.GONE);
            helper.getView(R.id.edit).setVisibility(View.GONE);
            helper.getView(R.id.change).setVisibility(View.GONE);
            helper.getView(R.id.delete).setVisibility(View.GONE);

            helper.getView(R.id.jujue).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.manufacture).setVisibility(item.getMake_status() == 1 ? View.GONE : View.VISIBLE);
            helper.getView(R.id.edit).setVisibility(item.getMake_status() == 1 ? View.GONE : View.VISIBLE);
            helper.getView(R.id.change).setVisibility(View.VISIBLE);
            helper.getView(R.id.delete).setVisibility(item.getMake_status() == 1 ? View.GONE : View.VISIBLE);

            helper.getView(R.id.jujue).setVisibility(View.GONE);
        }

        // StringUtils.isEmpty treats null and "" alike, and either one shows the local no_image_2
        // picture.
        if (StringUtils.isEmpty(item.getMore())) {
            Glide.with(mContext).load(R.mipmap.no_image_2).placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView) helper.getView(R.id.sale_img));
        } else {
            try {
                // more is expected to hold a JSON array. Wrapping it as {"data": ...} lets Gson
                // map it onto ImageUrlBean's data list, so more of [...] becomes {"data":[...]}.
                String imgdata = "{\"data\":" + item.getMore() + "}";
                imgUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                if (imgUrlBean != null) {
                    // Only the first entry's thumbnail path is used, appended to
                    // Constants.BASEURL_IMAGE. An empty array makes get(0) throw, and the catch
                    // below turns that into noImage, as it does for malformed JSON.
                    Glide.with(mContext).load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl())
                            .error(R.mipmap.jiazaishibai).centerCrop().crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.sale_img));
                } else {
                    noImage(helper);
                }
            } catch (Exception e) {
                noImage(helper);
            }
        }
    }


    /**
     * Used when more was present but could not give an image. It loads jiazaishibai, shows
     * no_image_2 while loading, and turns disk caching off like the other loads.
     */
    private void noImage(BaseViewHolder helper) {
        Glide.with(mContext).load(R.mipmap.jiazaishibai).placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai).centerCrop().crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) helper.getView(R.id.sale_img));
    }
}
