/*
 * Gives each screen a shared lifecycle in which views are bound in onCreate and released in
 * onDestroy, while Rx subscriptions, one progress dialog and error toasts are managed here.
 * onDestroy disposes subscriptions and dismisses the dialog before unbinding views and removing
 * the activity from AppManager.
 */
package com.dranorio.zyerp.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.dranorio.zyerp.utils.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen: sets getLayout(), binds the views, then runs initEventAndData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    private Unbinder mUnbinder;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private ProgressDialog mProgress;

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Must follow setContentView, since binding finds views under the window's decor view and
        // throws when a required one is absent.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        AppManager.addActivity(this);
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        // Disposed before unbind so no late callback reaches a nulled view; after dispose, any
        // addSubscribe call disposes the new subscription at once.
        mDisposables.dispose();
        hideProgress();
        mUnbinder.unbind();
        AppManager.removeActivity(this);
        super.onDestroy();
    }

    protected void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    protected void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    protected void showProgress() {
        // Created on first use and then reused; it is not cancelable, so only hideProgress closes
        // it, and two showProgress calls need only one hideProgress.
        if (mProgress == null) {
            mProgress = new ProgressDialog(this);
            mProgress.setMessage("加载中...");
            mProgress.setCancelable(false);
        }
        mProgress.show();
    }

    protected void hideProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    protected void httpError() {
        httpError("网络连接失败，请稍后重试");
    }

    /**
     * code is ignored; only msg is shown.
     */
    protected void httpError(int code, String msg) {
        httpError(msg);
    }

    protected void httpError(String msg) {
        // Posted to the UI thread so callbacks on other threads can call it; on the UI thread it
        // runs at once.
        runOnUiThread(() -> {
            hideProgress();
            showMsg(msg);
        });
    }
}
