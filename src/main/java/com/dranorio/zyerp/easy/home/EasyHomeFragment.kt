/*
 * Builds the easy-mode home screen: an image banner filled from a server reply, and a three-column
 * grid of feature tiles that open screens or switch pages of the host EasyMainActivity.
 * initEventAndData sets up the banner, the grid and the search button; initBanner also sends the
 * permission request, whose reply fills iurisdictiondata. onResume rebuilds the tile list every
 * time from the saved "hsm" preference string and passes it to the adapter that initList created.
 * Some tiles check iurisdictiondata before opening, so they show a no-permission toast until that
 * reply has arrived with code 1.
 */
package com.dranorio.zyerp.easy.home

import android.content.Context
import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoader
import com.dranorio.zyerp.R
import com.dranorio.zyerp.allversion.carhouse.PutCarAddActivity
import com.dranorio.zyerp.allversion.carhouse.listp.PutCarListActivity
import com.dranorio.zyerp.allversion.chart.ChartActivity
import com.dranorio.zyerp.allversion.ordesystem.OrdeSystemActivity
import com.dranorio.zyerp.allversion.sale.activity.SaleAddActivity
import com.dranorio.zyerp.allversion.user.FeedBackActivity
import com.dranorio.zyerp.base.BaseFragment
import com.dranorio.zyerp.easy.EasyMainActivity
import com.dranorio.zyerp.easy.home.activity.SaleSearchActivity
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PartsCheckActivity1
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PartsPutActivity1
import com.dranorio.zyerp.easy.warehouse.partsput2.activity.PartsStorageActivity1
import com.dranorio.zyerp.easy.warehouse.partsput2.out.PartsOutActivity1
import com.dranorio.zyerp.entrance.IntroActivity
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.Iurisdiction
import com.dranorio.zyerp.utils.IurisdictionBean
import com.dranorio.zyerp.utils.RxUtil
import kotlinx.android.synthetic.main.fragment_easy_home.*

class EasyHomeFragment : BaseFragment() {

    // Created in initList; initData uses it on every resume, so initList must run first or the
    // lateinit access throws.
    private lateinit var mEasyHomeAdapter: EasyHomeAdapter
    // Collects banner image paths from the reply; startBanner hands this list to the banner.
    private val mImages = ArrayList<String>()
    // Permission reply read by the gated tiles, always behind an isInitialized check.
    private lateinit var iurisdictiondata: IurisdictionBean


    override fun getLayout(): Int = R.layout.fragment_easy_home

    override fun initEventAndData() {
        initBanner()
        initList()
        search.setOnClickListener {
            startActivity(Intent(mContext, SaleSearchActivity::class.java))
        }
    }

