/*
 * First step of a three-level region picker. getCity loads the top-level regions (pid 0, cid 0,
 * city_level 1). setLetter sorts them and maps each letter to its first list position so the side
 * letter bar can scroll the list. Tapping a region stores its name in first and opens
 * CitySecondActivity with the region id under request code 1. When that screen returns RESULT_OK,
 * this one hands back "address" as first joined with the returned names, then finishes.
 */
package com.dranorio.zyerp.allversion.cityselect.activity;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.cityselect.adapter.CityAdapter;
import com.dranorio.zyerp.allversion.cityselect.model.CityInfo;
import com.dranorio.zyerp.allversion.cityselect.model.DistrictComparator;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.LetterListView;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CityActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.home_title_rl)
    RelativeLayout homeTitleRl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.letter)
    LetterListView letter;
    private CityAdapter mAdapter;
    /**
     * Name of the tapped top-level region, kept until the lower levels return their result.
     */
    private String first;
    /**
     * Maps a letter to the first list position that has that letter, and is filled in setLetter
     * after sorting.
     */
    private HashMap<String, Integer> alphaIndexer = new HashMap<>();
    DistrictComparator comparator = new DistrictComparator();
    @Override
    protected int getLayout() {
        return R.layout.activity_city;
    }

    @Override
    protected void initEventAndData() {
        titleTv.setText("选择城市");
        initList();
        getCity();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void getCity() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("pid", "0");
        params.put("cid","0");
        params.put("city_level","1");
        addSubscribe(RetrofitClient.getInstance().gService.getCity(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((cityInfo -> {
                    hideProgress();
                    if (cityInfo.getCode() == 1) {
                        mAdapter.setNewData(cityInfo.getData());
                        setLetter(cityInfo);
                    } else {
                        httpError(cityInfo.getCode(), cityInfo.getMsg());
                    }
                }), throwable -> httpError()));
    }

    private void setLetter(CityInfo cityInfo) {
        // The map records positions in sorted order, so it is right only if the sort puts equal
        // letters next to each other.
        Collections.sort(cityInfo.getData(), comparator);
        String name;
        for (int i = 0; i < cityInfo.getData().size(); i++) {
            name = cityInfo.getData().get(i).getLetter();
            // Each letter maps to its first position. For example, letters A, A, B give A→0 and B→2.
            if (!alphaIndexer.containsKey(name)) alphaIndexer.put(name, i);
        }
        mAdapter.setBean(cityInfo);
        letter.setOnTouchingLetterChangedListener(s -> {
            // "#" jumps to the top, and a letter with no regions leaves the list where it is.
            if ("#".equals(s)) {
                recycler.scrollToPosition(0);
            } else {
                Integer integer = alphaIndexer.get(s);
                if (alphaIndexer.get(s) != null)
                    recycler.scrollToPosition(integer);
            }
        });
    }

    private void initList() {
        // The adapter is built only on the first call, and later calls just refresh it. The click
        // listener below is set again either way.
        if (mAdapter == null) {
            mAdapter = new CityAdapter(R.layout.listitem_city, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else
            mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.city_item:
                    first = mAdapter.getData().get(position).getName();
                    // The id is sent as a string extra "id", which CitySecondActivity sends to the
                    // server as pid.
                    startActivityForResult(new Intent(mContext, CitySecondActivity.class).putExtra("id", mAdapter.getData().get(position).getId() + ""), 1);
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
                    // "second" already holds the second and third names joined, so picking A, then
                    // B, then C gives the address "A,B,C".
                    String second = data.getStringExtra("second");
                    Intent intent = new Intent();
                    intent.putExtra("address", first + "," + second);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
