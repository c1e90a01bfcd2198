/*
 * Forwards a tap on a seat tile to the adapter's OnSeatSelectListener with the position captured
 * at bind time. That listener must be set first.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class SeatClickListener implements View.OnClickListener {
    final CarSeatFilterAdapter adapter;
    final int position;
    SeatClickListener(CarSeatFilterAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onSeatSelected(position);
    }
}
