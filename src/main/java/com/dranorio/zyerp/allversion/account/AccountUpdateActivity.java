/*
 * Lets the user edit an existing account, identified by the "user_id" extra, without which the
 * screen closes at once. Start-up runs two independent requests. initData fills phone, name, sex
 * and status, and initRoleList fetches the company's roles and then the account's current roles.
 * lazyNet turns those role ids into checked positions and the comma-joined mRoleid. The sex,
 * status and role rows open choice dialogs that update mSexI, mTypeI, mseleteIndex and mRoleid,
 * and the top bar's save button posts all of them in one accountUpdate call. A successful save
 * closes the screen.
 */
package com.dranorio.zyerp.allversion.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.role.RoleListBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.retrofit.UnifiedBean;
import com.dranorio.zyerp.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountUpdateActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.usertype)
    TextView mUsertype;
    @BindView(R.id.juese)
    TextView mJuese;

    private String mUser_id;
    /**
     * Index into mItemsex, loaded from the account's sex and sent back as "sex"; it also seeds the
     * checked row of the sex dialog.
     */
    private int mSexI = 0;
    /**
     * Index into mItemsType, loaded from user_status and sent back unchanged as "user_status".
     */
    private int mTypeI = 1;

    private String[] mItemsex = new String[]{"保密", "男", "女"};
    private String[] mItemsType = new String[]{"禁用", "正常"};
    /**
     * Stays null until the role list arrives, and onViewClicked ignores taps on the role row until
     * then. Once filled, position i matches mRoleList.get(i).
     */
    private String[] mRoleName = null;
    private List<RoleListBean.DataBean.RecordBean> mRoleList;//角色集合
    /**
     * Positions in mRoleList and mRoleName that are currently checked; they seed the multi-choice
     * dialog and are replaced on submit.
     */
    private int mseleteIndex[] = new int[]{};
    /**
     * Role ids joined by commas and sent as role_id on save; for example, ids 3 and 9 give "3,9".
     * lazyNet fills it from the account's roles; the role dialog's submit button replaces it.
     */
    private String mRoleid = "";//角色id  逗号链接
    /**
     * Holds role ids, not positions, from accountSelectRole until lazyNet maps them and sets it
     * back to null.
     */
    private int[] selectIndex = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_update;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        // With no extras there is no account to edit, so the activity finishes. initRoleList still
        // runs after that.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mUser_id = mBundle.getString("user_id");
            initData();
        } else {
            finish();
        }
        initRoleList();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The company id comes from SharedPreferences via SPUtils; the same key is read in every
        // request here.
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        addSubscribe(RetrofitClient.getInstance().gService.accountGetData("" + mUser_id, map)
                .compose(RxUtil.<AccountItemDataBean>rxSchedulerHelper())
                .subscribe(new Consumer<AccountItemDataBean>() {
                    @Override
                    public void accept(AccountItemDataBean data) throws Exception {
                        hideProgress();
                        if (data.getCode() == 1) {
                            mPhone.setText("" + data.getData().getMobile());
                            // Concatenating a null name with "" yields the text "null", so that
                            // case shows the hint instead of the literal word.
                            if (("" + data.getData().getUser_realname()).equals("null")) {
                                mName.setHint("请输入员工姓名");
                            } else {
                                mName.setText("" + data.getData().getUser_realname());
                            }
                            mTypeI = data.getData().getUser_status();
                            mSexI = data.getData().getSex();
                            // The server's user_status and sex values are used directly as array
                            // indexes, so the status must be 0 or 1 and the sex 0 to 2.
                            mUsertype.setText(mItemsType[mTypeI]);
                            mSex.setText(mItemsex[mSexI]);
                        } else httpError(data.getCode(), data.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                    }
                }));
    }


    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopbar.setTitle("账户编辑");
        TextView more = mTopbar.addRightTextButton("保存", R.id.add);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the values currently shown. mRoleid is "" if the account had no roles and
                // the role dialog was never submitted. On success the screen closes; otherwise the
                // server's code and message go to httpError.
                Map<String, String> map = new HashMap<>();
                map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
                map.put("user_realname", "" + mName.getText().toString());
                map.put("sex", "" + mSexI);
                map.put("user_status", "" + mTypeI);
                map.put("role_id", mRoleid);
                addSubscribe(RetrofitClient.getInstance().gService.accountUpdate("" + mUser_id, map)
                        .compose(RxUtil.<UnifiedBean>rxSchedulerHelper())
                        .subscribe(new Consumer<UnifiedBean>() {
                            @Override
                            public void accept(UnifiedBean data) throws Exception {
                                if (data.getCode() == 1) {
                                    hideProgress();
                                    showMsg(data.getMsg());
                                    finish();
                                } else httpError(data.getCode(), data.getMsg());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                httpError();
                            }
                        }));
            }
        });
    }

    @OnClick({R.id.sex, R.id.usertype, R.id.juese})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex:
                new QMUIDialog.CheckableDialogBuilder(mContext)
                        .setCheckedIndex(mSexI)
                        .addItems(mItemsex, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row, so it indexes mItemsex directly and
                                // becomes the value saved.
                                mSex.setText(mItemsex[which]);
                                mSexI = which;
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.usertype:
                new QMUIDialog.CheckableDialogBuilder(mContext)
                        .setCheckedIndex(mTypeI)
                        .addItems(mItemsType, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mUsertype.setText(mItemsType[which]);
                                mTypeI = which;
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.juese:
                // Roles are only selectable after initRoleList has filled mRoleName.
                if (mRoleName != null) showMultiChoiceDialog();
                break;
        }
    }

    private void showMultiChoiceDialog() {
        // The per-item listener is empty because the checked set is read only when the submit
        // action runs.
        final QMUIDialog.MultiCheckableDialogBuilder mBuilder = new QMUIDialog.MultiCheckableDialogBuilder(mContext)
                .setCheckedItems(mseleteIndex)
                .addItems(mRoleName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        mBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });

        mBuilder.addAction("提交", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {

                // Position i in the checked array maps to mRoleList.get(i) for the id and to
                // mRoleName[i] for the label. For example, checked positions [0,2] whose roles
                // have ids 5 and 9 give "5,9". The labels are joined with a full-width comma, and
                // each string's trailing separator is cut off.
                if (mBuilder.getCheckedItemIndexes().length > 0) {
                    String id = "";
                    String msg = "";
                    mseleteIndex = mBuilder.getCheckedItemIndexes();

                    for (int i = 0; i < mseleteIndex.length; i++) {//位置
                        id += mRoleList.get(mseleteIndex[i]).getId() + ",";//ID
                        msg += mRoleName[mseleteIndex[i]] + "，";//名字
                    }
                    id = id.substring(0, id.length() - 1);
                    msg = msg.substring(0, msg.length() - 1);

                    mJuese.setText(msg);
                    mRoleid = id;
                } else {
                    // Submitting with nothing checked clears the role ids and the label and shows
                    // a prompt, so a later save sends an empty role_id.
                    mRoleid = "";
                    mseleteIndex = new int[]{};
                    mJuese.setText("");
                    showMsg("请选择职称");
                    mJuese.setHint("请选择职称");
                }
                dialog.dismiss();
            }
        });
        mBuilder.show();
    }

    //初始化角色列表
    private void initRoleList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("page", "1");
        // Chains two requests. The company's first page of roles fills mRoleList and mRoleName,
        // and only then are the account's assigned roles fetched, because lazyNet needs the list
        // to map ids to positions.
        addSubscribe(RetrofitClient.getInstance().gService.roleList(map)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .flatMap(new Function<RoleListBean, Flowable<AccountSelectRoleBean>>() {
                    @Override
                    public Flowable<AccountSelectRoleBean> apply(RoleListBean roleListBean) throws Exception {
                        if (roleListBean.getCode() == 1) {
                            mRoleList = roleListBean.getData().getRecord();
                            mRoleName = new String[mRoleList.size()];
                            for (int i = 0; i < mRoleList.size(); i++) {
                                mRoleName[i] = mRoleList.get(i).getName();
                            }
                        } else {
                            // Throwing ends the chain, so the second request never runs and the
                            // throwable reaches the error consumer below.
                            httpError(roleListBean.getCode(), roleListBean.getMsg());
                            throw new Exception();
                        }
                        //第二步，获取账号已有角色的接口
                        Map<String, String> map = new LinkedHashMap<>();
                        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
                        map.put("accountid", mUser_id);
                        return RetrofitClient.getInstance().gService.accountSelectRole(map)
                                .subscribeOn(Schedulers.io());//请求数据的事件发生在io线程
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Consumer<AccountSelectRoleBean>() {
                    @Override
                    public void accept(AccountSelectRoleBean accountSelectRoleBean) throws Exception {
                        if (accountSelectRoleBean.getCode() == 1) {
                            // An account with no roles leaves selectIndex null and the role row
                            // unset.
                            if (accountSelectRoleBean.getData().size() > 0) {
                                selectIndex = new int[accountSelectRoleBean.getData().size()];
                                for (int i = 0; i < accountSelectRoleBean.getData().size(); i++) {
                                    selectIndex[i] = accountSelectRoleBean.getData().get(i).getRole_id();
                                }
                                lazyNet();
                            }
                        } else httpError(accountSelectRoleBean.getCode(), accountSelectRoleBean.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        httpError();
                        LogUtils.e(throwable);
                    }
                }));
    }

    //初始化选中角色
    private void lazyNet() {
        // Each assigned role id is looked up in mRoleList, and n counts the matches; ids not found
        // in the first page of roles are dropped. Example: role ids [5,3,9] and assigned ids [9,3]
        // give positions [2,1], mRoleid "9,3" and both names joined. Arrays.copyOf trims the array
        // to the n matches found.
        if (selectIndex != null) {
            mseleteIndex = new int[selectIndex.length];
            int n = 0;
            String msg = "";
            for (int i = 0; i < selectIndex.length; i++) {
                for (int j = 0; j < mRoleList.size(); j++) {
                    if (selectIndex[i] == mRoleList.get(j).getId()) {
                        mseleteIndex[n++] = j;
                        msg += mRoleName[j] + "，";//名字
                        // Appends to whatever mRoleid already holds, adding a comma only between
                        // ids.
                        mRoleid += (mRoleid.isEmpty() ? "" : ",") + selectIndex[i];
                    }
                }
            }
            mseleteIndex = Arrays.copyOf(mseleteIndex, n);
            if (!msg.isEmpty()) msg = msg.substring(0, msg.length() - 1);
            mJuese.setText(msg);
            selectIndex = null;
        }

    }


}
