/*
 * Last step of the region picker. It lists the child regions of the id passed in by
 * CitySecondActivity. Tapping one hands its name back as "third" with RESULT_OK and closes at
 * once, and no further screen is opened.
 */
package com.dranorio.zyerp.allversion.cityselect.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.cityselect.adapter.CityHalfAdapter;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class CityThirdActivity extends BaseActivity {
    @BindView(R.id.left)
    View left;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CityHalfAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_city_third;
    }

    @Override
    protected void initEventAndData() {
        initList();
        getCity();
    }

    @OnClick({R.id.left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                overridePendingTransition(0, R.anim.right_out);
                break;
        }
    }

    private void getCity() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // pid is the id of the second-level region tapped in CitySecondActivity.
        params.put("pid",getIntent().getStringExtra("id"));
        params.put("cid","");
        addSubscribe(RetrofitClient.getInstance().gService.getCity(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((cityInfo -> {
                    hideProgress();
                    if (cityInfo.getCode() == 1) {
                        mAdapter.setNewData(cityInfo.getData());
                    } else {
                        httpError(cityInfo.getCode(), cityInfo.getMsg());
                    }
                }), throwable -> httpError()));
    }

    private void initList() {
        if (mAdapter == null) {
            mAdapter = new CityHalfAdapter(R.layout.item_city_select, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.city_item:
                    // The picked name goes back alone, and CitySecondActivity adds its own name in
                    // front of it.
                    String third = mAdapter.getData().get(position).getName();
                    Intent intent = new Intent();
                    intent.putExtra("third", third);
                    setResult(RESULT_OK, intent);
                    finish();
                    // Set after finish so that the closing screen slides out to the right.
                    overridePendingTransition(0, R.anim.right_out);
                    break;
            }
        });
    }
}
