/*
 * Finishes the held ElectronicInvoiceActivity when the title bar's left control is clicked,
 * closing that screen.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class ElectronicInvoiceBackListener implements CustomTitleView.CustomTitleLeftClickListener{
    final ElectronicInvoiceActivity activity;

    ElectronicInvoiceBackListener(ElectronicInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
