package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.view.View;

class LongRentCarTypeDetailSelectListener implements View.OnClickListener {
    final LongRentCarTypeDetailActivity activity;

    LongRentCarTypeDetailSelectListener(LongRentCarTypeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The caller reads the chosen car type from the "selectCarType" extra.
        Intent intent = new Intent();
        intent.putExtra("selectCarType", activity.carTypeDetail);
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
