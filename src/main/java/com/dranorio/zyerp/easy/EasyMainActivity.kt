/*
 * Builds the bottom-tab main screen after first requesting the user's data, choosing a five- or
 * four-page layout from the is_sale flag in that response. The chosen branch adds matching tabs to
 * the tab bar, fills mPages with one fragment per Pager key and wires the adapter into the
 * ViewPager. The adapter later turns a position into a Pager key through the same flag. Nothing is
 * shown in the pager until the request succeeds, and mPagerAdapter and mPages stay unset until
 * then. Leaving takes a second back press within two seconds, and activity results are forwarded
 * to the sale and MY pages.
 */
package com.dranorio.zyerp.easy

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat

import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.dranorio.zyerp.R
import com.dranorio.zyerp.allversion.sale.SaleFragment
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.easy.home.EasyHomeFragment
import com.dranorio.zyerp.easy.my.EasyMyFragment
import com.dranorio.zyerp.easy.produce.EasyProduceFragment
import com.dranorio.zyerp.easy.warehouse.EasyWarehouseFragment
import com.dranorio.zyerp.entrance.UserDataBean
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.RxUtil

import kotlinx.android.synthetic.main.activity_easy_main.*

import java.util.HashMap

class EasyMainActivity : BaseActivity() {
    /**
     * Time of the last back press that showed the exit prompt; starting at 0 makes the first press
     * always prompt.
     */
    private var exitTime: Long = 0
    /**
     * One fragment per Pager key; its size, 5 or 4, is the adapter's page count.
     */
    private lateinit var mPages: HashMap<Pager, Fragment>
    /**
     * The successful user-data response, kept so the adapter can re-read is_sale whenever the
     * pager asks for a page.
     */
    private lateinit var daster: UserDataBean
    private lateinit var mPagerAdapter: MyFragPagerAdapter

    override fun getLayout(): Int = R.layout.activity_easy_main

    override fun initEventAndData() {
        initConteol()
    }

    /**
     * 识别销售权限
     */
    private fun initConteol() {
        // Tabs and pages are built only inside the success callback, so the screen stays empty
        // until the response arrives.
        addSubscribe(RetrofitClient.getInstance().gService.userData
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({
                    if (it.code == 1) {
                        // Must be stored before initPagers or initPagers2 runs, because the
                        // adapter's getItem reads daster.data once the pager asks for pages.
                        daster = it
                        val data = it.data
                        // An is_sale of "1" drops the WAREHOUSE page, giving four tabs and pages;
                        // any other value gives all five.
                        if ("1" == data.is_sale) {
                            initTabs2()
                            initPagers2()
                            // 设置状态栏半透明
                            QMUIStatusBarHelper.translucent(mContext)
                        } else {
                            initTabs()
                            initPagers()
                            // 设置状态栏半透明
                            QMUIStatusBarHelper.translucent(mContext)
                        }



                    } else {
                        // A code other than 1 builds no tabs or pages and passes the code and
                        // message to httpError.
                        httpError(it.code, it.msg)
                    }
                }, {
                    // A failed request also builds nothing and calls httpError with no arguments.
                    httpError()
                }))
    }

