/*
 * Binds one process record to each row: the car number, contract number and type name as text, a
 * status label, and a thumbnail loaded through Glide. The record's image field holds a JSON array.
 * It is wrapped into an object, parsed with GsonUtil, and the first entry's url is appended to
 * Constants.BASEURL_IMAGE. Any exception in that chain falls back to the bundled no-image
 * drawable. The image view is a child click target, so the host can react to image taps.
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

public class SaleScheduleAdapter extends BaseQuickAdapter<SaleDetailInfo.DataBean.ProcessBean, BaseViewHolder> {
    public SaleScheduleAdapter(int layoutResId, @Nullable List<SaleDetailInfo.DataBean.ProcessBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetailInfo.DataBean.ProcessBean item) {
        // Concatenating with "" turns non-String values into text, and a null becomes the text
        // "null".
        helper.setText(R.id.head_name,""+item.getCar_no())
                .setText(R.id.sale_order,""+item.getContract_no())
                .setText(R.id.type_head,""+item.getCar_type_name())
                .addOnClickListener(R.id.img);
        // The bottom section is hidden on every row of this list.
        helper.getView(R.id.bottom_view).setVisibility(View.GONE);
        // Status 0 hides the state view. 1 to 3 each set a label, and any other nonzero
        // value makes the view visible with an empty label.
        helper.getView(R.id.state).setVisibility(View.GONE);
        if(item.getCar_status()!=0){
            helper.getView(R.id.state).setVisibility(View.VISIBLE);
            helper.setText(R.id.state,"");
            if(item.getCar_status()==1){
                helper.setText(R.id.state,"未开始");
            }else if(item.getCar_status()==2){
                helper.setText(R.id.state,"进行中");
            }else if(item.getCar_status()==3){
                helper.setText(R.id.state,"已完成");
            }
        }
        // wrap the image JSON array so it parses as ImageUrlBean
        String imgdata="{\"data\":"+item.getCtmore()+"}";
        // For example, a ctmore of [] parses to an empty list, so get(0) throws and the catch
        // runs. A null ctmore becomes {"data":null}, which leaves the list null, and the
        // dereference throws into the same catch.
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
            // DiskCacheStrategy.NONE skips Glide's disk cache, so each bind fetches the remote
            // image again. The placeholder shows while the image loads, and the error drawable
            // shows if the request fails.
            Glide.with(mContext)
                    .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into((ImageView)helper.getView(R.id.img));
        } catch (Exception e) {
            // Loading the bundled drawable here also replaces any picture left in a recycled row
            // by an earlier bind.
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
