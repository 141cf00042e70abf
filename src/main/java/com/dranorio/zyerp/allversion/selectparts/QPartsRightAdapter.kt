/*
 * Binds each parts record to one list row. The name, supplier, inventory count and unit price are
 * set as text, and the remove and add views get click listeners. The row image comes from the
 * record's "more" field: it is parsed as JSON, and the first entry's thumburl is appended to the
 * image base URL. Any exception on that path loads a local no-image picture instead.
 */
package com.dranorio.zyerp.allversion.selectparts

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.Constants
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsStorageListInfo1
import com.dranorio.zyerp.utils.GsonUtil
import com.dranorio.zyerp.utils.upload.ImageUrlBean

class QPartsRightAdapter(layoutResId: Int, data: MutableList<PartsStorageListInfo1.DataBean.RecordBean>) :
    BaseQuickAdapter<PartsStorageListInfo1.DataBean.RecordBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: PartsStorageListInfo1.DataBean.RecordBean) {
        // These views are registered as child clicks, so taps on them go to the adapter's
        // child-click callback and not to the row click. The numbers are turned into strings so
        // setText shows them and does not treat them as string resource ids.
        helper.addOnClickListener(R.id.right_dish_remove)
            .addOnClickListener(R.id.right_dish_add)
            .setText(R.id.right_dish_name, item.parts_name)
            .setText(R.id.supplier, item.supplier_name)
            .setText(R.id.inventory_count, item.inventory_number.toString())
            .setText(R.id.right_dish_price, item.unit_price.toString())

        try {
            // "more" holds the image list as a JSON array; wrap it so it parses as ImageUrlBean
            val imgdata = "{\"data\":${item.more}}"
            // For example, more = [{"thumburl":"a.jpg"}] is wrapped as
            // {"data":[{"thumburl":"a.jpg"}]} before parsing. If "more" is an empty array, data[0]
            // throws, and the catch below shows the no-image picture.
            val imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean::class.java)
            Glide.with(mContext)
                .load(Constants.BASEURL_IMAGE + imageUrlBean.data[0].thumburl)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(helper.getView(R.id.parts_img) as ImageView)
        } catch (e: Exception) {
            // Parsing failed or the list had no entry, so a bundled picture is shown instead of a
            // network image.
            Glide.with(mContext)
                .load(R.mipmap.no_image_2)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(helper.getView(R.id.parts_img) as ImageView)
        }
    }
}
