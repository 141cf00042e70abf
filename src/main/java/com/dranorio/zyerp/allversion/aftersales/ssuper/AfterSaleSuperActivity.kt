/*
 * Shows the company's after-sales records ten per page. Pull-to-refresh and every onStart reset
 * the page to 1 and replace the list, while load-more increments it and appends. initData tells
 * these apart by the refresh layout's loading state, and onLoadFailed ends the spinner and rolls
 * back a failed load-more's page.
 */
package com.dranorio.zyerp.allversion.aftersales.ssuper

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dranorio.zyerp.R
import com.dranorio.zyerp.allversion.aftersales.details.AfterSaleDetailsActivity
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.RxUtil

/**
 * The company's after-sales records, paged; a row opens the details of its car.
 */
class AfterSaleSuperActivity : BaseActivity() {

    private lateinit var mAdapter: AfterSaleSuperAdapter
    private lateinit var mRefreshLayout: SmartRefreshLayout
    /**
     * Current page; rolled back on a failed load-more so the retry asks for the same page.
     */
    private var pager = 1

    override fun getLayout(): Int {
        return R.layout.activity_after_sale_super
    }

    override fun initEventAndData() {
        val topbar = findViewById<QMUITopBar>(R.id.topbar)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("售后记录")
        mRefreshLayout = findViewById(R.id.refreshLayout)
        mRefreshLayout.setOnRefreshListener {
            pager = 1
            initData()
        }
        mRefreshLayout.setOnLoadmoreListener {
            pager++
            initData()
        }
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        mAdapter = AfterSaleSuperAdapter(R.layout.item_after_sale_super, null)
        mAdapter.setEmptyView(layoutInflater.inflate(R.layout.empty, null))
        recycler.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(mContext, AfterSaleDetailsActivity::class.java).putExtra("car_no", mAdapter.data[position].car_no))
        }
    }

    /**
     * Reloads from page 1 each time the screen becomes visible, so returning from the details
     * screen shows fresh data.
     */
    override fun onStart() {
        super.onStart()
        pager = 1
        initData()
    }

    private fun initData() {
        // The page is sent as "page,size", e.g. page 3 becomes "3,10"; the company id is read from
        // saved preferences.
        val map = hashMapOf("companyid" to "${SPUtils.getInstance().getInt("companyId")}", "page" to "$pager,10")
        addSubscribe(RetrofitClient.getInstance().gService.afterSaleSrecord(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({
                    if (it.code == 1) {
                        // A load-more in progress means append; otherwise, for a refresh or the
                        // onStart load, the list is replaced.
                        if (mRefreshLayout.isLoading) {
                            mRefreshLayout.finishLoadmore()
                            mAdapter.addData(it.data!!.record!!)
                        } else {
                            mRefreshLayout.finishRefresh()
                            mAdapter.setNewData(it.data!!.record)
                        }
                    } else {
                        onLoadFailed()
                        httpError(it.code, it.msg)
                    }
                }, {
                    onLoadFailed()
                    httpError()
                }))
    }

    private fun onLoadFailed() {
        if (mRefreshLayout.isLoading) {
            // Undo the load-more increment: a failed page 3 sets pager back to 2, so the next
            // load-more requests 3 again.
            pager--
            mRefreshLayout.finishLoadmore()
        } else mRefreshLayout.finishRefresh()
    }
}
