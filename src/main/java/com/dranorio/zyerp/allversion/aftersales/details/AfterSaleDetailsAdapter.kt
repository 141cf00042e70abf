/*
 * Binds each consult record to a row of item_client_consult_list, showing the part of consult_time
 * before the first space and the remark; the activity fills it through setNewData.
 */
package com.dranorio.zyerp.allversion.aftersales.details

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorio.zyerp.R

class AfterSaleDetailsAdapter(layoutResId: Int, data: List<AfterSaleDetailsListBean.DataBean.RecordBean>?) : BaseQuickAdapter<AfterSaleDetailsListBean.DataBean.RecordBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: AfterSaleDetailsListBean.DataBean.RecordBean) {
        val split = item.consult_time!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        helper.setText(R.id.consult_time, split[0])
                .setText(R.id.remark, item.remark)
    }
}
