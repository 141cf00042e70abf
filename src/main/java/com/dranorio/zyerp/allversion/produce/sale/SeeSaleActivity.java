/*
 * Shows one sales order as read-only text. On start it picks one of two server requests from the
 * intent's type extra; both send the stored company id and the intent's spid. A reply with code 1
 * goes through setView, which fills every bound text view. A reply with any other code, or an
 * error from the request itself, goes to httpError. The top bar's back button and the empty view
 * both close the screen.
 */
package com.dranorio.zyerp.allversion.produce.sale;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description :  看单页面
 */
public class SeeSaleActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.principal)
    TextView mPrincipal;
    @BindView(R.id.principal_mobile)
    TextView mPrincipalMobile;
    @BindView(R.id.demand_company)
    TextView mDemandCompany;
    @BindView(R.id.linkman1)
    TextView mLinkman1;
    @BindView(R.id.linkman_mobile)
    TextView mLinkmanMobile;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.car_brand)
    TextView mCarBrand;
    @BindView(R.id.car_type)
    TextView mCarType;
    @BindView(R.id.car_color)
    TextView mCarColor;
    @BindView(R.id.car_count1)
    TextView mCarCount1;

    @BindView(R.id.unit_price)
    TextView mUnitPrice;

    @BindView(R.id.total_price)
    TextView mTotalPrice;

    @BindView(R.id.order_date1)
    TextView mOrderDate1;
    @BindView(R.id.delivery_date)
    TextView mDeliveryDate;

    @BindView(R.id.get_address)
    TextView mGetAddress;
    @BindView(R.id.remark)
    TextView mRemark;

    @BindView(R.id.car_long)
    TextView mCarLong;
    @BindView(R.id.car_width)
    TextView mCarWidth;
    @BindView(R.id.car_height)
    TextView mCarHeight;

    @BindView(R.id.empty)
    View mEmpty;

    @Override
    protected int getLayout() {
        return R.layout.activity_see_sale;
    }

    @Override
    protected void initEventAndData() {
        mTopbar.setTitle("销售订单");
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // Only type 1 uses the car-stock request; a missing extra defaults to -1 and, like any
        // other value, takes the sales-management request.
        if (getIntent().getIntExtra("type", -1) == 1) {
            initData2();
        } else {
            initData();
        }
    }

    //销售管理里的
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Concatenation turns the stored int into text, because the request map holds strings
        // only.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("spid", getIntent().getStringExtra("spid"));
        addSubscribe(RetrofitClient.getInstance().gService.productLookSale(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(seeSaleBean -> {
                    // Only code 1 counts as success; any other code is passed with its message to
                    // httpError, and the views keep whatever they showed before.
                    if (seeSaleBean.getCode() == 1) {
                        setView(seeSaleBean.getData());
                    } else {
                        httpError(seeSaleBean.getCode(), seeSaleBean.getMsg());
                    }
                }, t -> {
                    // An error raised by the request stream itself reports through the no-argument
                    // httpError and logs the throwable.
                    httpError();
                    LogUtils.e(t);
                }));
    }

    //成品车库存里的.  看单
    private void initData2() {
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("spid", getIntent().getStringExtra("spid"));
        // The map and the reply handling are the same as in initData; only the service call
        // differs, and its data goes to the same setView.
        addSubscribe(RetrofitClient.getInstance().gService.carStockLookSale(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(figuresBean -> {
                    if (figuresBean.getCode() == 1) {
                        setView(figuresBean.getData());
                    } else {
                        httpError(figuresBean.getCode(), figuresBean.getMsg());
                    }
                }, t -> {
                    httpError();
                    LogUtils.e(t);
                }));

    }

    private void setView(SeeSaleBean.DataBean data) {
        mPrincipal.setText(data.getTake_charge_name());//负责人
        mPrincipalMobile.setText(data.getTake_charge_mobile());//联系电话
        mDemandCompany.setText(data.getBuyer_company());//需求公司
        mLinkman1.setText(data.getContacts_name());//联系人
        mLinkmanMobile.setText(data.getContacts_mobile());//电话
        // Region and address are joined with no separator, so region "X" and address "Y" show as
        // "XY"; the brand line joins its two model fields the same way.
        mAddress.setText(data.getRegion() + data.getAddress());//收货地
        mCarBrand.setText(data.getHlabel_model_select() + data.getHlabel_model_input());//品牌
        mCarType.setText(data.getCar_type());//车型
        // The three colors are separated by two spaces each; car_color2 is an Object, so its
        // toString text is what appears.
        mCarColor.setText(data.getCar_color() + "  " + data.getCar_color1() + "  " + data.getCar_color2());//颜色
        // Count and prices are ints wrapped in fixed text: car_number 3 shows as 3个, and
        // unit_price 1500 shows as ￥1500元.
        mCarCount1.setText(data.getCar_number() + "个");//数量

        mUnitPrice.setText("￥" + data.getUnit_price() + "元");
        mTotalPrice.setText("￥" + data.getTotal_money() + "元");
        mOrderDate1.setText(data.getSigned_date());//订单日期
        mDeliveryDate.setText(data.getTo_cargo_date());//发货日期
        mGetAddress.setText(data.getLift_car_location());//取车地址

        mRemark.setText(data.getRemark());//备注
        //长、宽、高
        String specification = data.getSpecification();
        // specification is read as length, width and height separated by commas: "450,180,160"
        // fills the three views in that order. Fewer than three parts, or a null value, throws
        // inside the try. The exception is logged, and any size view not yet set keeps its
        // previous text.
        try {
            String str[] = specification.split(",");
            mCarLong.setText(str[0]);
            mCarWidth.setText(str[1]);
            mCarHeight.setText(str[2]);

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * Tapping the empty view closes the screen, the same as the top bar's back button.
     */
    @OnClick(R.id.empty)
    public void onViewClicked() {
        finish();
    }
}
