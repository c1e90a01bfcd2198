/*
 * Back button on the map address picker: it finishes with RESULT_OK but no data Intent, so the
 * caller gets a success code with no address attached.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Activity;
import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class SelectAddressBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    private final SelectAddressFromMapInLimitingActivity activity;

    SelectAddressBackClickListener(SelectAddressFromMapInLimitingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
