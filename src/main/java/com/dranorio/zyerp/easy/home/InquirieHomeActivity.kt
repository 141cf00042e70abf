package com.dranorio.zyerp.easy.home

import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.BaseActivity
import kotlinx.android.synthetic.main.activity_inquirie_home.*

/**
 * 公告查询: home tile 14 starts it with no extras; the code gives it no request, so it shows its
 * title bar and an empty notice.
 */
class InquirieHomeActivity : BaseActivity() {
    override fun getLayout(): Int = R.layout.activity_inquirie_home

    override fun initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("公告查询")
    }
}