    // Sends the permission request with an empty parameter map. On a non-1 code or a network
    // error, httpError is called and iurisdictiondata is left unset.
    private fun initConteol() {
        //权限控制
        val map = HashMap<String, String>()
        addSubscribe(RetrofitClient.getInstance().gService.partsIurisdiction(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({
                    // iurisdictiondata is assigned only when the reply has code 1. Until then, a
                    // gated tile is treated as not permitted.
                    if (it.code == 1) {
                        iurisdictiondata = it
                    } else {
                        httpError(it.code, it.msg)
                    }
                }) {
                    httpError()
                })
    }

    override fun lazyLoad() {

    }

    // The tile list is rebuilt on every resume, so a changed "hsm" value shows up when the user
    // returns to this fragment.
    override fun onResume() {
        super.onResume()
        initData()
    }

    // Builds all sixteen tiles, then keeps only those whose isSelect_type ends up true. Tiles
    // given false as the fourth argument start unselected. They can only become selected through
    // ids listed in "hsm".
    private fun initData() {
        val mEasyHomeListBeen = ArrayList<EasyHomeListBean>()
        mEasyHomeListBeen.add(EasyHomeListBean(1, R.mipmap.home_baobiao, "报表", false))
        mEasyHomeListBeen.add(EasyHomeListBean(2, R.mipmap.home_xinzenghetong, "合同新增"))
        mEasyHomeListBeen.add(EasyHomeListBean(3, R.mipmap.home_hetongchaxun, "合同查询"))
        mEasyHomeListBeen.add(EasyHomeListBean(4, R.mipmap.home_jihuachaxun, "计划查询", false))
        mEasyHomeListBeen.add(EasyHomeListBean(5, R.mipmap.home_jinduchaxun, "进度查询"))
        mEasyHomeListBeen.add(EasyHomeListBean(6, R.mipmap.home_clrk, "车辆入库", false))
        mEasyHomeListBeen.add(EasyHomeListBean(7, R.mipmap.home_clkc, "车辆库存"))
        mEasyHomeListBeen.add(EasyHomeListBean(8, R.mipmap.home_pjrk, "配件入库"))
        mEasyHomeListBeen.add(EasyHomeListBean(9, R.mipmap.home_pjck, "配件出库"))
        mEasyHomeListBeen.add(EasyHomeListBean(10, R.mipmap.home_pjpd, "配件盘点", false))
        mEasyHomeListBeen.add(EasyHomeListBean(11, R.mipmap.home_pjkc, "配件库存"))
        mEasyHomeListBeen.add(EasyHomeListBean(12, R.mipmap.home_kuaisurumen, "快速入门"))
        mEasyHomeListBeen.add(EasyHomeListBean(13, R.mipmap.home_yijianfankui, "意见反馈"))
        mEasyHomeListBeen.add(EasyHomeListBean(14, R.mipmap.gonggaochaxun, "公告查询", false))
        mEasyHomeListBeen.add(EasyHomeListBean(15, R.mipmap.dingdan, "接单系统", false))
        mEasyHomeListBeen.add(EasyHomeListBean(16, R.mipmap.point, ""))

        // An empty "hsm" means no saved selection, so only the tiles that start selected are kept.
        val hsm = SPUtils.getInstance().getString("hsm")
        if (hsm == "") {
            // Walks from the end so that removeAt does not shift elements that are still to be
            // visited.
            var index = mEasyHomeListBeen.size - 1
            while (index >= 0) {
                if (!mEasyHomeListBeen[index].isSelect_type) {
                    mEasyHomeListBeen.removeAt(index)
                }
                --index

            }

        } else {
            // Example: "1#4#10#" splits into "1", "4", "10" and a trailing "", and dropLastWhile
            // removes that trailing empty entry.
            val splitHsm = hsm.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


            val size = mEasyHomeListBeen.size

            for (i in 0 until size) {

                // Reads the entries before the last element of splitHsm. Each entry is parsed as
                // an int, so a non-numeric entry throws NumberFormatException. A match only turns
                // a tile on; it never turns one off.
                for (j in 0 until splitHsm.size - 1) {

                    if (mEasyHomeListBeen[i].pos == Integer.parseInt(splitHsm[j])) {
                        mEasyHomeListBeen[i].isSelect_type = true
                    }
                }

            }
            var index = mEasyHomeListBeen.size - 1
            while (index >= 0) {
                if (!mEasyHomeListBeen[index].isSelect_type) {
                    mEasyHomeListBeen.removeAt(index)
                }
                --index
            }

        }
        // Replaces the adapter's whole list rather than appending to it.
        mEasyHomeAdapter.setNewData(mEasyHomeListBeen)
    }

    private fun initList() {
        recycler.layoutManager = GridLayoutManager(mContext, 3)
        recycler.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL))
        recycler.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        mEasyHomeAdapter = EasyHomeAdapter(R.layout.items_easy_home, null)
        recycler.adapter = mEasyHomeAdapter
        // Dispatches on the tile's pos rather than on the adapter position. After filtering,
        // position 0 may hold any tile, for example tile 2 when tile 1 was removed.
        mEasyHomeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when ((mEasyHomeAdapter.data[position] as EasyHomeListBean).pos) {
                1 ->//报表
                {
                    // Both conditions must hold: the reply has arrived, and Iurisdiction grants
                    // the given path. Checking isInitialized first avoids reading the lateinit
                    // field before the request succeeds.
                    val iurisdiction = ::iurisdictiondata.isInitialized && Iurisdiction.iurisdiction(iurisdictiondata, "erp/apireport/alldayreport")
                    if (!iurisdiction) {
                        Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show()
                    } else {
                        startActivity(Intent(mContext, ChartActivity::class.java))
                    }
                }
                2 ->//合同新增
                {
                    val iurisdiction = ::iurisdictiondata.isInitialized && Iurisdiction.iurisdiction(iurisdictiondata, "erp/apisalespact/getNo")
                    if (!iurisdiction) {
                        Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show()
                    } else {
                        startActivity(Intent(mContext, SaleAddActivity::class.java))
                    }
                }
                3 ->//合同查询
                {
                    (activity as EasyMainActivity).setCurrentPager(1)
                }
                4 ->//计划查询
                {
                    (activity as EasyMainActivity).setCurrentPager(2)
                }
                // Same page as tile 4.
                5 ->//进度查询
                {
                    (activity as EasyMainActivity).setCurrentPager(2)
                }
                6 ->//车辆入库
                {
                    // Opens the vehicle entry screen with the extra "type" set to 1.
                    startActivity(Intent(mContext, PutCarAddActivity::class.java).putExtra("type", 1))
                }
                7 ->//车辆库存
                {
                    // Gated on the "erp/apisalespact" path, which is a different path from the one
                    // used by tile 2.
                    val iurisdiction = ::iurisdictiondata.isInitialized && Iurisdiction.iurisdiction(iurisdictiondata, "erp/apisalespact")
                    if (!iurisdiction) {
                        Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show()
                    } else {
                        startActivity(Intent(mContext, PutCarListActivity::class.java))
                    }
                }
                8 ->//配件入库
                {
                    startActivity(Intent(mContext, PartsPutActivity1::class.java))
                }
                9 ->//配件出库
                {
                    startActivity(Intent(mContext, PartsOutActivity1::class.java))
                }
                10 ->//配件盘点
                {
                    startActivity(Intent(mContext, PartsCheckActivity1::class.java))
                }
                11 ->//配件库存
                {
                    // Same gate pattern as tile 1, here on the parts-stock search path.
                    val iurisdiction = ::iurisdictiondata.isInitialized && Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsstock/search")
                    if (!iurisdiction) {
                        Toast.makeText(mActivity, "对不起您还没有权限", Toast.LENGTH_SHORT).show()
                    } else {
                        startActivity(Intent(mContext, PartsStorageActivity1::class.java))
                    }
                }
                12 ->//快速入门
                {
                    startActivity(Intent(mContext, IntroActivity::class.java))
                }
                13 ->//意见反馈
                {
                    startActivity(Intent(mContext, FeedBackActivity::class.java))
                }
                14 ->//公告
                {
                    startActivity(Intent(mContext, InquirieHomeActivity::class.java))
                }
                15 ->//接单系统
                {
                    startActivity(Intent(mContext, OrdeSystemActivity::class.java))
                }
                // Tile 16 has an empty label and opens the screen for choosing home tiles.
                16 ->//自定义
                {
                    startActivity(Intent(mContext, SelectHomeModelActivity::class.java))
                }
            }
        }
    }

    // Configures the banner style, loader, animation, two-second autoplay and indicator position
    // before the request starts. Success, error code and network failure all call startBanner, so
    // the banner starts even with no images.
    private fun initBanner() {
        banner.setBannerStyle(1)
        banner.setImageLoader(GlideImageLoader())
        banner.setBannerAnimation(Transformer.Default)
        banner.isAutoPlay(true)
        banner.setDelayTime(2000)
        banner.setIndicatorGravity(6)
        addSubscribe(RetrofitClient.getInstance().gService.getBanner("1")
                .compose(RxUtil.rxSchedulerHelper<BannerBean>())
                .subscribe({
                    hideProgress()
                    // Only the items of the first entry in data are added to mImages.
                    if (it.code == 1) {
                        for (item in 0 until it.data.get(0).items.size) {
                            val image = it.data.get(0).items.get(item).image
                            mImages.add(image)
                        }
                        startBanner()
                    } else {
                        httpError(it.code, it.msg)
                        startBanner()
                    }
                }, {
                    httpError()
                    startBanner()
                }))

        // Sends the permission request right after the banner request. Its reply may arrive before
        // or after the banner reply.
        initConteol()
    }

    // Passes the current mImages to the banner, then starts it.
    private fun startBanner() {
        banner.setImages(mImages)
        banner.start()
    }


    // Banner image loader that hands each path to Glide, centre-cropped into the banner's
    // ImageView.
    inner class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            Glide.with(context).load(path).centerCrop().into(imageView)

        }

    }
}
