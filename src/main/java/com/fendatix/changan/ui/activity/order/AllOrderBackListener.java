/*
 * Title-bar left-button listener that finishes the AllOrderActivity given to its constructor each
 * time the button is clicked.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class AllOrderBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final AllOrderActivity activity;

    AllOrderBackListener(AllOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
