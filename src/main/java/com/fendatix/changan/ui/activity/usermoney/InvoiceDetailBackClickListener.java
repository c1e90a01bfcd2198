/*
 * Finishes the invoice detail screen when the left button of its title bar is clicked; the
 * activity reference is fixed when the listener is built.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InvoiceDetailBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    private final InvoiceDetailActivity target;

    InvoiceDetailBackClickListener(InvoiceDetailActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.finish();
    }
}
