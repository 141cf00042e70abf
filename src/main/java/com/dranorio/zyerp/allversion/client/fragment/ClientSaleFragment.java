/*
 * Shows the company's clients of request type "1" in an indexed RecyclerView with sticky group
 * titles and a side index bar. initList builds the list UI and click handling. initData requests
 * the list on every resume and after each search, filtered by mKeyword. setList feeds the result
 * to the title decoration, the index bar and the adapter together. Row taps open the client
 * editor, the sale screen for the client's mobile, or a new sale prefilled with the client's
 * details.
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
import com.dranorio.zyerp.allversion.client.activity.ClientEditActivity;
import com.dranorio.zyerp.allversion.client.activity.ClientSaleActivity;
import com.dranorio.zyerp.allversion.client.adapter.ClientListSaleAdapter;
import com.dranorio.zyerp.allversion.client.model.ClientListInfo;
import com.dranorio.zyerp.allversion.sale.activity.SaleAddActivity;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的客户之营销客
 */
public class ClientSaleFragment extends BaseFragment {
    /**
     * Filled by ClientSaleFragment_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    private ClientListSaleAdapter mClientListSaleAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private SuspensionDecoration mSuspensionDecoration;
    /**
     * Starts empty and is changed only by search; every request, including the one made on resume,
     * sends the current value.
     */
    private String mKeyword = "";


    @Override
    protected int getLayout() {
        return R.layout.fragment_client;
    }

    @Override
    protected void initEventAndData() {
        // Creates the adapter and decoration that setList writes to, so it must run before any
        // list data is delivered.
        initList();
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again each time the fragment resumes, not only on first display.
        initData();
    }

    private void initList() {
        // Constructed with null data; setNewData fills it once the request succeeds.
        mClientListSaleAdapter = new ClientListSaleAdapter(R.layout.item_client_qqq, null);
        mRecycler.setAdapter(mClientListSaleAdapter);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        // Floating group titles are drawn by this decoration, 28 dp high with 14 sp text; its
        // records are supplied later in setList.
        mSuspensionDecoration = new SuspensionDecoration(mContext, null);
        mSuspensionDecoration.setmTitleHeight(ConvertUtils.dp2px(28));
        mSuspensionDecoration.setTitleFontSize(ConvertUtils.sp2px(14));
        mSuspensionDecoration.setColorTitleBg(0xfff3f3f3);
        mSuspensionDecoration.setColorTitleFont(getResources().getColor(R.color.black));
        // Shown by the adapter instead of rows when the list has no data.
        View inflate = getLayoutInflater().inflate(R.layout.empty, null);
        mClientListSaleAdapter.setEmptyView(inflate);
        mRecycler.addItemDecoration(mSuspensionDecoration);
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // Wires the index bar to the shared layout manager so that touching a letter scrolls the
        // list and shows the letter in the hint view.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置不需要真实的索引
                .setmLayoutManager(mLinearLayoutManager);//设置RecyclerView的LayoutManager
        // Dispatches on the id of the clicked child view; ids not handled by the switch are
        // ignored.
        mClientListSaleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item:
                    ClientListInfo.DataBean.RecordBean item = mClientListSaleAdapter.getItem(position);
                    // The editor receives ctid as a string under "id", for example 7 becomes "7".
                    startActivity(new Intent(mContext, ClientEditActivity.class).putExtra("id", item.getCtid() + ""));
                    break;
                case R.id.btn_click:
                    item = mClientListSaleAdapter.getItem(position);
                    // Unlike the consult list, this row opens its screen with the contact mobile
                    // under "phone" instead of the ctid.
                    startActivity(new Intent(mContext, ClientSaleActivity.class).putExtra("phone", item.getContacts_mobile()));
                    break;
                case R.id.car:
                    // Starts a new sale prefilled with the row's contact name, mobile, region and
                    // address.
                    Intent intent = new Intent(mContext, SaleAddActivity.class);
                    intent.putExtra("con_name", mClientListSaleAdapter.getItem(position).getContacts_name());
                    intent.putExtra("con_phone", mClientListSaleAdapter.getItem(position).getContacts_mobile());
                    intent.putExtra("region", mClientListSaleAdapter.getItem(position).getRegion());
                    intent.putExtra("address", mClientListSaleAdapter.getItem(position).getAddress());
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Lists only the clients whose name or mobile holds the keyword ("" lists all).
     */
    public void search(String keyword) {
        // Updated first, so initData and every later resume use this keyword.
        mKeyword = keyword;
        initData();
    }

    private void initData() {

        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Apart from this "1", the request matches the one in ClientConsultFragment, which sends
        // "0".
        map.put("type", "1");
        map.put("keyword", mKeyword);
        addSubscribe(
                RetrofitClient.getInstance().gService
                        .clientList(map)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(homeDataInfo -> {
                            hideProgress();
                            // Code 1 means success. Other codes are reported through httpError
                            // with the server's code and message, and the previous rows remain.
                            if (homeDataInfo.getCode() == 1) {
                                setList(homeDataInfo.getData());
                                return;
                            }
                            httpError(homeDataInfo.getCode(), homeDataInfo.getMsg());
                        }, throwable -> {
                            // Network or parsing errors reach this handler without any server
                            // code.
                            httpError();
                        }));
    }

    private void setList(ClientListInfo.DataBean indexList) {
        // The decoration, the index bar and the adapter all read indexList.getRecord(), which
        // keeps headers, letters and rows consistent. The index bar is invalidated so it redraws.
        mSuspensionDecoration.setmDatas(indexList.getRecord());
        mIndexBar.setmSourceDatas(indexList.getRecord()).invalidate();
        mClientListSaleAdapter.setNewData(indexList.getRecord());
    }
}
