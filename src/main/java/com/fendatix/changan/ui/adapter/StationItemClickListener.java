/*
 * Click handler for a StationAdapter row; it passes the position fixed at bind time to the
 * adapter's item click listener.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class StationItemClickListener implements View.OnClickListener {

    final StationAdapter adapter;
    final int position;

    StationItemClickListener(StationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(position);
    }
}