    /**
     * Five-tab bar; the order home, sale, produce, warehouse, my must line up with positions 0 to
     * 4 of getPagerFromPositon.
     */
    private fun initTabs() {
        //初始化tabs颜色
        val normalColor = QMUIResHelper.getAttrColor(mContext, R.attr.qmui_config_color_gray_6)
        val selectColor = QMUIResHelper.getAttrColor(mContext, R.attr.qmui_config_color_blue)
        //默认正常的tab文字颜色
        tabs.setDefaultNormalColor(normalColor)
        //默认选中的tab文字颜色
        tabs.setDefaultSelectedColor(selectColor)

        // Each Tab takes the _g drawable as its normal icon and the _b drawable as its selected
        // icon, followed by its label.
        val home = QMUITabSegment.Tab(
                ContextCompat.getDrawable(mContext, R.mipmap.b_home_g),
                ContextCompat.getDrawable(mContext, R.mipmap.b_home_b),
                "首页", false)
        val scale = QMUITabSegment.Tab(
                ContextCompat.getDrawable(mContext, R.mipmap.b_sale_g),
                ContextCompat.getDrawable(mContext, R.mipmap.b_sale_b),
                "销售", false)
        val produce = QMUITabSegment.Tab(
                ContextCompat.getDrawable(mContext, R.mipmap.b_product_g),
                ContextCompat.getDrawable(mContext, R.mipmap.b_product_b),
                "生产", false)
        val warehouse = QMUITabSegment.Tab(
                ContextCompat.getDrawable(mContext, R.mipmap.b_warehouse_g),
                ContextCompat.getDrawable(mContext, R.mipmap.b_warehouse_b),
                "仓存", false)
        val my = QMUITabSegment.Tab(
                ContextCompat.getDrawable(mContext, R.mipmap.b_me_g),
                ContextCompat.getDrawable(mContext, R.mipmap.b_me_b),
                "我的", false)
        // Every tab gets its own text colors, gray4 when not selected and colorPrimary when
        // selected.
        home.setTextColor(resources.getColor(R.color.gray4), resources.getColor(R.color.colorPrimary))
        scale.setTextColor(resources.getColor(R.color.gray4), resources.getColor(R.color.colorPrimary))
        produce.setTextColor(resources.getColor(R.color.gray4), resources.getColor(R.color.colorPrimary))
        warehouse.setTextColor(resources.getColor(R.color.gray4), resources.getColor(R.color.colorPrimary))
        my.setTextColor(resources.getColor(R.color.gray4), resources.getColor(R.color.colorPrimary))
        tabs.addTab(home)
                .addTab(scale)
                .addTab(produce)
                .addTab(warehouse)
                .addTab(my)
    }

    /**
     * Four-tab variant without warehouse; its order must match getPagerFromPositon2, where MY is
     * position 3.
     */
    private fun initTabs2() {
        //初始化tabs颜色
        val normalColor = QMUIResHelper.getAttrColor(mContext, R.attr.qmui_config_color_gray_6)
        val selectColor = QMUIResHelper.getAttrColor(mContext, R.attr.qmui_config_color_blue)
        //默认正常的tab文字颜色
        tabs.setDefaultNormalColor(normalColor)
        //默认选中的tab文字颜色
        tabs.setDefaultSelectedColor(selectColor)

        val home = QMUITabSegment.Tab(
                ContextCompat.getDrawable(mContext, R.mipmap.b_home_g),
                ContextCompat.getDrawable(mContext, R.mipmap.b_home_b),
                "首页", false)
        val scale = QMUITabSegment.Tab(
                ContextCompat.getDrawable(mContext, R.mipmap.b_sale_g),
                ContextCompat.getDrawable(mContext, R.mipmap.b_sale_b),
                "销售", false)
        val produce = QMUITabSegment.Tab(
                ContextCompat.getDrawable(mContext, R.mipmap.b_product_g),
                ContextCompat.getDrawable(mContext, R.mipmap.b_product_b),
                "生产", false)
        val my = QMUITabSegment.Tab(
                ContextCompat.getDrawable(mContext, R.mipmap.b_me_g),
                ContextCompat.getDrawable(mContext, R.mipmap.b_me_b),
                "我的", false)
        home.setTextColor(resources.getColor(R.color.gray4), resources.getColor(R.color.colorPrimary))
        scale.setTextColor(resources.getColor(R.color.gray4), resources.getColor(R.color.colorPrimary))
        produce.setTextColor(resources.getColor(R.color.gray4), resources.getColor(R.color.colorPrimary))
        my.setTextColor(resources.getColor(R.color.gray4), resources.getColor(R.color.colorPrimary))
        tabs.addTab(home)
                .addTab(scale)
                .addTab(produce)
                .addTab(my)
    }

