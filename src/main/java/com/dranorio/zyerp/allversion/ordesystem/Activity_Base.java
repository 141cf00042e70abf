/*
 * Runs the startup steps of every subclass activity in a fixed order after the platform's
 * onCreate: first variables, then views with the saved state, then listeners, then data.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class Activity_Base extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initViews(savedInstanceState);
        initListener();
        initData();
    }

    /**
     * 初始化变量
     */
    protected void initVariable() {

    }
    /**
     * 初始化布局以及View控件
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
