/*
 * Shows the process entries of the sale already loaded by the host SaleSearchDetailActivity as a
 * vertical list with dividers. initEventAndData first builds the adapter with initList, then reads
 * parent.saleDetail and hands its process list to the adapter. Tapping an item's image parses that
 * item's more text as image JSON and opens ShowImageActivity on the first image's full URL.
 */
package com.dranorio.zyerp.easy.home.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.home.activity.SaleSearchDetailActivity;
import com.dranorio.zyerp.easy.home.adapter.SaleScheduleAdapter;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.List;

public class SaleScheduleFragment extends BaseFragment {
    @BindView(R.id.add_data)
    QMUIRoundButton addData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created once in initList with null data; a later initList call only refreshes it.
     */
    private SaleScheduleAdapter mAdapter;
    /**
     * Host activity, cast from getActivity(); the fragment must be attached to a
     * SaleSearchDetailActivity whose saleDetail, its data and its process list are already
     * non-null, or initEventAndData throws.
     */
    private SaleSearchDetailActivity parent;

    @Override
    protected int getLayout() {
        return R.layout.fragment_sale_schedule;
    }

    @Override
    protected void initEventAndData() {
        initList();
        parent = (SaleSearchDetailActivity) getActivity();
        // The list is filled only when the process list is non-empty. Otherwise the adapter keeps
        // its null data.
        if (parent.saleDetail.getData().getProcess().size() != 0) {
            mAdapter.setNewData(parent.saleDetail.getData().getProcess());
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.add_data)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_data:

                break;
        }
    }

    /**
     * Builds the recycler only on the first call; every call registers the child-click listener
     * again, replacing the previous one.
     */
    private void initList() {
        if (mAdapter == null) {
            mAdapter = new SaleScheduleAdapter(R.layout.items_sale_schedule, null);
            recycler.setAdapter(mAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        // Wraps the raw more text as the value of a data field so it can parse
                        // into ImageUrlBean; a JSON array held in more becomes the data list, and
                        // only its first entry's url is shown.
                        String imgdata = "{\"data\":" + mAdapter.getData().get(position).getMore() + "}";
                        try {
                            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                            List<String> strings = new ArrayList<>();
                            strings.add(Constants.BASEURL_IMAGE + ((ImageUrlBean.DataBean) imageUrlBean.getData().get(0)).getUrl());
                            Intent intent = ShowImageActivity.newInstance(mContext, strings, 0);
                            startActivity(intent);
                        } catch (Exception e) {
                            showMsg("暂无图片");
                        }


                        break;
                }
            }
        });
    }
}
