/*
 * Lists records of type "2" for the stored company and lets the user add, edit or delete them.
 * initEventAndData builds the top bar and the RecyclerView with its adapter. onStart reloads the
 * list from the server each time the screen becomes visible, so returning from YwyAddActivity
 * shows any changes. Clicks on row buttons go through one child-click handler, which opens the
 * edit screen, confirms and deletes, or, when returnFlag is set, puts the row into the activity
 * result. Every request sends the company id from shared preferences in a string map.
 */
package com.dranorio.zyerp.allversion.ywy;

import android.app.Activity;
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
import com.dranorio.zyerp.allversion.czr.CzrListAdapter;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

public class YwyListActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CzrListAdapter mCzrListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_czr_list;
    }

    @Override
    protected void initEventAndData() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topbar.setTitle("业务员管理");
        // Starting YwyAddActivity without extras makes it open in add mode.
        topbar.addRightTextButton("添加", R.id.add)
                .setOnClickListener(view -> startActivity(new Intent(mContext, YwyAddActivity.class)));

        initList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initData uses mCzrListAdapter, so initList must have run before the first onStart.
        initData();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10-pixel gap under every row and no other margin.
                outRect.set(0, 0, 0, 10);
            }
        });

        // The adapter starts with no data, so the empty layout shows until initData delivers rows.
        mCzrListAdapter = new CzrListAdapter(R.layout.item_czr_list, null);
        View inflate = getLayoutInflater().inflate(R.layout.empty, null);
        mCzrListAdapter.setEmptyView(inflate);
        recycler.setAdapter(mCzrListAdapter);

        mCzrListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.edit:
                    Intent intent = new Intent(mContext, YwyAddActivity.class);
                    // Values are turned into text with + "", so id 42 becomes "42". YwyAddActivity
                    // then sees a non-null id and switches to edit mode.
                    intent.putExtra("id", mCzrListAdapter.getData().get(position).getId() + "");
                    intent.putExtra("name", mCzrListAdapter.getData().get(position).getName() + "");
                    intent.putExtra("phone", mCzrListAdapter.getData().get(position).getPhone() + "");
                    startActivity(intent);
                    break;
                case R.id.delete:
                    new QMUIDialog.MessageDialogBuilder(mContext).setMessage("确定要删除吗?")
                            .addAction("取消", (dialog1, index) -> dialog1.dismiss()).addAction("确定", (dialog1, index) -> {
                        dialog1.dismiss();
                        // The row's position is captured at click time and passed on, and the
                        // request is sent only after the user confirms.
                        delete(position);
                    }).show();
                    break;
                case R.id.root_view:
                    // The row's id, name and phone are handed back as the result only when
                    // returnFlag is true; the screen is not closed here.
                    if (returnFlag) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("id", mCzrListAdapter.getData().get(position).getId() + "");
                        intent1.putExtra("name", mCzrListAdapter.getData().get(position).getName() + "");
                        intent1.putExtra("phone", mCzrListAdapter.getData().get(position).getPhone() + "");
                        setResult(Activity.RESULT_OK, intent1);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private boolean returnFlag = false;

    /**
     * 删除
     */
    private void delete(int position) {

        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("id", mCzrListAdapter.getData().get(position).getId() + "");
        addSubscribe(RetrofitClient.getInstance()
                                   .gService
                                   .delCzr(map)
                                   .compose(RxUtil.rxSchedulerHelper())
                                   .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        // The row is removed locally only after the server confirms with code 1,
                        // without reloading the list.
                        mCzrListAdapter.remove(position);
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> {
                    httpError();
                }));
    }

    /**
     * 请求数据
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // Type "2" matches the type YwyAddActivity sends, so the list shows the records created
        // there.
        map.put("type", "2");
        addSubscribe(RetrofitClient.getInstance()
                                   .gService
                                   .getCzrList(map)
                                   .compose(RxUtil.rxSchedulerHelper())
                                   .subscribe(czrBean -> {
                    if (czrBean.getCode() == 1) {
                        // setNewData replaces the whole list with the returned records.
                        mCzrListAdapter.setNewData(czrBean.getData().getRecord());
                    } else {
                        httpError(czrBean.getCode(), czrBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

}
