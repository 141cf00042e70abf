/*
 * Binds each contract record to a row with its number, signed date and car type, then loads a
 * picture. The record's more string is wrapped as an object, parsed into ImageUrlBean, and the
 * first entry's thumburl, appended to the image base URL, is loaded with Glide.
 */
package com.dranorio.zyerp.allversion.aftersales.ssuper

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.Constants
import com.dranorio.zyerp.utils.GsonUtil
import com.dranorio.zyerp.utils.upload.ImageUrlBean

class AfterSaleSuperAdapter(layoutResId: Int, data: List<AfterSaleSuperBean.DataBean.RecordBean>?) :
    BaseQuickAdapter<AfterSaleSuperBean.DataBean.RecordBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: AfterSaleSuperBean.DataBean.RecordBean) {
        helper.setText(R.id.order_number, item.contract_no)
                .setText(R.id.order_date, item.signed_date)
                .setText(R.id.car_type, item.car_type_name)


        try {
            //图片
            var imgdata = "{\"data\":" + item.more + "}"

            val data = GsonUtil.GsonToBean(imgdata, ImageUrlBean::class.java)

            Glide.with(mContext)
                .load(Constants.BASEURL_IMAGE + data.data[0].thumburl)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)   //禁止Glide缓存本地
                .into(helper.getView<ImageView>(R.id.sale_img))
        } catch (e: Exception) {
            // Reached when parsing throws or the first entry cannot be read, as with an empty
            // array; the no-image picture replaces whatever a reused row showed before.
            Glide.with(mContext)
                .load(R.mipmap.no_image_2)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)   //禁止Glide缓存本地
                .into(helper.getView<ImageView>(R.id.sale_img))
        }

    }
}
