/*
 * Edits which menus a role may use. The role id comes from the launching intent and the company id
 * from SPUtils "companyId". The screen loads the role's three-level menu tree, nests it into
 * expandable entities and hands the top level to RoleAccountAdapter. The Save button builds a
 * comma-separated list of menu ids from the adapter's current data and posts it. For both
 * requests, a response code of 1 means success and any other code goes to httpError.
 */
package com.dranorio.zyerp.allversion.role;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoleAccountActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Taken from the "roleid" extra. Bundle.getInt returns 0 when the key is absent.
     */
    private int mRoleid;
    private RoleAccountAdapter mRoleAccountAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_role_account;
    }

    @Override
    protected void initEventAndData() {

        Bundle bundle = getIntent().getExtras();
        // finish() does not return early, so with no extras initList and initData still run and
        // mRoleid stays 0.
        if (bundle != null) {

            mRoleid = bundle.getInt("roleid");
            initTopBar();
        } else
            finish();


        initList();
        initData();
    }

    private void initList() {

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL));

        // The adapter starts with no data. initView fills it once the request succeeds.
        mRoleAccountAdapter = new RoleAccountAdapter(null);
        mRecycler.setAdapter(mRoleAccountAdapter);

    }

    private void initData() {

        showProgress();
        // LinkedHashMap sends the parameters in the order they are put.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("roleid", mRoleid + "");


        addSubscribe(RetrofitClient.getInstance().gService.roleAccountList(map)
                .compose(RxUtil.<RoleAccountBean>rxSchedulerHelper())
                .subscribe(data -> {
                    hideProgress();
                    // A failed code goes to httpError with the server's code and message. A
                    // transport error takes the parameterless httpError path.
                    if (data.getCode() == 1) {

                        initView(data);
                    } else httpError(data.getCode(), data.getMsg());
                }, throwable -> {

                    httpError();
                })
        );

    }

    private void initView(@NonNull RoleAccountBean data) {

        List<MultiItemEntity> res = new ArrayList<>();

        // For each top-level node, every level-2 bean is added to its level-1 parent before that
        // parent is added to the top-level node. This lets the adapter expand both levels. Only
        // top-level nodes go into res, and children are inserted when a node is expanded. Every
        // getChildren() must be non-null.
        for (RoleAccountBean.DataBean DataBean : data.getData()) {

            if (DataBean.getChildren().size() > 0) {

                for (RoleAccountBean.DataBean.ChildrenBeanX ChildrenBeanX : DataBean.getChildren()) {

                    if ((ChildrenBeanX.getChildren().size() > 0)) {

                        for (RoleAccountBean.DataBean.ChildrenBeanX.ChildrenBean ChildrenBean : ChildrenBeanX.getChildren()) {

                            ChildrenBeanX.addSubItem(ChildrenBean);

                        }
                    }
                    DataBean.addSubItem(ChildrenBeanX);
                }
            }

            res.add(DataBean);

        }

        mRoleAccountAdapter.setNewData(res);

        LogUtils.i(mRoleAccountAdapter.getData().toString());
    }

    /*****************************************************************************
     * 初始化topbar
     ****************************************************************************/
    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("职称权限管理");
        mTopbar.addRightTextButton("保存", R.id.add).setOnClickListener(view -> commit());

    }


    private void commit() {


        // The ids come from the text form of whatever rows the adapter currently holds, so the
        // result depends on the beans' toString output.
        String datas = mRoleAccountAdapter.getData().toString();

        String menuids = "";

        try {

            // First every character except digits, '+', '^' and '#' is removed, then each '#'
            // becomes a comma. For example, "a12#b7#" becomes "12#7#", then "12,7,".
            String s = datas
                    .replaceAll("[^0-9+^#]", "")
                    .replaceAll("#", ",");

            // This drops the trailing comma, so "12,7," becomes "12,7". An empty string throws
            // here; the exception is caught and menuids stays "".
            menuids = s.substring(0, s.length() - 1);

        } catch (Exception e) {
        }


        // The save request is sent even when menuids is empty.
        showProgress();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("roleid", mRoleid + "");
        map.put("menuids", menuids);


        addSubscribe(RetrofitClient.getInstance().gService.roleAccountSave(map)
                .compose(RxUtil.<UnifiedBean>rxSchedulerHelper())
                .subscribe(data -> {
                    hideProgress();
                    // On success the server message is shown and the screen closes.
                    if (data.getCode() == 1) {

                        showMsg(data.getMsg());
                        finish();
                    } else httpError(data.getCode(), data.getMsg());
                }, throwable -> {

                    httpError();
                })
        );


    }


}
