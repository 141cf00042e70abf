// Replaces QMUI 1.x's QMUIRoundButton: a button on a rounded background.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain colour set in the layout becomes a rounded one.
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable round = new GradientDrawable();
            round.setColor(((ColorDrawable) getBackground()).getColor());
            round.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackground(round);
        }
    }
}
