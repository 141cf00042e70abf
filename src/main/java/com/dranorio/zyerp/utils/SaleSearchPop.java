/*
 * Popup holding the sales search form: a keyword, date and cargo ranges, vehicle type and brand,
 * and charge and contact names and mobiles. Picker fields delegate their tap to the listener,
 * which later writes values back through setDate, while the five text inputs are typed directly.
 * Reset clears every field and notifies the listener. Search hands all eleven values to the
 * listener in setDate's parameter order, then closes the popup. setOnClickListener must be called
 * before any field is tapped.
 */
package com.dranorio.zyerp.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.dranorio.zyerp.R;

import razerdp.basepopup.BasePopupWindow;

public class SaleSearchPop extends BasePopupWindow implements View.OnClickListener {

    private OnPopClickListener mPopClickListener;

    /**
     * These lookups run as field initializers after super(context), so the popup view already
     * exists. Only the eight tappable views get this class as their click listener.
     */
    TextView reset = (TextView) findViewById(R.id.reset);
    TextView searc = (TextView) findViewById(R.id.searc);
    EditText keywor = (EditText) findViewById(R.id.keywor);

    TextView start_date = (TextView) findViewById(R.id.start_date);
    TextView end_date = (TextView) findViewById(R.id.end_date);
    TextView cargo_start = (TextView) findViewById(R.id.cargo_start);
    TextView cargo_end = (TextView) findViewById(R.id.cargo_end);
    TextView car_type = (TextView) findViewById(R.id.car_type);
    TextView car_brand = (TextView) findViewById(R.id.car_brand);
    EditText charge_name = (EditText) findViewById(R.id.charge_name);
    EditText charge_mobile = (EditText) findViewById(R.id.charge_mobile);
    EditText contacts_name = (EditText) findViewById(R.id.contacts_name);
    EditText contacts_mobile = (EditText) findViewById(R.id.contacts_mobile);


    public SaleSearchPop(Context context) {
        super(context);
        setViewClickListener(this, searc);
        setViewClickListener(this, reset);
        setViewClickListener(this, start_date);
        setViewClickListener(this, end_date);
        setViewClickListener(this, cargo_start);
        setViewClickListener(this, cargo_end);
        setViewClickListener(this, car_type);
        setViewClickListener(this, car_brand);
    }

    /**
     * Picker-backed fields (dates, cargo, type, brand) are always overwritten. Each typed field
     * takes its argument only when its trimmed text is empty, so user input survives. E.g. keyword
     * "abc" with key "xyz" stays "abc", while a keyword of only spaces becomes "xyz".
     */
    public void setDate(String key, String date1, String date2, String cargo1,
                        String cargo2, String cType, String cBrand, String cName,
                        String cMobile, String conName, String conMobile) {
        String key1 = keywor.getText().toString().trim();
        if (key1.equals("")) {
            keywor.setText(key);
        } else {
            if (key1.equals("") && !key.equals("")) {
                keywor.setText("");
            }
        }
        start_date.setText(date1);
        end_date.setText(date2);
        cargo_start.setText(cargo1);
        cargo_end.setText(cargo2);
        car_type.setText(cType);
        car_brand.setText(cBrand);
        String cName1 = charge_name.getText().toString().trim();
        if (cName1.equals("")) {
            charge_name.setText(cName);
        } else {
            if (cName1.equals("") && !cName.equals("")) {
                charge_name.setText("");
            }
        }
        String cMobile1 = charge_mobile.getText().toString().trim();
        if (cMobile1.equals("")) {
            charge_mobile.setText(cMobile);
        } else {
            if (cMobile1.equals("") && !cMobile.equals("")) {
                charge_mobile.setText("");
            }
        }
        String con1 = contacts_name.getText().toString().trim();
        if (con1.equals("")) {
            contacts_name.setText(conName);
        } else {
            if (con1.equals("") && !con1.equals("")) {
                contacts_name.setText("");
            }
        }
        String conn = contacts_mobile.getText().toString().trim();
        if (conn.equals("")) {
            contacts_mobile.setText(conMobile);
        } else {
            if (conn.equals("") && !conMobile.equals("")) {
                contacts_mobile.setText("");
            }
        }
    }

    public void setOnClickListener(OnPopClickListener mOnClickListener) {
        mPopClickListener = mOnClickListener;
    }

    /**
     * No show animation and no animated view are supplied, and the popup's root view is returned
     * as the click-to-dismiss view.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_sale_search);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The EditTexts never reach here because they get no click
        // listener.
        switch (v.getId()) {
            // Each picker tap only notifies the listener; the field itself changes when setDate is
            // called with the picked value.
            case R.id.start_date:
                mPopClickListener.start();
                break;
            case R.id.end_date:
                mPopClickListener.end();
                break;
            case R.id.cargo_start:
                mPopClickListener.carS();
                break;
            case R.id.cargo_end:
                mPopClickListener.carE();
                break;
            case R.id.car_type:
                mPopClickListener.type();
                break;
            case R.id.car_brand:
                mPopClickListener.brand();
                break;
            // All eleven fields are blanked before reset() is called, so the listener sees the
            // form already empty.
            case R.id.reset:
                keywor.setText("");
                start_date.setText("");
                end_date.setText("");
                cargo_start.setText("");
                cargo_end.setText("");
                car_type.setText("");
                car_brand.setText("");
                charge_name.setText("");
                charge_mobile.setText("");
                contacts_name.setText("");
                contacts_mobile.setText("");
                mPopClickListener.reset();
                break;
            case R.id.searc:
                // Typed fields are trimmed and picker fields are read as shown. The eleven values
                // follow setDate's order, e.g. charName is the eighth argument.
                String keys = keywor.getText().toString().trim();
                String sDate = start_date.getText().toString();
                String eDate = end_date.getText().toString();
                String carStart = cargo_start.getText().toString();
                String carEnd = cargo_end.getText().toString();
                String cartype = car_type.getText().toString();
                String carBrand = car_brand.getText().toString();
                String charName = charge_name.getText().toString().trim();
                String charMobi = charge_mobile.getText().toString().trim();
                String conName = contacts_name.getText().toString().trim();
                String conMobi = contacts_mobile.getText().toString().trim();
                mPopClickListener.search(keys, sDate, eDate, carStart, carEnd, cartype,
                        carBrand, charName, charMobi, conName, conMobi);
                dismiss();
                break;
        }
    }

    /**
     * Callbacks from the popup: six picker requests, a reset notice and the final search with all
     * eleven values.
     */
    public interface OnPopClickListener {
        void start();

        void end();

        void carS();

        void carE();

        void type();

        void brand();

        void reset();

        void search(String key, String date1, String date2, String cargo1,
                    String cargo2, String cType, String cBrand, String cName,
                    String cMobile, String conName, String conMobile);
    }


}