    /**
     * Adapter over the shared mPages map; the fragments are created up front by initPagers or
     * initPagers2 and are only looked up here.
     */
    private inner class MyFragPagerAdapter(fm: FragmentManager, private val pagers: HashMap<Pager, Fragment>) : FragmentPagerAdapter(fm) {

        /**
         * Must follow the same is_sale split as initConteol: "1" uses the four-page order without
         * WAREHOUSE, any other value the five-page order. The HashMap has no order of its own,
         * so a page's position comes only from these mappings.
         */
        override fun getItem(position: Int): Fragment? {
            val data = daster.data
            if ("1" != data.is_sale) {
                return pagers[Pager.getPagerFromPositon(position)]
            } else {
                return pagers[Pager.getPagerFromPositon2(position)]
            }
        }

        override fun getCount(): Int {
            // Gives 5 in the five-page layout and 4 in the four-page one, matching the range each
            // position mapping covers.
            return pagers.size
        }
    }

    /**
     * Builds the four pages; a limit of 4 is at least the number of other pages, so the ViewPager
     * keeps every page alive once created.
     */
    private fun initPagers2() {
        mPages = HashMap()
        mPages[Pager.HOME] = EasyHomeFragment()
        mPages[Pager.SCALE] = SaleFragment()
        mPages[Pager.PRODUCE] = EasyProduceFragment()
        mPages[Pager.MY] = EasyMyFragment()
        mPagerAdapter = MyFragPagerAdapter(supportFragmentManager, mPages)
        pager.offscreenPageLimit = 4
        pager.adapter = mPagerAdapter

        // Links the tab bar and pager so that choosing a tab switches the page and swiping selects
        // the tab; the tabs already exist because initTabs2 runs first.
        tabs.setupWithViewPager(pager, false)
    }

    /**
     * Same as initPagers2 plus the WAREHOUSE page, with a limit of 5 so that all five stay loaded.
     */
    private fun initPagers() {
        mPages = HashMap()
        mPages[Pager.HOME] = EasyHomeFragment()
        mPages[Pager.SCALE] = SaleFragment()
        mPages[Pager.PRODUCE] = EasyProduceFragment()
        mPages[Pager.WAREHOUSE] = EasyWarehouseFragment()
        mPages[Pager.MY] = EasyMyFragment()
        mPagerAdapter = MyFragPagerAdapter(supportFragmentManager, mPages)
        pager.offscreenPageLimit = 5
        pager.adapter = mPagerAdapter

        tabs.setupWithViewPager(pager, false)

    }

    /**
     * 设置当前页
     */
    fun setCurrentPager(item: Int) {
        // Switches page by position, so callers must use the position order of the active layout:
        // MY is 4 in the five-page layout but 3 in the four-page one.
        pager.currentItem = item
    }

    /**
     * Keys for mPages; the two companion mappings turn a pager position into a key for the
     * five-page and the four-page layout.
     */
    enum class Pager {
        HOME, SCALE, PRODUCE, WAREHOUSE, MY;

        companion object {
            fun getPagerFromPositon(position: Int): Pager {
                when (position) {
                    0 -> return HOME
                    1 -> return SCALE
                    2 -> return PRODUCE
                    3 -> return WAREHOUSE
                    4 -> return MY

                }
                // Any position outside 0 to 4 falls back to HOME, so 7 gives HOME.
                return HOME
            }

            fun getPagerFromPositon2(position: Int): Pager {
                when (position) {
                    0 -> return HOME
                    1 -> return SCALE
                    2 -> return PRODUCE
                    3 -> return MY
                }
                // Positions beyond 3 fall back to HOME, so 4, which is WAREHOUSE in the five-page
                // mapping, gives HOME here.
                return HOME
            }
        }
    }

    /**
     * 双击退出应用
     */
    override fun onBackPressed() {
        // A press at 10000 ms with exitTime 0 shows the prompt and sets exitTime to 10000; a press
        // at 11500 ms differs by 1500, not more than 2000, so the activity closes normally.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showMsg("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //将结果转发给Fragment
        val item = mPagerAdapter.getItem(1)
        // Position 1 is SCALE in both mappings, so this reaches the SaleFragment whichever layout
        // is active.
        item!!.onActivityResult(requestCode, resultCode, data)
        // The MY page, in both the five- and the four-page layout.
        val item1 = mPages[Pager.MY]
        item1!!.onActivityResult(requestCode, resultCode, data)

    }

}
