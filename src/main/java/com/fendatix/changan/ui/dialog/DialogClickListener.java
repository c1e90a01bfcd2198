/*
 * Debounced click listener that passes the tapped view to
 * InstantReturnCarDifferentDialog.onViewClicked, where the view id picks the action; the dialog's
 * view binder attaches it to the Wednesday radio button.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogClickListener extends DebouncingOnClickListener {
    final InstantReturnCarDifferentDialog$$ViewBinder binder;
    final InstantReturnCarDifferentDialog dialog;

    DialogClickListener(InstantReturnCarDifferentDialog$$ViewBinder binder,
                        InstantReturnCarDifferentDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
