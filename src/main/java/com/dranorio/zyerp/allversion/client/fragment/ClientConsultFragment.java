/*
 * Shows the company's clients of request type "0" in a RecyclerView with sticky group titles and a
 * side index bar. initList sets up the adapter, layout manager, decorations and click routing.
 * initData fetches the list on every onResume and on each search call, using mKeyword as the
 * shared filter. setList then passes the records to the decoration, the index bar and the adapter.
 * Row taps open the client editor, the consult screen for that client, or a new sale prefilled
 * with the client's contact details.
 */
package com.dranorio.zyerp.allversion.client.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.client.activity.ClientConsultActivity;
import com.dranorio.zyerp.allversion.client.activity.ClientEditActivity;
import com.dranorio.zyerp.allversion.client.adapter.ClientConsultAdapter;
import com.dranorio.zyerp.allversion.client.model.ClientListInfo;
import com.dranorio.zyerp.allversion.sale.activity.SaleAddActivity;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的客户之问诊客
 */

public class ClientConsultFragment extends BaseFragment {
    /**
     * Filled by ClientConsultFragment_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    private ClientConsultAdapter mClientConsultAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private SuspensionDecoration mSuspensionDecoration;
    /**
     * Sent with every list request; it starts empty and only search replaces it, so a later
     * onResume repeats the last search.
     */
    private String mKeyword = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_client;
    }

    @Override
    protected void initEventAndData() {
        initList();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initList() {
        // The adapter starts with no data; rows only arrive through setNewData in setList.
        mClientConsultAdapter = new ClientConsultAdapter(R.layout.item_client_qqq, null);
        mRecycler.setAdapter(mClientConsultAdapter);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        // Inflated without a parent and handed to the adapter to show in place of rows when it has
        // no data.
        View inflate = getLayoutInflater().inflate(R.layout.empty, null);
        mClientConsultAdapter.setEmptyView(inflate);
        // The decoration gets its data as null here and receives the records in setList; titles
        // are 28 dp tall with 14 sp text.
        mSuspensionDecoration = new SuspensionDecoration(mContext, null);
        mSuspensionDecoration.setmTitleHeight(ConvertUtils.dp2px(28));
        mSuspensionDecoration.setTitleFontSize(ConvertUtils.sp2px(14));
        mSuspensionDecoration.setColorTitleBg(0xfff3f3f3);
        mSuspensionDecoration.setColorTitleFont(getResources().getColor(R.color.black));
        mRecycler.addItemDecoration(mSuspensionDecoration);
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The index bar scrolls through the same layout manager the RecyclerView uses and shows
        // the pressed letter in mTvSideBarHint.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置不需要真实的索引
                .setmLayoutManager(mLinearLayoutManager);//设置RecyclerView的LayoutManager
        // Routes clicks by child view id; an id not listed falls through the switch and does
        // nothing.
        mClientConsultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item:
                    ClientListInfo.DataBean.RecordBean item = mClientConsultAdapter.getItem(position);
                    // ctid is joined with "" to send it as a String extra, so 42 becomes "42".
                    startActivity(new Intent(mContext, ClientEditActivity.class).putExtra("id", item.getCtid() + ""));
                    break;
                case R.id.btn_click:
                    item = mClientConsultAdapter.getItem(position);
                    // The consult screen gets the ctid under "ctid", while the editor above gets
                    // it under "id".
                    startActivity(new Intent(mContext, ClientConsultActivity.class).putExtra("ctid", item.getCtid() + ""));
                    break;
                case R.id.car:
                    // The four extras prefill the sale form with the row's contact name, mobile,
                    // region and address.
                    Intent intent = new Intent(mContext, SaleAddActivity.class);
                    intent.putExtra("con_name", mClientConsultAdapter.getItem(position).getContacts_name());
                    intent.putExtra("con_phone", mClientConsultAdapter.getItem(position).getContacts_mobile());
                    intent.putExtra("region", mClientConsultAdapter.getItem(position).getRegion());
                    intent.putExtra("address", mClientConsultAdapter.getItem(position).getAddress());
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Lists only the clients whose name or mobile holds the keyword ("" lists all).
     */
    public void search(String keyword) {
        // Stored before reloading, so both this request and every later onResume use the new
        // keyword.
        mKeyword = keyword;
        initData();
    }

    private void initData() {
        // The success callback hides the progress indicator.
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The company id is read from shared preferences as an int and sent as text.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("type", "0");
        map.put("keyword", mKeyword);
        addSubscribe(
                RetrofitClient.getInstance().gService
                        .clientList(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(homeDataInfo -> {
                            hideProgress();
                            // Only code 1 counts as success. Any other code goes to httpError with
                            // the server's code and message, and the rows already shown stay
                            // unchanged.
                            if (homeDataInfo.getCode() == 1) {
                                setList(homeDataInfo.getData());
                                return;
                            }
                            httpError(homeDataInfo.getCode(), homeDataInfo.getMsg());
                        }, throwable -> {
                            // Request or parsing failures arrive here without a server code or
                            // message.
                            httpError();
                        }));
    }

    private void setList(ClientListInfo.DataBean indexList) {
        // Each of the three receives indexList.getRecord(), so the sticky titles, the index
        // letters and the rows are built from the same records. invalidate makes the index bar
        // redraw its letters.
        mSuspensionDecoration.setmDatas(indexList.getRecord());
        mIndexBar.setmSourceDatas(indexList.getRecord()).invalidate();
        mClientConsultAdapter.setNewData(indexList.getRecord());
    }

}
