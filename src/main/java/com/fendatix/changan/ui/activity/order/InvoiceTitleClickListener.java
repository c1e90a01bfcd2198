/*
 * Handles a tap on the order screen's title-bar right button by starting the screen for choosing
 * orders to invoice, using the stored host activity to launch it.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import com.fendatix.changan.ui.activity.usermoney.SelectOrderForInvoiceActivity;
import com.fendatix.changan.widget.CustomTitleView;

class InvoiceTitleClickListener implements CustomTitleView.CustomTitleRightClickListener {
  final AllOrderActivity activity;
  InvoiceTitleClickListener(AllOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(SelectOrderForInvoiceActivity.newIntent());
  }
}
