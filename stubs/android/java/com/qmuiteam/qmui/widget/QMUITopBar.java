// Replaces QMUI 1.x's QMUITopBar: a bar with a centred title and left/right buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIResHelper;

public class QMUITopBar extends RelativeLayout {
    private TextView mTitleView;
    private View mLastLeft;
    private View mLastRight;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar's height is fixed at 56dp and its background falls back to the theme's
        // colorPrimary, whereas QMUI 1.x's QMUITopBar takes its height and background from its own
        // topbar theme attributes.
        setMinimumHeight(dp(56));
        if (getBackground() == null) {
            setBackgroundColor(QMUIResHelper.getAttrColor(context, android.support.v7.appcompat.R.attr.colorPrimary));
        }
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            // The title's colour and size are fixed here, and so is the white text of
            // addRightTextButton; QMUI 1.x reads these from theme attributes.
            mTitleView.setTextColor(Color.WHITE);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitleView.setSingleLine();
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mTitleView, lp);
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    public ImageButton addLeftBackImageButton() {
        return addLeftImageButton(R.drawable.qmui_icon_topbar_back, R.id.qmui_topbar_item_left_back);
    }

    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        return (ImageButton) addButton(imageButton(drawableResId, viewId), true);
    }

    public ImageButton addRightImageButton(int drawableResId, int viewId) {
        return (ImageButton) addButton(imageButton(drawableResId, viewId), false);
    }

    public Button addRightTextButton(String buttonText, int viewId) {
        Button button = new Button(getContext());
        button.setBackground(null);
        button.setAllCaps(false);
        button.setMinWidth(0);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setText(buttonText);
        button.setId(viewId);
        return (Button) addButton(button, false);
    }

    private ImageButton imageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setBackground(null);
        button.setImageResource(drawableResId);
        button.setPadding(dp(12), dp(12), dp(12), dp(12));
        button.setId(viewId);
        return button;
    }

    // Left buttons line up from the left edge, right buttons from the right edge.
    private View addButton(View button, boolean left) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        View last = left ? mLastLeft : mLastRight;
        if (last == null) {
            lp.addRule(left ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(left ? RIGHT_OF : LEFT_OF, last.getId());
        }
        if (button.getId() == NO_ID || button.getId() == 0) {
            button.setId(generateViewId());
        }
        addView(button, lp);
        if (left) {
            mLastLeft = button;
        } else {
            mLastRight = button;
        }
        return button;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
