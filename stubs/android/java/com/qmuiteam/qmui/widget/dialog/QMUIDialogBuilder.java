// Replaces QMUI 1.x's QMUIDialogBuilder: a dialog's title, content and row of action buttons.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    protected final Context mContext;
    private String mTitle;
    private final List<CharSequence> mActionTexts = new ArrayList<>();
    private final List<QMUIDialogAction.ActionListener> mActionListeners = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        mActionTexts.add(text);
        mActionListeners.add(listener);
        return (T) this;
    }

    protected abstract View onCreateContent(QMUIDialog dialog);

    public QMUIDialog show() {
        final QMUIDialog dialog = new QMUIDialog(mContext);
        int pad = dp(20);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, pad, 0, dp(8));
        if (mTitle != null) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setPadding(pad, 0, pad, dp(12));
            root.addView(title);
        }
        root.addView(onCreateContent(dialog));
        LinearLayout actions = new LinearLayout(mContext);
        actions.setGravity(Gravity.END);
        actions.setPadding(dp(8), dp(8), dp(8), 0);
        for (int i = 0; i < mActionTexts.size(); i++) {
            final int index = i;
            // The action buttons are the platform's borderless buttons in a single right-aligned
            // row, whereas QMUI 1.x builds its own action views.
            Button button = new Button(mContext, null, android.R.attr.borderlessButtonStyle);
            button.setText(mActionTexts.get(i));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActionListeners.get(index).onClick(dialog, index);
                }
            });
            actions.addView(button);
        }
        root.addView(actions);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    protected int dp(int dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
