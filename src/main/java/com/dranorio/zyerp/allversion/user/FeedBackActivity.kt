/*
 * Feedback screen whose top bar has a back button, a title and a submit button. Submit sends the
 * company id, the contact text and the remark to userFeedBack. When the response code is 1, it
 * shows the message and closes the screen. Any other code goes to httpError with the code and
 * message.
 */
package com.dranorio.zyerp.allversion.user

import com.blankj.utilcode.util.SPUtils
import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.retrofit.UnifiedBean
import com.dranorio.zyerp.utils.RxUtil
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_feed_back.*
import java.util.HashMap

class FeedBackActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_feed_back

    override fun initEventAndData() {
        initTopBar()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("意见反馈")
        topbar.addRightTextButton("提交", R.id.add).setOnClickListener { commit() }
    }

    private fun commit() {
        val map = HashMap<String, String>()
        // Each "" + makes the value a String, because the map only holds String values.
        map["companyid"] = "" + SPUtils.getInstance().getInt("companyId")
        map["contacts"] = "" + phone.text.toString()
        map["remark"] = "" + et_note.text.toString()
        addSubscribe(
            RetrofitClient.getInstance()
                .gService.userFeedBack(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer<UnifiedBean> {
                    if (it.code == 1) {
                        showMsg(it.msg)
                        hideProgress()
                        finish()
                    } else {
                        httpError(it.code, it.msg)
                    }
                }, Consumer<Throwable> {
                    // This branch handles a thrown error rather than a server response, so there
                    // is no code or message to pass on.
                    httpError()
                })
        )
    }
}
