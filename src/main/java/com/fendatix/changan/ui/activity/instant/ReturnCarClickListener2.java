/*
 * Click listener that requests host info from the activity only when the clicked view is the
 * return-car button. Clicks on any other view are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.R;

class ReturnCarClickListener2 implements View.OnClickListener {
    private final CheckCarActivity activity;

    ReturnCarClickListener2(CheckCarActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvReturnCar:
                activity.requestHostInfo();
                break;
        }
    }
}
