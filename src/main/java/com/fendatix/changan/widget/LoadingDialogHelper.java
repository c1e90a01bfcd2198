/*
 * Shows and hides a loading dialog that is built lazily for the Activity given to setActivity.
 * setActivity must be called before the first showLoading or getDialog, because the dialog is
 * built from that Activity. The dialog is built once, so setting a new Activity later does not
 * rebuild it.
 */
package com.fendatix.changan.widget;

import android.app.Activity;
import android.app.Dialog;

import com.fendatix.common.widget.CustomLoadingView;

public class LoadingDialogHelper
{
    private Dialog dialog;
    private Activity activity;

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public Dialog getDialog()
    {
        if (null == dialog)
        {
            dialog = createDialog();
        }
        return dialog;
    }

    public void dismissLoading()
    {
        // Does nothing if the dialog was never built.
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    public void showLoading()
    {
        getDialog().show();
    }

    /**
     * Protected so that subclasses can supply another dialog. The result cannot be dismissed by
     * the back key or by tapping outside it.
     */
    protected Dialog createDialog()
    {
        Dialog dialog = new CustomLoadingView(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
