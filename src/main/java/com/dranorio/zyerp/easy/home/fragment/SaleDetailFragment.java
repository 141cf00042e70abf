/*
 * Fills a read-only sale detail form with no loading of its own. In initEventAndData it casts the
 * host activity to SaleSearchDetailActivity and reads the sale section from that activity's
 * saleDetail, so the activity must hold that response first. Each bound text view gets one field
 * of the sale record. Most empty strings are replaced by "无", and numbers are converted to text
 * with "".
 */
package com.dranorio.zyerp.easy.home.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.easy.home.activity.SaleSearchDetailActivity;
import com.dranorio.zyerp.easy.home.model.SaleDetailInfo;

public class SaleDetailFragment extends BaseFragment {
    /**
     * Set in initEventAndData. If the host is not a SaleSearchDetailActivity, the cast throws
     * ClassCastException.
     */
    private SaleSearchDetailActivity parent;
    @BindView(R.id.car_state)
    TextView carState;
    @BindView(R.id.down_payment)
    TextView downPayment;
    @BindView(R.id.principal)
    TextView principal;
    @BindView(R.id.principal_mobile)
    TextView principalMobile;
    @BindView(R.id.demand_company)
    TextView demandCompany;
    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.linkman_mobile)
    TextView linkmanMobile;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.car_brand)
    TextView carBrand;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.car_size)
    TextView carSize;
    @BindView(R.id.car_color)
    TextView carColor;
    @BindView(R.id.car_count)
    TextView carCount;
    @BindView(R.id.unit_price)
    TextView unitPrice;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.delivery_date)
    TextView deliveryDate;
    @BindView(R.id.get_address)
    TextView getAddress;
    @BindView(R.id.remark)
    TextView remark;

    /**
     * The sale section of the parent's response, read once when the fragment is set up.
     */
    private SaleDetailInfo.DataBean.SaleBean saleBean;
    @Override
    protected int getLayout() {
        return R.layout.fragment_sale_detail;
    }
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initEventAndData() {
        parent = (SaleSearchDetailActivity)getActivity();
        saleBean= parent.saleDetail.getData().getSale();
        carState.setText(saleBean.getCar_status());
        downPayment.setText(""+saleBean.getDecide_money());
        // The principal and contact names get no placeholder, so an empty string leaves the view
        // blank.
        principal.setText(saleBean.getTake_charge_name());
        principalMobile.setText(saleBean.getTake_charge_mobile());
        demandCompany.setText(saleBean.getBuyer_company().equals("")?"无":saleBean.getBuyer_company());
        linkman.setText(saleBean.getContacts_name());
        linkmanMobile.setText(saleBean.getContacts_mobile().equals("")?"无":saleBean.getContacts_mobile());
        address.setText(saleBean.getRegion().equals("")?"无": saleBean.getRegion());
        // The brand joins the selected and typed parts. The placeholder shows only when both are
        // empty, so select "A" with input "" shows "A".
        carBrand.setText(saleBean.getHlabel_model_select().equals("")&&saleBean.getHlabel_model_input().equals("")?"无":
                                saleBean.getHlabel_model_select()+saleBean.getHlabel_model_input());
        carType.setText(saleBean.getCar_type().equals("")?"无":saleBean.getCar_type());
        // Unlike the inventory list, this view shows the raw comma string, for example
        // "4200,1800,2000", with no labels or units.
        carSize.setText(saleBean.getSpecification().equals(",,")?"无":saleBean.getSpecification());
        carColor.setText(saleBean.getCar_color().equals("")?"无":saleBean.getCar_color());
        carCount.setText(""+saleBean.getCar_number());
        unitPrice.setText(""+saleBean.getUnit_price());
        totalPrice.setText(""+saleBean.getTotal_money());
        orderDate.setText(saleBean.getSigned_date().equals("")?"无":saleBean.getSigned_date());
        deliveryDate.setText(saleBean.getTo_cargo_date().equals("")?"无":saleBean.getTo_cargo_date());
        getAddress.setText(saleBean.getLift_car_location().equals("")?"无":saleBean.getLift_car_location());
        remark.setText(saleBean.getRemark().equals("")?"无": saleBean.getRemark());
    }
}
