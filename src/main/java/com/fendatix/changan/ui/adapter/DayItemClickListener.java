/*
 * Forwards a tap on one day-discount row to the OnDayClickListener that PlaceOrderDayAdapter holds
 * at click time, passing the position captured when the row was bound. If no listener is set, the
 * tap does nothing.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class DayItemClickListener implements View.OnClickListener {

    final PlaceOrderDayAdapter adapter;
    final int position;

    DayItemClickListener(PlaceOrderDayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PlaceOrderDayAdapter.OnDayClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onDaySelected(position);
        }
    }
}
