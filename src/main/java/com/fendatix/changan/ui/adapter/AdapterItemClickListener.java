/*
 * Forwards a click on a car-list row to the adapter's listener, passing the row position captured
 * when the row was bound.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class AdapterItemClickListener implements View.OnClickListener {
    final LongRentCarListAdapter adapter;
    final int position;

    AdapterItemClickListener(LongRentCarListAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
