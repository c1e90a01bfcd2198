/*
 * Routes a click on the share dialog's close control to BottomShareDialog.onCloseClick, after
 * ButterKnife's debouncing filter has passed it.
 */
package com.fendatix.changan.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomShareDialogClickListener extends DebouncingOnClickListener {
    final BottomShareDialog$$ViewBinder binder;
    final BottomShareDialog dialog;

    BottomShareDialogClickListener(BottomShareDialog$$ViewBinder bottomShareDialog$$ViewBinder, BottomShareDialog bottomShareDialog) {

        this.binder = bottomShareDialog$$ViewBinder;
        this.dialog = bottomShareDialog;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, so rapid repeat
     * taps are dropped before they reach the dialog.
     */
    @Override
    public void doClick(View view) {
        dialog.onCloseClick(view);
    }
}
