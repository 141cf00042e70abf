/*
 * Shows one vehicle's after-sales record: a header with the vehicle, owner and date fields, and
 * below it a list of consult entries. The car_no extra drives everything; without it the screen
 * shows a message and loads nothing. Each onStart requests the header record by company id and
 * car_no, stores its id in mId, and only then requests the consult list for that id, so the list
 * always follows a header load. The top bar opens the edit screen and the add icon opens the
 * add-item screen.
 */
package com.dranorio.zyerp.allversion.aftersales.details

import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.qmuiteam.qmui.widget.QMUITopBar
import com.dranorio.zyerp.R
import com.dranorio.zyerp.allversion.aftersales.addItem.AfterAddItemActivity
import com.dranorio.zyerp.allversion.aftersales.main.AfterSaleListBean
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.RxUtil

import io.reactivex.functions.Consumer

class AfterSaleDetailsActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_after_sale_details
    }

    /**
     * Server id of the loaded record; stays empty until the header request succeeds, and both the
     * add screen and the list request take it from here.
     */
    private var mId = ""
    override fun initEventAndData() {
        initTop()
        if (StringUtils.isEmpty(intent.getStringExtra("car_no")))
            showMsg("获取车辆编号失败")
        else {
            initList()
            findViewById<ImageView>(R.id.add_sh).setOnClickListener {
                startActivity(Intent(mContext, AfterAddItemActivity::class.java).putExtra("car_ser_id", mId))
            }
        }
    }

    /**
     * Runs on each return to the screen, so header and list are fetched again after the edit or
     * add screen closes.
     */
    override fun onStart() {
        super.onStart()
        if (!StringUtils.isEmpty(intent.getStringExtra("car_no")))
            initHeader()
    }


    private fun initHeader() {
        val map = HashMap<String, String>()
        map["companyid"] = "${SPUtils.getInstance().getInt("companyId")}"
        map["car_no"] = intent.getStringExtra("car_no")
        addSubscribe(RetrofitClient.getInstance().gService.saleServerCar(map).compose(RxUtil.rxSchedulerHelper()).subscribe(Consumer<AfterSaleListBean> {
            if (it.code == 1) {
                // Only the first matching record is shown; the list request waits for it because
                // it needs that record's id.
                this.setHeaderData(it.data!!.record!![0])
                initListData()
            } else
                httpError(it.code, it.msg)
        }, Consumer<Throwable> {
            httpError()
            LogUtils.e(it)
        }))
    }

    private fun setHeaderData(recordBean: AfterSaleListBean.DataBean.RecordBean) {
        mId = "${recordBean.id}"
        try {
            // Keeps the text before the first space, e.g. 'A B' gives 'A'; a null value throws at
            // !! and an empty one splits to an empty array, and either case falls to the catch and
            // leaves the field blank.
            val split = recordBean.out_car_date!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            findViewById<TextView>(R.id.out_car_date).text = split[0]
        } catch (e: Exception) {
            findViewById<TextView>(R.id.out_car_date).text = ""
        }
        try {
            // Same rule as the date above.
            val split = recordBean.guarantee_expire_time!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            findViewById<TextView>(R.id.guarantee_expire_time).text = split[0]
        } catch (e: Exception) {
            findViewById<TextView>(R.id.guarantee_expire_time).text = ""
        }
        findViewById<TextView>(R.id.car_no).text = recordBean.car_no
        findViewById<TextView>(R.id.user_name).text = recordBean.user_name
        findViewById<TextView>(R.id.mobile).text = recordBean.mobile
        findViewById<TextView>(R.id.address).text = recordBean.address
        findViewById<TextView>(R.id.fram_number).text = if (StringUtils.isEmpty(recordBean.fram_number)) "" else recordBean.fram_number!! + ""//会返回空
        findViewById<TextView>(R.id.note).text = recordBean.remark
    }

    private lateinit var mAfterSaleDetailsAdapter: AfterSaleDetailsAdapter

    private fun initList() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        // Starts empty; rows arrive through setNewData when the consult list loads.
        mAfterSaleDetailsAdapter = AfterSaleDetailsAdapter(R.layout.item_client_consult_list, null)
        findViewById<RecyclerView>(R.id.recycler).adapter = mAfterSaleDetailsAdapter
    }
    

    private fun initListData() {
        val map = HashMap<String, String>()
        map["companyid"] = "${SPUtils.getInstance().getInt("companyId")}"
        map["car_ser_id"] = mId
        addSubscribe(RetrofitClient.getInstance().gService.afterSaleConsultList(map)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(Consumer<AfterSaleDetailsListBean> {
                    if (it.code == 1)
                        // Replaces all rows with the new records, so a reload does not append
                        // duplicates.
                        mAfterSaleDetailsAdapter.setNewData(it.data!!.record)
                    else
                        httpError(it.code, it.msg)
                }, Consumer<Throwable> {
                    httpError()
                    LogUtils.e(it)
                }))
    }

    private fun initTop() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("售后详情")
        // The edit screen is keyed by car_no, not by mId, so it can open before the header loads.
        findViewById<QMUITopBar>(R.id.topbar).addRightTextButton("编辑", R.id.add).setOnClickListener {
            startActivity(Intent(mContext, AfterSaleDetailEditActivity::class.java).putExtra("car_no", intent.getStringExtra("car_no")))
        }
    }
}
