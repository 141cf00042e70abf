/*
 * Lists the current company's roles in pages of 10, with pull-to-refresh and load-more. Each
 * onStart reloads page 1, so the list reflects changes made on the add or edit screens. Row child
 * clicks open permission settings, open the edit screen, or delete after confirmation. When the
 * activity is started with a "type" extra, tapping a row returns the role's name and id as the
 * result. The pager field and the refresh layout's refreshing or loading state together decide
 * whether a response replaces the list or is appended to it.
 */
package com.dranorio.zyerp.allversion.role;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoleMainActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RoleListAdapter mRoleListAdapter;
    /**
     * Current page number, starting at 1, sent in the "page" parameter.
     */
    private int pager = 1;
    /**
     * True in picker mode, where tapping a row returns that role to the caller.
     */
    private boolean flag = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_role_main;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key yields -1, so only an explicit value other than -1 turns on picker
            // mode.
            int type = extras.getInt("type", -1);
            if (type != -1) {
                flag = true;
            }
        }
        initList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resetting to page 1 makes setData replace the list, since neither refresh nor load-more
        // is active during onStart.
        pager = 1;
        initData();
    }

    private void initList() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            initData();
        });

        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // The page is advanced before the request; both failure paths in initData step it
            // back, so if page 3 fails, the next load-more asks for page 3 again.
            pager++;
            initData();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10-pixel gap below every row.
                outRect.set(0, 0, 0, 10);
            }
        });
        mRoleListAdapter = new RoleListAdapter(R.layout.item_role_list, null);
        mRecycler.setAdapter(mRoleListAdapter);

        mRoleListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.root_view:
                    LogUtils.i(flag);
                    if (flag) {//这里需要判断是否是选择职务调用的此Activity
                        Intent intent = new Intent();
                        intent.putExtra("name", mRoleListAdapter.getData().get(position).getName());
                        // In the picker result the id is sent as a String, whereas the set and
                        // edit branches put an int extra, so each receiver must read the matching
                        // type.
                        intent.putExtra("roleid", mRoleListAdapter.getData().get(position).getId() + "");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case R.id.set:
                    Intent intent = new Intent(mContext, RoleAccountActivity.class);//去职称权限设置
                    intent.putExtra("roleid", mRoleListAdapter.getItem(position).getId());
                    startActivity(intent);
                    break;
                case R.id.edit:
                    Intent intent2 = new Intent(mContext, RoleAddActivity.class);//去编辑页面
                    // RoleAddActivity reads this with getInt, which matches the int id put here.
                    intent2.putExtra("roleid", mRoleListAdapter.getItem(position).getId());
                    startActivity(intent2);
                    break;
                case R.id.delete:
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("确定要删除吗?")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                // Deletion goes through the row position captured when the dialog
                                // was opened.
                                delete(position);
                            })
                            .show();
                    break;
            }
        });
    }

    private void delete(int position) {
        // The id is fixed as a string before the request, so the row matched on success is the
        // deleted role even if positions shift.
        String roleId = mRoleListAdapter.getData().get(position).getId() + "";
        addSubscribe(RetrofitClient.getInstance().gService.roleDelete(roleId, SPUtils.getInstance().getInt("companyId") + "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        // Removes the deleted role's row, wherever it now is, without reloading
                        // the list.
                        for (int i = 0; i < mRoleListAdapter.getData().size(); i++) {
                            if (roleId.equals(mRoleListAdapter.getData().get(i).getId() + "")) {
                                mRoleListAdapter.remove(i);
                                break;
                            }
                        }
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                })
        );
    }

    private void initData() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // The page value is "number,size"; for example, pager 2 sends "2,10".
        map.put("page", pager + ",10");
        // The progress dialog appears only for loads not started by a pull gesture, such as the
        // one in onStart, because the refresh layout shows its own indicator.
        if (!(mRefreshLayout.isRefreshing()) && !mRefreshLayout.isLoading())
            showProgress();
        addSubscribe(RetrofitClient.getInstance().gService.roleList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(roleListBean -> {
                    hideProgress();
                    if (roleListBean.getCode() == 1) {
                        setData(roleListBean);
                    } else {
                        // Only a load-more is rolled back here: the page counter drops by one and
                        // the footer indicator stops.
                        if (mRefreshLayout.isLoading()) {
                            pager--;
                            mRefreshLayout.finishLoadmore();
                        }
                        httpError(roleListBean.getCode(), roleListBean.getMsg());
                    }
                }, throwable -> {
                    if (mRefreshLayout.isLoading()) {
                        pager--;
                        mRefreshLayout.finishLoadmore();
                    }
                    httpError();
                })
        );
    }

    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle("职称管理");
        mTopbar.addRightTextButton("新增", R.id.add).setOnClickListener(view -> startActivity(new Intent(mContext, RoleAddActivity.class)));
    }

    private void setData(RoleListBean roleListBean) {
        // A refresh replaces the rows and scrolls to the top, a load-more appends the rows, and
        // any other load (the onStart reload) replaces them as a refresh does.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mRoleListAdapter.setNewData(roleListBean.getData().getRecord());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            mRoleListAdapter.addData(roleListBean.getData().getRecord());
        } else {
            mRoleListAdapter.setNewData(roleListBean.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }
}
