/*
 * Listener that OrderAdapter sets on each order row's comment button, keeping a reference to that
 * adapter.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class OrderCommentClickListener implements View.OnClickListener {

  final OrderAdapter adapter;

  OrderCommentClickListener(OrderAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
  }
}
