/*
 * Requests a parts storage search for the stored company id and the intent's "spId". It shows the
 * result as a left list of first entries beside a ViewPager holding one QPartsRightFragment per
 * entry. initEventAndData runs view setup, the click handler and then the request, so the adapter
 * exists before any data arrives. On code 1, setList fills the left list, and handlerData groups
 * the records under each first entry by matching parentid to partsid. This keeps pages in the same
 * order as the left rows. Tapping a left row only shows the part name; it does not move the pager.
 */
package com.dranorio.zyerp.allversion.selectparts

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsStorageListInfo1
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.RxUtil

import kotlinx.android.synthetic.main.activity_qparts_out.*

/**
 * 配件搜索列表
 */
class QPartsOutActivity : BaseActivity() {

    // Assigned in initView. It must exist before initEvent attaches the listener and before
    // setList fills it.
    private lateinit var mPartsLeftAdapter: QPartsLeftAdapter

    // Holds one record list per first entry, index-aligned with mFragments and the left rows.
    private val mRightDate = ArrayList<ArrayList<PartsStorageListInfo1.DataBean.RecordBean>>()
    // Filled in handlerData and served by position through MyFragPagerAdapter.
    private val mFragments = ArrayList<Fragment>()

    override fun getLayout(): Int = R.layout.activity_qparts_out

    override fun initEventAndData() {
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        mPartsLeftAdapter = QPartsLeftAdapter(R.layout.item_qpart_out_left, null)
        recycler.adapter = mPartsLeftAdapter
    }

    private fun initEvent() {
        mPartsLeftAdapter.setOnItemClickListener { adapter, view, position ->

            showMsg(mPartsLeftAdapter.getItem(position)!!.parts_name)

        }

    }

    private fun initData() {
        val map = java.util.HashMap<String, String?>()
        map["companyid"] = "" + SPUtils.getInstance().getInt("companyId")
        map["page"] = ""
        map["keyword"] = ""
        map["order"] = ""
        map["spid"] = intent.getStringExtra("spId")//服务商id
        addSubscribe(RetrofitClient.getInstance().gService.partsStorageSearch(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe({ partsStorageListInfo ->
                    if (partsStorageListInfo.code == 1) {
                        setList(partsStorageListInfo)
                    } else {
                        httpError(partsStorageListInfo.code, partsStorageListInfo.msg)
                    }
                }, { throwable ->
                    httpError()
                    LogUtils.e(throwable)
                }))


    }

    private fun setList(data: PartsStorageListInfo1) {
        // The `!!` throws NullPointerException when the response has no data, before either list
        // is built.
        mPartsLeftAdapter.setNewData(data.data!!.first)
        handlerData(data)
    }

    private fun handlerData(data: PartsStorageListInfo1) {
        // Compares every first entry against every record, e.g. 3 entries and 10 records make 30
        // comparisons. A record whose parentid matches no partsid lands on no page. A record
        // matching two entries that share a partsid lands on both pages.
        for (pit in data.data!!.first!!) {
            val rightList = ArrayList<PartsStorageListInfo1.DataBean.RecordBean>()
            for (eit in data.data!!.record!!) {
                if (pit.partsid == eit.parentid) {
                    rightList.add(eit)
                }
            }
            mRightDate.add(rightList)
            // The fragment gets the same list object that was just stored in mRightDate.
            mFragments.add(QPartsRightFragment.newInstance(rightList))


        }
        val fragmentManager = supportFragmentManager
        val myFragPagerAdapter = MyFragPagerAdapter(fragmentManager)
        // Setting the limit to the page count keeps every page alive instead of rebuilding
        // neighbours while swiping.
        pager.offscreenPageLimit = mFragments.size
        // The adapter is attached only after all fragments are added, so getCount already reports
        // the full count.
        pager.adapter = myFragPagerAdapter
    }


    // Declared inner so it can read the activity's mFragments directly.
    private inner class MyFragPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(i: Int): Fragment {
            // Returns the instance built in handlerData rather than creating a new one, so
            // position i matches left row i.
            return mFragments[i]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

    }
}
