/*
 * Screen for adding an employee account, which has two preconditions. First, the user requests an
 * SMS code for a phone number: this records the number and starts a 60-second countdown on the
 * resend label. Second, the role list must be loaded, which happens when the screen starts; until
 * then the role picker does not open. The role dialog stores the chosen role ids as one
 * comma-joined string. The "新增" top-bar action then posts the number, password, roles, company id,
 * code and name, and closes the screen on success.
 */
package com.dranorio.zyerp.allversion.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.role.RoleListBean;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountAddActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.yanzhengma)
    EditText mYanzhengma;
    @BindView(R.id.register_yz_tv)
    TextView mRegisterYzTv;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.juese)
    TextView mJuese;
    @BindView(R.id.name)
    EditText mName;
    /**
     * mRoleList and mRoleName are parallel: position i in mRoleName is the name of record i. The
     * dialog indexes maps its checked positions back to records through this link.
     */
    private List<RoleListBean.DataBean.RecordBean> mRoleList;
    /**
     * Holds the number that last passed validation in sendRandomCode. commit posts this value, not
     * the field text, once the two are found equal.
     */
    private String mUid = "";
    /**
     * Comma-joined ids of the selected roles, sent as role_id. It is reset to empty when the
     * dialog is submitted with nothing checked.
     */
    private String mRoleid = "";
    private String[] mRoleName = null;
    /**
     * Checked positions from the last non-empty submit, used to pre-check the dialog the next time
     * it opens.
     */
    private int[] mseleteIndex = {};

    @Override
    protected int getLayout() {
        return R.layout.activity_account_add;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        initRoleList();
    }

    private void initTopBar() {
        mTopbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopbar.setTitle("添加账户");
        mTopbar.addRightTextButton("新增", R.id.add).setOnClickListener(view -> commit());
    }

    /**
     * The phone field must equal the number a code was requested for, so a number edited after
     * requesting a code is rejected. The LinkedHashMap keeps the parameters in the order they are
     * put. A result code of 1 counts as success: it shows the server message and finishes the
     * screen. Any other code, or a failed request, goes to httpError.
     */
    private void commit() {
        Map<String, String> map = new LinkedHashMap<>();
        String name = mName.getText().toString();
        if (!mPhone.getText().toString().equals(mUid)) {
            showMsg("请输入正确的手机号！");
        } else if (StringUtils.isEmpty(name)) {
            showMsg("请输入员工姓名");
        } else {
            map.put("mobile", mUid);
            map.put("user_pass", mPassword.getText().toString() + "");
            map.put("role_id", mRoleid);
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("verification_code", mYanzhengma.getText().toString() + "");
            map.put("user_realname", name);

            addSubscribe(RetrofitClient.getInstance().gService.accountAdd(map).compose(RxUtil.rxSchedulerHelper())
                    .subscribe(unifiedBean -> {
                        if (unifiedBean.getCode() == 1) {
                            hideProgress();
                            showMsg(unifiedBean.getMsg());
                            finish();
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }
                    }, throwable -> httpError()));
        }

    }

    /**
     * Only a number that passes RegexUtils.isMobileExact is stored in mUid and sent. The countdown
     * starts before the request returns, whatever the server answers. The progress indicator shown
     * here is hidden in the success handler.
     */
    private void sendRandomCode() {
        String phone = mPhone.getText().toString();
        if (!RegexUtils.isMobileExact(phone)) {
            showMsg("请输入正确的手机号！");
        } else {
            mUid = phone;
            // Emits 60, 59, …, 1 one second apart on an io thread, then completes. If the sleep is
            // interrupted, the emitter returns without emitting onComplete.
            Observable.create((ObservableEmitter<Integer> e) -> {
                for (int i = 60; i > 0; i--) {
                    e.onNext(i);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
                e.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            addSubscribe(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Integer integer) {
                            mRegisterYzTv.setText(integer + "s 后重新获取");
                            mRegisterYzTv.setClickable(false);
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mRegisterYzTv.setText("重新获取");
                            mRegisterYzTv.setClickable(true);
                        }

                        @Override
                        public void onComplete() {
                            mRegisterYzTv.setText("重新获取");
                            mRegisterYzTv.setClickable(true);
                        }
                    });
            showProgress();
            addSubscribe(RetrofitClient.getInstance().gService.getRandomCode(mUid)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(unifiedBean -> {
                        hideProgress();
                        LogUtils.i(unifiedBean);
                        if (unifiedBean.getCode() == 1) {
                            showMsg(unifiedBean.getMsg());
                        } else {
                            httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                        }

                    }, throwable -> httpError()));
        }
    }

    /**
     * Single click handler for the resend label and the role label, wired to both views by the
     * view binding.
     */
    @OnClick({R.id.register_yz_tv, R.id.juese})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_yz_tv:
                sendRandomCode();
                break;
            case R.id.juese:
                // mRoleName stays null until the role list request succeeds, so taps made before
                // then do nothing.
                if (mRoleName != null) {
                    showMultiChoiceDialog();
                }

                break;
        }
    }

    /**
     * Opens a multi-choice dialog over mRoleName with the previous selection checked. The item
     * callback is empty; the selection is read only when the submit action runs.
     */
    private void showMultiChoiceDialog() {


        // 初始化默认选项
        final QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(mContext)
                .setCheckedItems(mseleteIndex)
                .addItems(mRoleName, (dialog, which) -> {
                });
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction("提交", (dialog, index) -> {
            if (builder.getCheckedItemIndexes().length > 0) {
                String result = "";
                String str = "";
                mseleteIndex = builder.getCheckedItemIndexes();
                // Builds both strings with a trailing separator: ids with "," and names with "，".
                // For example, checked positions {0, 2} with role ids 3 and 7 give "3,7,", which
                // the substring below trims to "3,7".
                for (int i = 0; i < mseleteIndex.length; i++) {
                    result += mRoleList.get(mseleteIndex[i]).getId() + ",";
                    str += mRoleName[mseleteIndex[i]] + "，";
                }
                result = result.substring(0, result.length() - 1);
                str = str.substring(0, str.length() - 1);
                mJuese.setText(str);
                mRoleid = result;
            } else {
                mRoleid = "";
                mJuese.setText("");
                showMsg("请选择职称");
                mJuese.setHint("请选择职称");
            }
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Requests only page 1 of the company's roles. On success it fills mRoleList, then fills
     * mRoleName from it in the same order.
     */
    private void initRoleList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("page", 1 + "");
        addSubscribe(RetrofitClient.getInstance().gService.roleList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(roleListBean -> {
                    hideProgress();
                    if (roleListBean.getCode() == 1) {
                        mRoleList = roleListBean.getData().getRecord();
                        mRoleName = new String[mRoleList.size()];
                        for (int i = 0; i < mRoleList.size(); i++) {
                            mRoleName[i] = mRoleList.get(i).getName();
                        }
                    } else {
                        httpError(roleListBean.getCode(), roleListBean.getMsg());
                    }

                }, throwable -> httpError()));
    }
}
