/*
 * Entry screen of the order-taking system: it puts a back button and title on the top bar, then
 * routes taps on six menu rows to separate list screens. The layout id and setup come through the
 * overridden BaseActivity hooks getLayout and initEventAndData. ButterKnife binds the row views
 * and sends every listed click to onViewClicked. That method switches on the view id and calls one
 * private launcher, which starts its target activity with an explicit intent and no extras.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.orde.Activity_Booking_List;
import com.dranorio.zyerp.allversion.ordesystem.orde.Activity_Inventory_List;
import com.dranorio.zyerp.allversion.ordesystem.orde.Activity_MeBooking_Liast;
import com.dranorio.zyerp.allversion.ordesystem.orde.Activity_OrderForm_List;
import com.dranorio.zyerp.allversion.ordesystem.orde.Activity_Single_List;
import com.dranorio.zyerp.allversion.ordesystem.orde.Activity_Vehicle_List;
import com.dranorio.zyerp.base.BaseActivity;

public class OrdeSystemActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.linear_pintuan_list)
    LinearLayout linear_pintuan_list;
    @BindView(R.id.linear_pintuan_me)
    LinearLayout linear_pintuan_me;
    @BindView(R.id.linear_qiangdan_list)
    LinearLayout linear_qiangdan_list;
    @BindView(R.id.linear_dingdan_list)
    LinearLayout linear_dingdan_list;
    @BindView(R.id.linear_kucun_list)
    LinearLayout linear_kucun_list;
    @BindView(R.id.linear_newcar_list)
    LinearLayout linear_newcar_list;

    @Override
    protected int getLayout() {
        return R.layout.activity_orde_system;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        initConteol();
    }

    private void initConteol() {
    }

    private void initTopBar() {
        // The back button just finishes this activity.
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The title reads "order-taking system".
        mTopbar.setTitle("接单系统");
    }


    /**
     * Only the six ids listed here reach this handler. A row added to the layout needs its id
     * added here and a matching case below, otherwise its taps are not routed here.
     */
    @OnClick({R.id.linear_pintuan_list, R.id.linear_pintuan_me, R.id.linear_qiangdan_list, R.id.linear_dingdan_list, R.id.linear_kucun_list, R.id.linear_newcar_list})
    public void onViewClicked(View view) {
        // An id that matches no case falls through silently and opens no screen.
        switch (view.getId()) {
            case R.id.linear_pintuan_list:
                linearPintuanList();
                break;
            case R.id.linear_pintuan_me:
                linearPintuanMe();
                break;
            case R.id.linear_qiangdan_list:
                linearQiangdanList();
                break;
            case R.id.linear_dingdan_list:
                linearDingdanList();
                break;
            case R.id.linear_kucun_list:
                linearKucunList();
                break;
            case R.id.linear_newcar_list:
                linearNewcarList();
                break;
        }
    }

    /**
     * 新挂车列表
     */
    private void linearNewcarList() {
        // Explicit intent with no extras; the vehicle list screen starts on top of this one.
        Intent intent = new Intent(this, Activity_Vehicle_List.class);
        startActivity(intent);
    }

    /**
     * 库存车
     */
    private void linearKucunList() {
        Intent intent = new Intent(this, Activity_Inventory_List.class);
        startActivity(intent);
    }

    /**
     * 订单列表
     */
    private void linearDingdanList() {
        Intent intent = new Intent(this, Activity_OrderForm_List.class);
        startActivity(intent);
    }

    /**
     * 抢单列表
     */
    private void linearQiangdanList() {
        Intent intent = new Intent(this, Activity_Single_List.class);
        startActivity(intent);

    }

    /**
     * 我的拼团
     */
    private void linearPintuanMe() {
        Intent intent = new Intent(this, Activity_MeBooking_Liast.class);
        startActivity(intent);
    }

    /**
     * 拼团列表
     */
    private void linearPintuanList() {
        Intent intent = new Intent(this, Activity_Booking_List.class);
        startActivity(intent);
    }

}
