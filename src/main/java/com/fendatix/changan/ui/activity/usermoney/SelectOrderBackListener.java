/*
 * Finishes SelectOrderForInvoiceActivity when the title bar's left button is tapped, with no
 * result set and no prompt before leaving.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class SelectOrderBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final SelectOrderForInvoiceActivity activity;

    SelectOrderBackListener(SelectOrderForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
