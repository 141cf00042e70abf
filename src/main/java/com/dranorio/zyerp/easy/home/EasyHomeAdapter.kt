package com.dranorio.zyerp.easy.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorio.zyerp.R

/**
 * Home tile grid: icon and name; a tap on the tile goes to the item-child listener.
 */
class EasyHomeAdapter(layoutResId: Int, data: List<EasyHomeListBean>?) :
        BaseQuickAdapter<EasyHomeListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: EasyHomeListBean) {
        helper.setImageResource(R.id.img, item.img)
                .setText(R.id.name, item.name)
                .addOnClickListener(R.id.content_view)
    }
}
