/*
 * Passes a click to the owner's selectListener as onCarTypeSelected, along with the position
 * stored at creation.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class FooterRetryClickListener implements View.OnClickListener {
    final CarTypeFilterAdapter2 owner;
    final int position;

    FooterRetryClickListener(CarTypeFilterAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // selectListener is read at click time, so it must be set on the owner before any click.
        owner.selectListener.onCarTypeSelected(position);
    }
}
