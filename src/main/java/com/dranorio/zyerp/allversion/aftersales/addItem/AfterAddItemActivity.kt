/*
 * Adds an after-sales consultation record for one car. The date field starts as today's date in
 * yyyy-MM-dd form, and the user can replace it through DatePickActivity, whose result comes back
 * in onActivityResult under request code 101. The top-bar button calls save, which checks the
 * content field and then posts the stored company id, the date, the content and the launching
 * Intent's car_ser_id to afterSaleConsultSave. A response code of 1 shows the server message and
 * closes the screen; any other code, or a stream error, goes to httpError.
 */
package com.dranorio.zyerp.allversion.aftersales.addItem

import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.RxUtil
import com.dranorio.zyerp.utils.date.DatePickActivity

import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_after_add_item.*

/**
 * 售后记录详情
 */
class AfterAddItemActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_after_add_item
    }

    override fun initEventAndData() {
        initTop()
        // The field is filled up front, so a valid date is sent even if the picker is never
        // opened.
        val currentDate = TimeUtils.date2String(
            Date(), SimpleDateFormat("yyyy-MM-dd")
        )
        date.text = currentDate

        // Request code 101 must match the branch in onActivityResult that reads the picked date.
        date.setOnClickListener {
            startActivityForResult(
                Intent(mContext, DatePickActivity::class.java),
                101
            )
        }
    }

    private fun initTop() {
        topbar.addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                }
        topbar.setTitle("售后记录详情")
        topbar.addRightTextButton("新增", R.id.add)
                .setOnClickListener { save() }
    }

    private fun save() {
        // Only the content is checked here, because the date field has already been filled in
        // initEventAndData.
        if (StringUtils.isEmpty(data.text.toString())) {
            showMsg("请输入咨询内容！")
        } else {
            val map = hashMapOf(
                "companyid" to SPUtils.getInstance().getInt("companyId").toString() + "",
                "consult_time" to date.text.toString(),
                "remark" to data.text.toString(),
                "car_ser_id" to intent.getStringExtra("car_ser_id")
            )
            addSubscribe(
                RetrofitClient.getInstance().gService.afterSaleConsultSave(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(
                        Consumer { unifiedBean ->
                            if (unifiedBean.code == 1) {
                                showMsg(unifiedBean.msg)
                                finish()
                            } else {
                                httpError(unifiedBean.code, unifiedBean.msg)
                            }
                        },
                        Consumer { throwable ->
                            httpError()
                            LogUtils.e(throwable)
                        })
            )
        }

    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker is ignored, so the date field keeps its previous value.
        if (resultCode == RESULT_OK)
            when (requestCode) {
                101 -> {
                    date.text = data?.getStringExtra("date")
                }
            }
    }
}
