/*
 * Passes a tap on a car-type row to the owning adapter's item listener, with the position captured
 * when the row was bound.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class CarTypeClickListener implements View.OnClickListener {
    final CarTypeFilterAdapter owner;
    final int position;

    CarTypeClickListener(CarTypeFilterAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so a tap before setOnItemClickListener throws a
        // NullPointerException.
        owner.onItemClickListener.onItemClick(position);
    }
}
