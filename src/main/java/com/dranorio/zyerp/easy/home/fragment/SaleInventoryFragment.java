/*
 * Shows the stock records of the sale held by the parent SaleSearchDetailActivity as a list of
 * rows that can each be expanded. initEventAndData builds the adapter first, then reads the
 * parent's carstock list and hands it to the adapter only if it has entries. Tapping a row's head,
 * a click target registered by SaleInventoryAdapter, toggles that row's detail section and arrow
 * icon. The add button opens PutCarAddActivity for this sale.
 */
package com.dranorio.zyerp.easy.home.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.PutCarAddActivity;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.easy.home.activity.SaleSearchDetailActivity;
import com.dranorio.zyerp.easy.home.adapter.SaleInventoryAdapter;

public class SaleInventoryFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.add_data)
    QMUIRoundButton addData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * One value covers all rows and flips on every head tap. Whether a row expands or collapses
     * follows that row's own detail visibility.
     */
    private boolean flag = true;
    private int pager = 1;

    /**
     * Created once in initList and reused if initList runs again. getData feeds it the parent's
     * list.
     */
    private SaleInventoryAdapter mPutCarListAdapter;
    private SaleSearchDetailActivity parent;

    @Override
    protected int getLayout() {
        return R.layout.fragment_sale_inventory;
    }

    @Override
    protected void lazyLoad() {

    }
    /**
     * initList doesn't use parent, but getData does, so parent must be assigned before getData
     * runs. With an empty carstock list the adapter stays empty and the empty view is left as the
     * layout shows it.
     */
    @Override
    protected void initEventAndData() {
        initList();
        parent = (SaleSearchDetailActivity) getActivity();
        if(parent.saleDetail.getData().getCarstock().size()!=0){
            getData();
        }
    }
    @OnClick(R.id.add_data)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_data:
                // The sale id comes from the parent activity's "id" extra. planid is passed as an
                // empty string.
                Intent intent = new Intent(mContext, PutCarAddActivity.class);
                intent.putExtra("saleid",parent.getIntent().getStringExtra("id"));
                intent.putExtra("planid","");
                startActivity(intent);
                break;
        }
    }

    /**
     * Creates the adapter, layout manager and divider only on the first call. A later call just
     * refreshes the existing adapter. The click listener is set in both cases.
     */
    private void initList() {
        if (mPutCarListAdapter == null) {
            mPutCarListAdapter = new SaleInventoryAdapter(R.layout.item_put_car_list, null);
            recycler.setAdapter(mPutCarListAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            mPutCarListAdapter.notifyDataSetChanged();
        }
        // Attaches the adapter in both branches, so the recycler shows it even when only the else
        // branch ran.
        recycler.setAdapter(mPutCarListAdapter);

        mPutCarListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Looks up child views inside the row at position. Only head_view clicks are handled
            // here, because that is the only child click id the adapter registers.
            LinearLayout content_view = (LinearLayout) adapter.getViewByPosition(recycler, position, R.id.content_view);
            ImageView img_id = (ImageView) adapter.getViewByPosition(recycler, position, R.id.img_id);
            switch (view.getId()) {
                case R.id.head_view:
                    // The row's current visibility decides the direction, so each row toggles on
                    // its own. The arrow icon is set to match the new state.
                    if (content_view.getVisibility() != View.VISIBLE) {
                        content_view.setVisibility(View.VISIBLE);
                        img_id.setImageResource(R.mipmap.jiantou_up_g);
                    } else {
                        content_view.setVisibility(View.GONE);
                        img_id.setImageResource(R.mipmap.jiantou_down_g);
                    }
                    flag = !flag;
                    break;
            }
        });
    }
    /**
     * Hides the empty view, then setNewData gives the adapter the parent's carstock list as its
     * data and redraws the rows.
     */
    private void getData(){
        empty.setVisibility(View.GONE);
        mPutCarListAdapter.setNewData(parent.saleDetail.getData().getCarstock());
    }
}
