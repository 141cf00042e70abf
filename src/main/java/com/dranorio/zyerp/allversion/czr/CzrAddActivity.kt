/*
 * Serves one form in two modes, chosen by whether the launching intent carries an "id" extra. With
 * an id, the form is prefilled from the "name" and "phone" extras, and the top-bar button sends
 * czrEdit with that id. Without one, the form starts empty and the button sends czrAdd. Both paths
 * check that name and phone are non-empty. Both then build a map with the stored company id, the
 * entered fields and type "1", and register the request through addSubscribe. A response code of 1
 * shows the server message and closes the screen; other codes and transport errors go to
 * httpError.
 */
package com.dranorio.zyerp.allversion.czr

import android.widget.EditText

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.qmuiteam.qmui.widget.QMUITopBar
import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.RxUtil

class CzrAddActivity : BaseActivity() {
    override fun getLayout(): Int = R.layout.activity_czr_add

    override fun initEventAndData() {
        // The mode is fixed once at startup. Only null selects add mode, so an empty-string id
        // still opens edit mode.
        if (intent.getStringExtra("id") != null) {
            initTop666()
        } else {
            initTop()
        }
    }

    private fun initTop666() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("编辑领料人")
        // The text button is registered under R.id.add in both modes; only its label and handler
        // differ.
        findViewById<QMUITopBar>(R.id.topbar).addRightTextButton("保存", R.id.add).setOnClickListener { save2() }

        findViewById<EditText>(R.id.name).setText(intent.getStringExtra("name"))
        findViewById<EditText>(R.id.phone).setText(intent.getStringExtra("phone"))

    }

    private fun save2() {

        val name = findViewById<EditText>(R.id.name).text.toString()
        val phone = findViewById<EditText>(R.id.phone).text.toString()
        // StringUtils.isEmpty is true only for null or zero-length text, so a name made of spaces
        // passes this check.
        if (StringUtils.isEmpty(name)) {
            showMsg("请输入领料人姓名")
            return
        }
        if (StringUtils.isEmpty(phone)) {
            showMsg("请输入领料人电话")
            return
        }

        val map = java.util.HashMap<String, String?>()
        // The company id is read as an int and sent as its decimal string, e.g. 12 becomes "12".
        map["companyid"] = "${SPUtils.getInstance().getInt("companyId")}"
        map["name"] = name
        map["phone"] = phone
        map["type"] = "1"
        // This id, passed through as a string from the intent, is the only field that differs from
        // the add request and tells czrEdit which record to change.
        map["id"] = intent.getStringExtra("id")
        addSubscribe(RetrofitClient.getInstance().gService.czrEdit(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({ unifiedBean ->
                    if (unifiedBean.code == 1) {
                        // Code 1 is the only success value. The server message is shown before
                        // finish() closes the form.
                        showMsg(unifiedBean.msg)
                        finish()
                    } else {
                        // Any other code is handed, with the server's message, to the shared
                        // handler in BaseActivity.
                        httpError(unifiedBean.code, unifiedBean.msg)
                    }
                }, { throwable ->
                    httpError()
                    // The generic handler runs first, then the throwable is logged.
                    LogUtils.e(throwable)
                }))

    }

    private fun initTop() {
        findViewById<QMUITopBar>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBar>(R.id.topbar).setTitle("添加领料人")
        findViewById<QMUITopBar>(R.id.topbar).addRightTextButton("添加", R.id.add).setOnClickListener { save() }
    }

    /**
     * Same validation and map as save2 but without "id", so the request goes to czrAdd instead.
     */
    private fun save() {
        val name = findViewById<EditText>(R.id.name).text.toString()
        val phone = findViewById<EditText>(R.id.phone).text.toString()
        if (StringUtils.isEmpty(name)) {
            showMsg("请输入领料人姓名")
            return
        }
        if (StringUtils.isEmpty(phone)) {
            showMsg("请输入领料人电话")
            return
        }

        val map = java.util.HashMap<String, String?>()
        map["companyid"] = "${SPUtils.getInstance().getInt("companyId")}"
        map["name"] = name
        map["phone"] = phone
        map["type"] = "1"
        addSubscribe(RetrofitClient.getInstance().gService.czrAdd(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({ unifiedBean ->
                    if (unifiedBean.code == 1) {
                        showMsg(unifiedBean.msg)
                        finish()
                    } else {
                        httpError(unifiedBean.code, unifiedBean.msg)
                    }
                }, { throwable ->
                    httpError()
                    LogUtils.e(throwable)
                }))

    }
}
