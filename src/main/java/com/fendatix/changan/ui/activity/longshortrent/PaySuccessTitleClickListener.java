/*
 * Left title button handler on the pay success screen; each click calls the activity's
 * finishOrderFlow instead of a plain finish.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class PaySuccessTitleClickListener implements com.fendatix.changan.widget.CustomTitleView.CustomTitleLeftClickListener {
    final PaySuccessActivity activity;

    PaySuccessTitleClickListener(PaySuccessActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finishOrderFlow();
    }
}
