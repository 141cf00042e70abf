/*
 * Shows the consultation records of one client, chosen by the "ctid" extra, in a vertical list
 * with dividers. The top-bar add button opens ClientConsultAddActivity with the same ctid. Because
 * the list is fetched in onStart, it is fetched again when that screen closes and this one
 * returns.
 */
package com.dranorio.zyerp.allversion.client.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.client.adapter.ClientConsultListAdapter;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class ClientConsultActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private String mCtid;
    private ClientConsultListAdapter mClientConsultListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_client_consult;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        // ctid is read after the top bar is built; the add button's lambda reads mCtid only when
        // tapped, so it still gets this value.
        mCtid = getIntent().getStringExtra("ctid");
        initList();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, which relies on mCtid and the adapter having been set in
        // initEventAndData.
        initData();
    }

    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle("咨询记录");
        mTopbar.addRightImageButton(R.drawable.ic_add_24dp, R.id.add)
                .setOnClickListener(view -> startActivity(new Intent(mContext, ClientConsultAddActivity.class).putExtra("ctid", mCtid)));
    }


    private void initList() {
        //设置布局管理器
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        //添加分割线
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        //实例化适配器
        mClientConsultListAdapter = new ClientConsultListAdapter(R.layout.item_client_consult_list, null);
        //设置适配器
        mRecycler.setAdapter(mClientConsultListAdapter);

    }


    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("ctid", mCtid);
        addSubscribe(RetrofitClient.getInstance().gService.consultList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(clientConsultBean -> {
                    int code = clientConsultBean.getCode();
                    if (code == 1) {
                        // On code 1, replaces the whole list with the response's record list.
                        mClientConsultListAdapter.setNewData(clientConsultBean.getData().getRecord());
                    } else {
                        httpError(code, clientConsultBean.getMsg());
                    }
                }, throwable -> {
                    // A failed request shows the generic error, and the throwable is logged.
                    httpError();
                    LogUtils.e(throwable);
                }));
    }
}
