/*
 * Handles clicks in the fragment's permission dialog: only the return-car view reacts, and any
 * other view id is ignored.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.ImagePickerIntents;

class ReturnCarClickListener implements View.OnClickListener {
    final CarInfoFragment123 fragment;

    ReturnCarClickListener(CarInfoFragment123 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        switch(view.getId()) {
        case R.id.tvReturnCar:
            // Request code 103 comes back through the fragment's onActivityResult, and the dialog
            // is dismissed only after the picker has been launched.
            this.fragment.startActivityForResult(ImagePickerIntents.createIntent(GlobalContext.getContext().getPackageName()), 103);
            this.fragment.permissionDialog.dismiss();
            break;
        }

    }
}
