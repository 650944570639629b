package com.belnorex.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog: one spinning (indeterminate) progress bar in the given theme.
 */
public class CustomProgressDlg extends Dialog {
    public CustomProgressDlg(Context context, int theme) {
        super(context, theme);
        // The bar is made from the dialog's own context, so it follows the given theme.
        setContentView(new ProgressBar(getContext()));
    }
}
