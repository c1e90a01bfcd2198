/*
 * Click handler that posts a fixed string event. Only subscribers listening for that exact string
 * react to it.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.common.support.EventBusHelper;

class PriceStandardClickListener implements View.OnClickListener {

    final InstantCarSlideAdapter owner;

    PriceStandardClickListener(InstantCarSlideAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The string itself is the event payload, so any change here must match the subscriber's
        // check.
        EventBusHelper.post("LOAD_INSTANT_PRICE_STANDARD");
    }
}
