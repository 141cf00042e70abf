// Replaces QMUI 1.x's QMUIDialog and the builders the app uses: message, single- and multi-choice.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        // The dialog keeps the context's default dialog theme, whereas QMUI 1.x's one-argument
        // constructor applies QMUI's own dialog style.
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // A list of items in the given choice mode; a click passes (dialog, which) to the listener.
    private static ListView createList(final QMUIDialog dialog, CharSequence[] items, int choiceMode,
                                       final DialogInterface.OnClickListener listener) {
        Context context = dialog.getContext();
        ListView list = new ListView(context);
        list.setChoiceMode(choiceMode);
        // The items use the platform's stock choice rows, whereas QMUI 1.x draws them with its own
        // dialog item views.
        list.setAdapter(new ArrayAdapter<>(context, choiceMode == ListView.CHOICE_MODE_SINGLE
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onClick(dialog, position);
            }
        });
        return list;
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            TextView text = new TextView(mContext);
            text.setText(mMessage);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setPadding(dp(20), 0, dp(20), 0);
            return text;
        }
    }

    public static class CheckableDialogBuilder extends QMUIDialogBuilder<CheckableDialogBuilder> {
        private CharSequence[] mItems;
        private DialogInterface.OnClickListener mListener;
        private int mCheckedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mListener = listener;
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            ListView list = createList(dialog, mItems, ListView.CHOICE_MODE_SINGLE, mListener);
            if (mCheckedIndex >= 0) {
                list.setItemChecked(mCheckedIndex, true);
            }
            return list;
        }
    }

    public static class MultiCheckableDialogBuilder extends QMUIDialogBuilder<MultiCheckableDialogBuilder> {
        private CharSequence[] mItems;
        private DialogInterface.OnClickListener mListener;
        private int[] mCheckedItems = {};
        private ListView mList;

        public MultiCheckableDialogBuilder(Context context) {
            super(context);
        }

        public MultiCheckableDialogBuilder setCheckedItems(int[] checkedItems) {
            mCheckedItems = checkedItems;
            return this;
        }

        public MultiCheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mListener = listener;
            return this;
        }

        public int[] getCheckedItemIndexes() {
            if (mList == null) {
                return mCheckedItems;
            }
            SparseBooleanArray checked = mList.getCheckedItemPositions();
            int count = 0;
            int[] indexes = new int[mItems.length];
            for (int i = 0; i < mItems.length; i++) {
                if (checked.get(i)) {
                    indexes[count++] = i;
                }
            }
            int[] result = new int[count];
            System.arraycopy(indexes, 0, result, 0, count);
            return result;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            mList = createList(dialog, mItems, ListView.CHOICE_MODE_MULTIPLE, mListener);
            for (int i : mCheckedItems) {
                mList.setItemChecked(i, true);
            }
            return mList;
        }
    }
}
