/*
 * Binds each RecordBean's name and phone into a row. It registers child clicks on root_view, edit
 * and delete, so the hosting screen receives those taps through the adapter's child-click
 * callback, told apart by view id.
 */
package com.dranorio.zyerp.allversion.czr

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorio.zyerp.R

class CzrListAdapter(layoutResId: Int, data: List<CzrBean.DataBean.RecordBean>?) : BaseQuickAdapter<CzrBean.DataBean.RecordBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CzrBean.DataBean.RecordBean) {
        helper.setText(R.id.name, item.name)
                .setText(R.id.phone, item.phone)
                .addOnClickListener(R.id.root_view)
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete)

    }
}
