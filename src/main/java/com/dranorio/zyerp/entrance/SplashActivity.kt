/*
 * Runs the app's launch screen: it makes sure storage permissions are held, waits 1.5 seconds,
 * asks the server for init data, then opens the next screen. Control goes from initEventAndData,
 * either directly or through the permission callbacks, to appInit, then to startMainActivity and
 * jump. Init values are written into shared Constants fields that other screens read. A server
 * error code or a failed request still leads to navigation, so the launch screen does not stay
 * open.
 */
package com.dranorio.zyerp.entrance

import android.Manifest
import android.content.Intent
import android.os.Handler
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dranorio.zyerp.R
import com.dranorio.zyerp.allversion.set.model.InitInfo
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.base.Constants
import com.dranorio.zyerp.easy.EasyMainActivity
import com.dranorio.zyerp.entrance.login.activity.LoginActivity
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.RxUtil
import io.reactivex.functions.Consumer
import pub.devrel.easypermissions.EasyPermissions

class SplashActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    override fun getLayout() = R.layout.activity_splash

    override fun initEventAndData() {
        QMUIStatusBarHelper.translucent(mContext) //设置透明状态栏

        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // The 1500 ms delay keeps the splash visible before init starts.
            Handler().postDelayed({ appInit() }, 1500)
        } else {
            EasyPermissions.requestPermissions(
                    mContext, "维持App正常运行需要存储权限", 101, *perms
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        Handler().postDelayed({ appInit() }, 1500)
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        // Refusing the permissions closes the launch screen, and no init request is sent.
        finish()
        showMsg("程序已退出，没有权限可能会导致程序异常崩溃！")
    }

    private fun appInit() {
        val map = HashMap<String, String>()
        // Sends the installed version name as lastloginversion.
        map["lastloginversion"] = AppUtils.getAppVersionName()
        val subscribe = RetrofitClient.getInstance().gService.getInit(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        Consumer<InitInfo> { initInfo ->
                            if (initInfo.code == 1) {
                                // Constants are only updated when code is 1; otherwise they keep
                                // their earlier values.
                                Constants.BASEURL_IMAGE = initInfo.data.upload_path //本地存储图片地址获取
                                Constants.SERVICE_PHONE = initInfo.data.service_phone //客服电话获取
                                Constants.TERMS_OF_SERVICE_URL = initInfo.data.terms_of_service_url //登录注册协议看那个

                                startMainActivity()
                            } else {
                                // A non-1 code shows the server message but still navigates.
                                httpError(initInfo.code, initInfo.msg)
                                startMainActivity()
                            }
                        },
                        Consumer<Throwable> { throwable: Throwable? ->
                            httpError()
                            startMainActivity()
                        })
        // Passes the subscription to the base class's addSubscribe.
        addSubscribe(subscribe)
    }

    /** 跳转MainActivity */
    private fun startMainActivity() {
        // A token that is missing or empty reads as "" and goes to route 0.
        if (SPUtils.getInstance().getString("token", "") == "") {
            jump(0)
        } else {
            // With a token, tyyx true still goes to route 0; only tyyx false opens the main
            // screen.
            if (SPUtils.getInstance().getBoolean("tyyx", false)) {
                jump(0)
            } else {
                jump(1)
            }
        }
    }

    private fun jump(i: Int) {
        when (i) {
            0 -> {
                // When intro was never stored it defaults to true, so IntroActivity is shown.
                if (SPUtils.getInstance().getBoolean("intro", true))
                    startActivity(Intent(mContext, IntroActivity::class.java))
                else
                    startActivity(Intent(mContext, LoginActivity::class.java))
            }
            1 -> startActivity(Intent(mContext, EasyMainActivity::class.java))
        }
        // Finishing here keeps Back from returning to the launch screen.
        finish()
    }
}
