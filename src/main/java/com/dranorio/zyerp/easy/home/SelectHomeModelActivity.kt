/*
 * Lets the user choose which home-screen entries are selected and saves the choice as a "#"-joined
 * string under the "hsm" key. initEventAndData builds a fixed list of 15 entries and marks those
 * whose pos appears in the saved string. It then gives that same list to the adapter, so taps in
 * the list change the beans that commit() later reads. The save button writes the string and
 * closes the screen, while the back button closes it without saving.
 */
package com.dranorio.zyerp.easy.home

import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUITopBar
import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_select_home_model.*

class SelectHomeModelActivity : BaseActivity() {
    override fun getLayout(): Int = R.layout.activity_select_home_model

    private lateinit var mSelectHomeModelAdapter: SelectHomeModelAdapter
    private lateinit var mEasyHomeListBeen: MutableList<EasyHomeListBean>
    // initData must run before initList, because the adapter is built from mEasyHomeListBeen, and
    // reading a lateinit property before it is assigned throws.
    override fun initEventAndData() {
        initTopBar()
        initData()
        initList()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("首页功能编辑")
        topbar.addRightTextButton("保存", R.id.add).setOnClickListener { commit() }
    }

    private fun initData() {
        mEasyHomeListBeen = arrayListOf()
        mEasyHomeListBeen.add(EasyHomeListBean(1, R.mipmap.baobiao, "报表", false))
        mEasyHomeListBeen.add(EasyHomeListBean(2, R.mipmap.xinzenghetong, "合同新增"))
        mEasyHomeListBeen.add(EasyHomeListBean(3, R.mipmap.hettongchaxun, "合同查询"))
        mEasyHomeListBeen.add(EasyHomeListBean(4, R.mipmap.jihuachaxun, "计划查询", false))
        mEasyHomeListBeen.add(EasyHomeListBean(5, R.mipmap.jinduchaxun, "进度查询"))
        mEasyHomeListBeen.add(EasyHomeListBean(6, R.mipmap.clrk, "车辆入库", false))
        mEasyHomeListBeen.add(EasyHomeListBean(7, R.mipmap.clkc, "车辆库存"))
        mEasyHomeListBeen.add(EasyHomeListBean(8, R.mipmap.pjrk, "配件入库"))
        mEasyHomeListBeen.add(EasyHomeListBean(9, R.mipmap.pjck, "配件出库"))
        mEasyHomeListBeen.add(EasyHomeListBean(10, R.mipmap.pjpd, "配件盘点", false))
        mEasyHomeListBeen.add(EasyHomeListBean(11, R.mipmap.pjkc, "配件库存"))
        mEasyHomeListBeen.add(EasyHomeListBean(12, R.mipmap.kuaisurumen, "快速入门"))
        mEasyHomeListBeen.add(EasyHomeListBean(13, R.mipmap.yijianfankui, "意见反馈"))
        mEasyHomeListBeen.add(EasyHomeListBean(14, R.mipmap.gonggaochaxun, "公告查询", false))
        mEasyHomeListBeen.add(EasyHomeListBean(15, R.mipmap.dingdan, "接单系统", false))

        val hsm: String = SPUtils.getInstance().getString("hsm")
        // An empty saved value skips the marking step, so each bean keeps the selection it was
        // constructed with.
        if (hsm != "") {
            // dropLastWhile strips trailing empty pieces. For "2#5#14", hsms is ["2","5","14"],
            // the inner loop checks only "2" and "5", and items 2 and 5 become selected. A
            // non-numeric piece would make parseInt throw.
            val hsms = hsm.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (i in 0 until mEasyHomeListBeen.size) {
                // The last entry is the fixed "14" appended in commit()
                for (i1 in 0 until hsms.size - 1) {
                    if (mEasyHomeListBeen[i].pos == Integer.parseInt(hsms[i1])) {
                        mEasyHomeListBeen[i].isSelect_type = true
                    }
                }
            }
        }
    }

    private fun initList() {
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        mSelectHomeModelAdapter = SelectHomeModelAdapter(R.layout.item_home_select, mEasyHomeListBeen)
        recycler.adapter = mSelectHomeModelAdapter
        mSelectHomeModelAdapter.setOnItemChildClickListener({
            adapter, view, position ->
            val viewByPosition = adapter.getViewByPosition(recycler, position, R.id.img)
            val img = viewByPosition as ImageView
            when (view.id) {
                R.id.content_view -> {
                    // Only beans whose isDel is true respond to taps. The icon is set for the new
                    // state, check_circle_y when the bean becomes selected and check_circle_o when
                    // it is cleared, and then the flag is flipped.
                    if ((mSelectHomeModelAdapter.data[position] as EasyHomeListBean).isDel) {
                        val tag = (mSelectHomeModelAdapter.data[position] as EasyHomeListBean).isSelect_type
                        if (tag) {
                            img.setImageResource(R.drawable.check_circle_o)
                        } else {
                            img.setImageResource(R.drawable.check_circle_y)
                        }
                        (mSelectHomeModelAdapter.data[position] as EasyHomeListBean).isSelect_type = !tag
                    }
                }
            }
        })
    }

    // The adapter's data is the same list built in initData, so it holds every toggle made in the
    // list.
    private fun commit() {
        val data = mSelectHomeModelAdapter.data
        val buffer: StringBuffer = StringBuffer()
        for (i in data.indices) {
            val beer = data[i]
            if (beer.isSelect_type) {
                // Entries are appended in list order, so if items 2 and 7 are selected the buffer
                // becomes "2#7#".
                buffer.append(beer.pos.toString() + "#")
            }
        }
        // "14" is always appended, even when nothing is selected, so "2#7#" becomes "2#7#14". A
        // saved value is therefore never empty, and its last piece is the one the reading loop in
        // initData skips.
        buffer.append("14")
        SPUtils.getInstance().put("hsm", buffer.toString())
        finish()
    }
}
