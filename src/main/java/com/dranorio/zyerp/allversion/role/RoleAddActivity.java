/*
 * One screen that either adds a role or edits an existing one, chosen by whether the launching
 * intent carries any extras. In edit mode it reads "roleid", shows the status row, loads the role
 * through getData and saves with roleUpDate. In add mode it posts the name and remark with
 * roleAdd. Status is held as an index into mItems and chosen in a checkable dialog. Both submit
 * paths attach the company id from SPUtils, show a progress indicator, and on server code 1 show
 * the server message and close the screen.
 */
package com.dranorio.zyerp.allversion.role;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoleAddActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    /**
     * Role id from the extras, set only in edit mode; when adding it stays 0 and is never sent.
     */
    private int mRoleid;

    @Override
    protected int getLayout() {
        return R.layout.activity_role_add;
    }

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        // Any extras bundle at all selects edit mode, and Bundle.getInt returns 0 if the "roleid"
        // key is absent.
        if (extras != null) {
            mRoleid = extras.getInt("roleid");
            initTopBar2();
            // The status row is shown only when editing, so commit never sends a status.
            mLlType.setVisibility(View.VISIBLE);
        } else {
            initTopBar();
        }
    }

    private void initTopBar2() {
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle("职称编辑");
        mTopbar.addRightTextButton("保存", R.id.add).setOnClickListener(view -> save());

        // Runs after the top bar is built; the fields are filled later, when the response arrives
        // on the scheduler RxUtil applies.
        getData();
    }

    private void save() {
        showProgress();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("name", mEtName.getText().toString());
        map.put("remark", mEtNote.getText().toString());
        // Sends the status as the text "0" or "1"; if the dialog was never opened and the load has
        // not finished, it is the default 1.
        map.put("status", mTypeI + "");
        // The role id is passed as its own string argument next to the form map, not inside the
        // map.
        addSubscribe(RetrofitClient.getInstance().gService.roleUpDate(mRoleid + "", map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    // Code 1 is success; any other code goes to httpError with the server's code
                    // and message, and transport or parse failures reach the throwable branch.
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        finish();
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                })
        );

    }

    private void getData() {
        addSubscribe(RetrofitClient.getInstance().gService.roleData(mRoleid + "", SPUtils.getInstance().getInt("companyId") + "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(roleItemDataBean -> {
                    hideProgress();
                    if (roleItemDataBean.getCode() == 1) {
                        mEtName.setText(roleItemDataBean.getData().getName() + "");
                        mEtNote.setText(roleItemDataBean.getData().getRemark() + "");
                        // The server status is used directly as an index into mItems, so it must
                        // be 0 or 1; for example, status 0 makes the label read 禁用.
                        mTypeI = roleItemDataBean.getData().getStatus();
                        mType.setText(mItems[mTypeI]);
                    } else {
                        httpError(roleItemDataBean.getCode(), roleItemDataBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                })
        );
    }


    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle("新增职称");
        mTopbar.addRightTextButton("新增", R.id.add).setOnClickListener(view -> commit());
    }

    /**
     * Add mode sends only company id, name and remark, so the new role's status is left to the
     * server.
     */
    private void commit() {
        showProgress();
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("name", mEtName.getText().toString());
        map.put("remark", mEtNote.getText().toString());
        addSubscribe(RetrofitClient.getInstance().gService.roleAdd(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        finish();
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                })
        );
    }

    /**
     * The array order defines the status codes: index 0 is 禁用 (disabled) and index 1 is 启用
     * (enabled).
     */
    private String[] mItems = new String[]{"禁用", "启用"};
    private int mTypeI = 1;

    @OnClick(R.id.type)
    public void onViewClicked() {
        // The dialog opens with the current index checked, and a pick updates both the label and
        // mTypeI, which save later sends.
        new QMUIDialog.CheckableDialogBuilder(mContext)
                .setCheckedIndex(mTypeI)
                .addItems(mItems, (dialog, which) -> {
                    mType.setText(mItems[which]);
                    mTypeI = which;
                    dialog.dismiss();
                })
                .show();
    }
}
