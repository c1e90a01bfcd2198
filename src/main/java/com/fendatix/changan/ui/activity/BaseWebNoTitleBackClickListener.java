/*
 * Closes the no-title web screen when the title bar's left button is clicked, without consulting
 * page history.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class BaseWebNoTitleBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {

    final BaseWebNoTitleActivity activity;

    BaseWebNoTitleBackClickListener(BaseWebNoTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
