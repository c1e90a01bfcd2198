/*
 * Sends the detail screen's car type back to the screen that started it: a click puts
 * activity.carTypeDetail into a result intent under the key "selectCarType", sets RESULT_OK and
 * finishes.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class LongRentCarTypeDetailSelectListener implements View.OnClickListener {
    final LongRentCarTypeDetailActivity activity;

    LongRentCarTypeDetailSelectListener(LongRentCarTypeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("selectCarType", activity.carTypeDetail);
        // The result has to be set before finish() for the starting screen to receive it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
