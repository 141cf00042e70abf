// Replaces QMUI 1.x's QMUIDialogAction: the listener of a dialog's action buttons.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
