/*
 * Splits a support Fragment's setup into five abstract hooks run in a fixed order. onCreateView
 * calls initVariable, then initViews for the root view, then initListener, and returns that view.
 * onActivityCreated later runs initView and then loaderData.
 */
package com.dranorio.zyerp.allversion.material;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Fragment_Base extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initVariable();
        // initViews has to return the root view; initListener runs after it, so listeners can be
        // attached to views it built.
        View view = initViews(inflater, container, savedInstanceState);
        initListener();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super runs first, then widget setup before data loading, so loaderData runs after
        // initView.
        super.onActivityCreated(savedInstanceState);
        initView();
        loaderData();
    }

    /**
     * 初始化变量
     */
    protected abstract void initVariable();

    /**
     * 初始化布局
     */
    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    protected abstract void loaderData();
}
