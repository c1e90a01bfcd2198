/*
 * Left title button handler that finishes OrderCabNotHandleActivity on each tap, closing that
 * screen and returning to the one below it in the back stack.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class OrderCabNotHandleBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    final OrderCabNotHandleActivity activity;

    OrderCabNotHandleBackClickListener(OrderCabNotHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
