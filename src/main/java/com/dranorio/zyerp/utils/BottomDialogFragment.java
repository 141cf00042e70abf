/*
 * Shows a bottom sheet whose texts, lower-row visibility and click listener all come from a
 * Builder. builder() hands that Builder to a new fragment, and onCreateView reads it to fill the
 * layout. Tapping the upper or lower row dismisses the sheet first and then calls update() or
 * del() on the listener, if one is set. The cancel row only dismisses. onStart docks the dialog
 * window to the bottom edge at full width.
 */
package com.dranorio.zyerp.utils;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dranorio.zyerp.R;

/**
 * A sheet at the bottom of the screen with an upper action, a lower action (shown when the builder
 * sets the hideable view visible) and a cancel row.
 */
public class BottomDialogFragment extends DialogFragment {

    /**
     * Set only by Builder.builder() and not saved in the arguments, so it is null when the system
     * re-creates the fragment.
     */
    private Builder mBuilder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet that the system re-creates has lost its builder and listener, so it closes.
        if (mBuilder == null) {
            dismiss();
            return null;
        }
        // Removes the dialog's title area, so only the inflated sheet is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_bottom, container, false);
        TextView up = view.findViewById(R.id.bottom_up);
        TextView down = view.findViewById(R.id.bottom_down);
        up.setText(mBuilder.upText);
        down.setText(mBuilder.downText);
        // hideView true shows the lower row. False sets it to GONE, leaving only the upper row and
        // cancel.
        down.setVisibility(mBuilder.hideView ? View.VISIBLE : View.GONE);
        // The divider copies the lower row's visibility, so it never shows without that row.
        view.findViewById(R.id.bottom_line).setVisibility(down.getVisibility());
        up.setOnClickListener(v -> {
            dismiss();
            if (mBuilder.listener != null) mBuilder.listener.update();
        });
        down.setOnClickListener(v -> {
            dismiss();
            if (mBuilder.listener != null) mBuilder.listener.del();
        });
        view.findViewById(R.id.bottom_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), which shows the dialog, so the layout set here applies to
        // the shown window: screen-wide and as tall as its rows.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnDialogClickListener {
        void update();

        void del();
    }

    public static class Builder {
        private String upText;
        private String downText;
        private boolean hideView;
        private OnDialogClickListener listener;

        public Builder setUpText(String upText) {
            this.upText = upText;
            return this;
        }

        public Builder setDownText(String downText) {
            this.downText = downText;
            return this;
        }

        public Builder setHideView(boolean hideView) {
            this.hideView = hideView;
            return this;
        }

        public Builder setOnClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call makes a new fragment that shares this Builder. A setter called later changes
         * any sheet whose view has not been created yet.
         */
        public BottomDialogFragment builder() {
            BottomDialogFragment fragment = new BottomDialogFragment();
            fragment.mBuilder = this;
            return fragment;
        }
    }
}
