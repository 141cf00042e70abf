/*
 * Gives each page a shared lifecycle in which views are bound each time the view is created, Rx
 * subscriptions and a progress dialog are held here, and lazyLoad is driven by two flags.
 * mPrepared says the view exists and isVisible records the last visibility hint; lazyLoad runs
 * only when both are true, and whichever becomes true second triggers it.
 */
package com.dranorio.zyerp.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every page: inflates getLayout(), binds the views, runs initEventAndData() once the view
 * exists and lazyLoad() each time the page becomes visible.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected boolean isVisible;
    /**
     * True only between onViewCreated and onDestroyView, so a visibility hint while no view exists
     * never calls lazyLoad on unbound fields.
     */
    private boolean mPrepared;
    private Unbinder mUnbinder;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private ProgressDialog mProgress;

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Requires an Activity as the host context; any other Context type throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
        // Set after initEventAndData so lazyLoad never runs before setup. For example, a page
        // hinted visible before its view exists gets lazyLoad here, while one hinted later gets it
        // in setUserVisibleHint.
        mPrepared = true;
        if (isVisible) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Runs on every true hint once prepared, so swiping away and back reloads each time.
        if (isVisibleToUser && mPrepared) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        mPrepared = false;
        // clear, not dispose, so the same composite still accepts subscriptions when the view is
        // created again.
        mDisposables.clear();
        hideProgress();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected void addSubscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    protected void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    protected void showProgress() {
        if (mProgress == null) {
            mProgress = new ProgressDialog(mActivity);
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
        httpError(0, "网络连接失败，请稍后重试");
    }

    protected void httpError(int code, String msg) {
        // Uses mActivity from onAttach, so the fragment must be attached; code is ignored, and
        // httpError() passes 0.
        mActivity.runOnUiThread(() -> {
            hideProgress();
            showMsg(msg);
        });
    }
}
