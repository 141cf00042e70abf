/*
 * Popup for choosing a date range. Tapping either date field asks the listener to pick a date, and
 * the caller writes the chosen values back with setDate. Clear empties both fields, and confirm
 * passes both texts to the listener and closes the popup. A listener must be set before start, end
 * or confirm is tapped.
 */
package com.dranorio.zyerp.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dranorio.zyerp.R;

import razerdp.basepopup.BasePopupWindow;

public class DateSearchPop extends BasePopupWindow implements View.OnClickListener {

    private OnPopClickListener mPopClickListener;

    /**
     * Field initializers run after super(context) returns, so these lookups happen once the base
     * popup is built and before the constructor attaches click listeners.
     */
    TextView start_date = (TextView) findViewById(R.id.start_date);
    TextView end_date = (TextView) findViewById(R.id.end_date);
    TextView clear = (TextView) findViewById(R.id.clear);
    TextView confirm = (TextView) findViewById(R.id.confirm);

    public DateSearchPop(Context context) {
        super(context);
        setViewClickListener(this, start_date);
        setViewClickListener(this, end_date);
        setViewClickListener(this, clear);
        setViewClickListener(this, confirm);
    }


    public void setOnClickListener(OnPopClickListener mOnClickListener) {
        mPopClickListener = mOnClickListener;
    }

    public void setDate(String date1, String date2) {
        start_date.setText(date1);
        end_date.setText(date2);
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
        return createPopupById(R.layout.pop_search_date);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_date:
                mPopClickListener.start();
                break;
            case R.id.end_date:
                mPopClickListener.end();
                break;
            case R.id.clear:
                start_date.setText("");
                end_date.setText("");
                break;
            case R.id.confirm:
                // Texts are passed as shown, so cleared fields arrive as empty strings.
                mPopClickListener.confirm(start_date.getText().toString(), end_date.getText().toString());
                dismiss();
                break;
        }
    }

    public interface OnPopClickListener {
        void start();

        void end();

        void confirm(String str1, String str2);
    }


}
