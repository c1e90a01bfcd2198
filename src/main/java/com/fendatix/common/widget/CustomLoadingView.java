/*
 * A Dialog shown while work runs. Both constructors load the same layout and turn off cancelling
 * by the back key and by touches outside, so it closes only when code dismisses it.
 */
package com.fendatix.common.widget;

import android.app.Dialog;
import android.content.Context;

import com.fendatix.common.R;

/**
 * Modal loading dialog: a spinner on a dim card that the back key cannot dismiss.
 */
public class CustomLoadingView extends Dialog {

    public CustomLoadingView(Context context) {
        this(context, R.style.custom_loading_dialog_style);
    }

    public CustomLoadingView(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.common_custom_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
