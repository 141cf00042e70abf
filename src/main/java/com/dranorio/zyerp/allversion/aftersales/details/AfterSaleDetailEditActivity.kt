/*
 * Edits an existing after-sales record. On start, initHeader asks saleServerCar for the records of
 * the car_no passed in the Intent, and setViewData fills the form from the first record and keeps
 * its id in mId. The car type and delivery date are picked in CarTypeActivity and
 * DatePickActivity, under request codes 101 and 102, and their results are written back in
 * onActivityResult. save checks the required fields, then sends the form with mId to
 * afterSaleEdit. On success it shows the server message, opens the details screen again when the
 * Intent's "type" is 1, and finishes.
 */
package com.dranorio.zyerp.allversion.aftersales.details

import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.dranorio.zyerp.R
import com.dranorio.zyerp.allversion.aftersales.main.AfterSaleListBean
import com.dranorio.zyerp.allversion.cartype.CarTypeActivity
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.RxUtil
import com.dranorio.zyerp.utils.date.DatePickActivity

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_after_sale_detail_edit.*

// 编辑
class AfterSaleDetailEditActivity : BaseActivity() {
    // Holds the id of the loaded record and is sent as the target of afterSaleEdit. It stays ""
    // until initHeader's response has been applied.
    private var mId = ""
    override fun getLayout(): Int {
        return R.layout.activity_after_sale_detail_edit
    }

    override fun initEventAndData() {

        initTop()
        initHeader()

        car_type_name.setOnClickListener {
            // Passes a "return" extra of "true". The chosen name comes back under "typeName" and
            // is handled by the 101 branch of onActivityResult.
            startActivityForResult(
                Intent(mContext, CarTypeActivity::class.java)
                    .putExtra("return", "true"),
                101
            )
        }

        // Request code 102 is matched by the branch that reads the "date" extra.
        out_car_date.setOnClickListener {
            startActivityForResult(
                Intent(mContext, DatePickActivity::class.java),
                102
            )
        }
    }

    private fun initTop() {
        topbar.addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                }
        topbar.setTitle("编辑售后记录")
        topbar.addRightTextButton("保存", R.id.add)
                .setOnClickListener { save() }
    }

    // 保存
    private fun save() {
        // All fields are read before validation, so the checks below and the request map work on
        // the same snapshot of the form.
        val user_name = this.user_name!!.text.toString()
        val mobile = this.mobile!!.text.toString()
        val address = this.address!!.text.toString()
        val car_type_name = this.car_type_name!!.text.toString()
        val fram_number = this.fram_number!!.text.toString()
        val out_car_date = this.out_car_date!!.text.toString()
        val guarantee = this.guarantee!!.text.toString()
        val policy = this.policy!!.text.toString()
        val responsible = this.responsible!!.text.toString()
        val responsiblePhone = this.responsiblePhone!!.text.toString()

        // Checks run in form order and stop at the first empty field, showing only that message.
        // responsible and responsiblePhone are not checked and may be sent empty.
        if (StringUtils.isEmpty(user_name)) {
            showMsg("请输入客户姓名")
        } else if (StringUtils.isEmpty(mobile)) {
            showMsg("手机号")
        } else if (StringUtils.isEmpty(address)) {
            showMsg("请输入地址")
        } else if (StringUtils.isEmpty(car_type_name)) {
            showMsg("请选择车辆")
        } else if (StringUtils.isEmpty(fram_number)) {
            showMsg("请输入大架号")
        } else if (StringUtils.isEmpty(out_car_date)) {
            showMsg("请输入提车日期")
        } else if (StringUtils.isEmpty(guarantee)) {
            showMsg("请输入售后时长")
        } else if (StringUtils.isEmpty(policy)) {
            showMsg("请输入保修政策")
        } else {
            // The keys match the record fields that setViewData reads, so a loaded record can be
            // sent back after editing.
            val map = hashMapOf(
                "companyid" to SPUtils.getInstance().getInt("companyId").toString(),
                "user_name" to user_name,
                "mobile" to mobile,
                "address" to address,
                "car_type_name" to car_type_name,
                "fram_number" to fram_number,
                "out_car_date" to out_car_date,
                "guarantee" to guarantee,
                "policy" to policy,
                "responsible" to responsible,
                "responsiblePhone" to responsiblePhone
            )
            addSubscribe(
                RetrofitClient.getInstance().gService.afterSaleEdit(mId, map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(
                        Consumer { unifiedBean ->
                            if (unifiedBean.code == 1) {
                                showMsg(unifiedBean.msg)
                                // When the Intent carries "type" 1, this opens
                                // AfterSaleDetailsActivity for the same car_no before finishing.
                                // The default of -1 skips this.
                                if (intent.getIntExtra("type", -1) == 1) {
                                    startActivity(Intent(mContext, AfterSaleDetailsActivity::class.java).putExtra("car_no", intent.getStringExtra("car_no")))
                                }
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

    private fun initHeader() {
        // The records are looked up by car_no from the launching Intent, together with the stored
        // company id.
        val map = hashMapOf(
            "companyid" to SPUtils.getInstance().getInt("companyId").toString() + "",
            "car_no" to intent.getStringExtra("car_no")
        )
        addSubscribe(
            RetrofitClient.getInstance().gService.saleServerCar(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                    Consumer { afterSaleListBean ->
                        if (afterSaleListBean.code == 1) {
                            // Only the first record of the response fills the form.
                            setViewData(afterSaleListBean.data!!.record!![0])
                        } else {
                            httpError(afterSaleListBean.code, afterSaleListBean.msg)
                        }
                    },
                    Consumer { throwable ->
                        httpError()
                        LogUtils.e(throwable)
                    })
        )
    }

    private fun setViewData(recordBean: AfterSaleListBean.DataBean.RecordBean) {
        // Stores the record id that save later passes to afterSaleEdit.
        mId = recordBean.id.toString() + ""

        user_name.setText(recordBean.user_name)
        mobile.setText(recordBean.mobile!!.toString() + "")
        address.setText(recordBean.address)
        car_type_name.text = recordBean.car_type_name
        // Optional text fields that are empty in the record are shown as "", so the form fields
        // are never filled from a missing value.
        fram_number.setText(
            if (StringUtils.isEmpty(recordBean.fram_number)) "" else recordBean.fram_number!!.toString() + ""
        )
        guarantee.setText(recordBean.guarantee.toString() + "")
        policy.setText(recordBean.policy)
        responsible.setText(
            if (StringUtils.isEmpty(recordBean.responsible)) "" else recordBean.responsible!!.toString() + ""
        )
        responsiblePhone.setText(
            if (StringUtils.isEmpty(recordBean.responsiblePhone)) "" else recordBean.responsiblePhone!!.toString() + ""
        )
        // Only the date part of "date time" is shown
        try {
            val split1 = recordBean.out_car_date!!
                .split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            out_car_date.text = split1[0]
        } catch (e: Exception) {
            out_car_date.text = ""
        }


    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results are applied only for RESULT_OK, so a cancelled picker leaves the field
        // unchanged. super is called only on that path as well.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // This relies on CarTypeActivity returning an Intent with a "typeName" extra
                    // whenever it reports RESULT_OK.
                    car_type_name.text = data!!.getStringExtra("typeName")
                }
                102 -> {
                    out_car_date.text = data!!.getStringExtra("date")
                }
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
