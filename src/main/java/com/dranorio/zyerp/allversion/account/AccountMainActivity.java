/*
 * Employee list screen for the company id stored in SPUtils. Setup happens inside initTopBar,
 * which also builds the list and its adapter. The list is reloaded from page 1 in every onStart,
 * so it refreshes on return from the add or edit screens. Delete asks for confirmation, calls the
 * server, and on success removes the matching row. Edit opens AccountUpdateActivity with the user
 * id as an extra.
 */
package com.dranorio.zyerp.allversion.account;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccountMainActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private AccountListAdapter mAccountListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_main;
    }

    @Override
    protected void initEventAndData() {

        initTopBar();


    }


    /**
     * Besides the top bar, this calls initList, so the adapter exists only after initEventAndData
     * has run. initData's result handler depends on it.
     */
    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle("员工管理");
        mTopbar.addRightTextButton("新增", R.id.add).setOnClickListener(view -> startActivity(new Intent(mContext, AccountAddActivity.class)));
        initList();
    }

    /**
     * The reload runs each time the screen becomes visible, not only once at creation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initList() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every item a 10-pixel gap below it and no other offset.
                outRect.set(0, 0, 0, 10);
            }
        });
        // Starts with no data. setNewData in initData supplies the rows, and the empty view shows
        // while there are none.
        mAccountListAdapter = new AccountListAdapter(R.layout.item_account_list, null);
        mRecycler.setAdapter(mAccountListAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.empty, null);
        mAccountListAdapter.setEmptyView(emptyView);
        // Handles only the delete and edit children. The root_view click registered by the adapter
        // falls through the switch with no action.
        mAccountListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.delete:
                    new QMUIDialog.MessageDialogBuilder(mContext).setMessage("确定要删除吗?")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                delete(position);
                            })
                            .show();
                    break;
                case R.id.edit:
                    Intent intent = new Intent(mContext, AccountUpdateActivity.class);
                    intent.putExtra("user_id", mAccountListAdapter.getData().get(position).getUserid() + "");
                    startActivity(intent);
                    break;
            }
        });


    }

    /**
     * Reads the user id before the request. After success, it searches the current data for that
     * id instead of reusing position, because an onStart reload may have replaced the list in the
     * meantime. Only the first match is removed; if none is found, nothing is removed.
     */
    private void delete(int position) {
        String userId = mAccountListAdapter.getData().get(position).getUserid() + "";
        addSubscribe(RetrofitClient.getInstance().gService.accountDelete(userId, SPUtils.getInstance().getInt("companyId") + "").compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        for (int i = 0; i < mAccountListAdapter.getData().size(); i++) {
                            if (userId.equals(mAccountListAdapter.getData().get(i).getUserid() + "")) {
                                mAccountListAdapter.remove(i);
                                break;
                            }
                        }
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> httpError()));
    }


    /**
     * Fetches only page 1. setNewData replaces all rows, so repeated onStart calls do not
     * duplicate entries.
     */
    private void initData() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("page", 1 + "");
        addSubscribe(RetrofitClient.getInstance().gService.accountList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(accountListBean -> {
                    hideProgress();
                    if (accountListBean.getCode() == 1) {
                        mAccountListAdapter.setNewData(accountListBean.getData().getRecord());
                    } else {
                        httpError(accountListBean.getCode(), accountListBean.getMsg());
                    }

                }, throwable -> httpError()));
    }
}
