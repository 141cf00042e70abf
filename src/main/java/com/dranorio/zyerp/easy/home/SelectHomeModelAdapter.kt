package com.dranorio.zyerp.easy.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorio.zyerp.R

/**
 * Rows of the home-tile selection screen: icon, name and a check mark for the selected ones.
 */
class SelectHomeModelAdapter(layoutResId: Int, data: MutableList<EasyHomeListBean>) :
        BaseQuickAdapter<EasyHomeListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: EasyHomeListBean) {
        helper.setImageResource(R.id.icon, item.img)
                .setText(R.id.name, item.name)
                .setImageResource(R.id.img, if (item.isSelect_type) R.drawable.check_circle_y else R.drawable.check_circle_o)
                .addOnClickListener(R.id.content_view)
    }
}
