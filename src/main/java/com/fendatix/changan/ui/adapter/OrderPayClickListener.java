/*
 * Listener that OrderAdapter sets on each order row's pay button, keeping a reference to that
 * adapter.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class OrderPayClickListener implements View.OnClickListener {

  final OrderAdapter adapter;

  OrderPayClickListener(OrderAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
  }
}
