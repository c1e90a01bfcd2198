/*
 * Handles the back button on OrderCabDetailActivity's title bar: a tap finishes the activity
 * without setting any result first.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class DetailBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
  final OrderCabDetailActivity activity;

  DetailBackClickListener(OrderCabDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
