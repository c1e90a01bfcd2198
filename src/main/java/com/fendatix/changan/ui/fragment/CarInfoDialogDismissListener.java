/*
 * Click listener whose only action is to close the dialog it was given at construction.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Dialog;
import android.view.View;

class CarInfoDialogDismissListener implements View.OnClickListener {
    final CarInfoFragmentNew fragment;
    final Dialog dialog;

    CarInfoDialogDismissListener(CarInfoFragmentNew fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
