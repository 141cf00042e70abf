/*
 * Shows each FirstBean's parts_name in the row's title view for QPartsOutActivity's left list. A
 * null item leaves the row untouched, while a null helper with a non-null item throws.
 */
package com.dranorio.zyerp.allversion.selectparts

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorio.zyerp.R
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsStorageListInfo1

class QPartsLeftAdapter(layoutResId: Int, data: MutableList<PartsStorageListInfo1.DataBean.FirstBean>?) : BaseQuickAdapter<PartsStorageListInfo1.DataBean.FirstBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: PartsStorageListInfo1.DataBean.FirstBean?) {
        item?.let { helper!!.setText(R.id.title, it.parts_name) }
    }
}
