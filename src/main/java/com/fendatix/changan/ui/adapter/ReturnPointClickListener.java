/*
 * Click handler that opens the return-point screen for the bound car. It builds the Intent from
 * the car's pklId and starts it with the owning adapter's Context.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.ui.activity.instant.InstantReturnCarPointActivity;

class ReturnPointClickListener implements View.OnClickListener {
    final InstantCarSlideAdapter owner;
    final InstantCarDetailBean bean;

    ReturnPointClickListener(InstantCarSlideAdapter owner, InstantCarDetailBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The owner adapter's Context starts the activity, so that Context must be able to start
        // activities.
        owner.getContext().startActivity(InstantReturnCarPointActivity.newIntent(bean.getPklId()));
    }
}
