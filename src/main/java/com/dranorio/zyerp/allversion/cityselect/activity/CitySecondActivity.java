/*
 * Second step of the region picker. It lists the child regions of the id that CityActivity passed
 * in. Tapping a child stores its name in second and opens CityThirdActivity with the child id
 * under request code 1. When that returns RESULT_OK with "third", this screen hands back "second"
 * as the two names joined by a comma and closes with a slide-out to the right.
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

public class CitySecondActivity extends BaseActivity {
    @BindView(R.id.left)
    View left;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CityHalfAdapter mAdapter;
    /**
     * Name of the tapped region, kept until CityThirdActivity returns.
     */
    private String second;

    @Override
    protected int getLayout() {
        return R.layout.activity_city_second;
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
                // Set after finish so that the closing screen slides out to the right.
                overridePendingTransition(0, R.anim.right_out);
                break;
        }
    }

    private void getCity() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // The parent id comes from the caller's "id" extra, and cid is sent empty.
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
        }else mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.city_item:
                    second = mAdapter.getData().get(position).getName();
                    // The tapped child's id becomes the parent id for the third level.
                    startActivityForResult(new Intent(mContext, CityThirdActivity.class).putExtra("id", mAdapter.getData().get(position).getId()+""), 1);
                    overridePendingTransition(R.anim.right_in, 0);
                    break;
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String third = data.getStringExtra("third");
                    Intent intent = new Intent();
                    // For example, B here and C from the third level give "B,C", which
                    // CityActivity then prefixes with its own name.
                    intent.putExtra("second", second + "," + third);
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, R.anim.right_out);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
