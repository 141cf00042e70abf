/*
 * Single-keyword search popup. The constructor and setDate fill the keyword, the clear icon
 * empties it, and the search button passes the text to the listener and closes the popup.
 */
package com.dranorio.zyerp.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranorio.zyerp.R;

import razerdp.basepopup.BasePopupWindow;

public class SearchPop extends BasePopupWindow implements View.OnClickListener {

    private OnPopClickListener mPopClickListener;

    /**
     * Looked up as field initializers, after super(context) and before the constructor body sets
     * the initial keyword.
     */
    TextView searc = (TextView) findViewById(R.id.searc);
    EditText keywor = (EditText) findViewById(R.id.keywor);
    ImageView clear = (ImageView) findViewById(R.id.clear);

    public SearchPop(Context context, String str) {
        super(context);
        keywor.setText(str);
        setViewClickListener(this, searc);
        setViewClickListener(this, clear);
    }


    public void setOnClickListener(OnPopClickListener mOnClickListener) {
        mPopClickListener = mOnClickListener;
    }

    /**
     * Replaces the keyword unconditionally, even if the user has typed something.
     */
    public void setDate(String key) {
        keywor.setText(key);
    }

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
        return createPopupById(R.layout.pop_search);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                keywor.setText("");
                break;
            case R.id.searc:
                // The keyword is passed untrimmed, so surrounding spaces reach the listener. A
                // listener must be set before this tap.
                mPopClickListener.search(keywor.getText().toString()+"");
                dismiss();
                break;
        }
    }

    public interface OnPopClickListener {
        void search(String key);
    }


}
