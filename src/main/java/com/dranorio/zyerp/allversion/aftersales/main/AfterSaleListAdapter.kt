/*
 * Binds each after-sale record to a list row: customer name, phone and plate go straight into text
 * views, while the delivery and warranty-expiry dates are cut to the text before the first space,
 * so "2020-05-01 10:00:00" shows as "2020-05-01".
 */
package com.dranorio.zyerp.allversion.aftersales.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dranorio.zyerp.R

class AfterSaleListAdapter(layoutResId: Int, data: List<AfterSaleListBean.DataBean.RecordBean>?) : BaseQuickAdapter<AfterSaleListBean.DataBean.RecordBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: AfterSaleListBean.DataBean.RecordBean) {
        helper.setText(R.id.user_name, item.user_name)
            .setText(R.id.user_phone, item.mobile)
            .setText(R.id.car_license, item.car_no)

        // A null date fails on !!, and an empty one splits to a single empty piece that
        // dropLastWhile removes, so [0] fails; either way the catch writes an empty string so a
        // reused row never keeps an older date.
        try {
            helper.setText(R.id.buy_date,item.out_car_date!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
        } catch (e: Exception) {
            helper.setText(R.id.buy_date,"")
        }

        try {
            helper.setText(R.id.maintain_date,item.guarantee_expire_time!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
        } catch (e: Exception) {
            helper.setText(R.id.maintain_date,"")
        }
    }
}
