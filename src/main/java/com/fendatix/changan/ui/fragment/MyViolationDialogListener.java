/*
 * Dialog button listener tied to a MyViolationListFragment. Its onClick body is empty, so a button
 * press does nothing beyond the dialog's own handling.
 */
package com.fendatix.changan.ui.fragment;

import android.content.DialogInterface;

class MyViolationDialogListener implements DialogInterface.OnClickListener  {
    final MyViolationListFragment fragment;

    MyViolationDialogListener(MyViolationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
