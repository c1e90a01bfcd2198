/*
 * Click listener whose onClick is empty, so clicks reach it and cause no action. The stored
 * activity is never read.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

class CarDetailNoOpClickListener implements View.OnClickListener {
    final TestCarDetailActivity activity;

    CarDetailNoOpClickListener(TestCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
