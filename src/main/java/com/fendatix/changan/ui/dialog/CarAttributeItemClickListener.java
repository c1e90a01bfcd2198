/*
 * Toggles a seat option in the car filter dialog when its item is tapped. Afterwards it either
 * resets the dialog or queries cars again by the seats still selected.
 */
package com.fendatix.changan.ui.dialog;

import android.text.TextUtils;

import com.fendatix.changan.ui.adapter.CarSeatFilterAdapter;

/**
 * 座位选择监听器
 */
class CarAttributeItemClickListener implements CarSeatFilterAdapter.OnSeatSelectListener {

    final CarFilterDialog dialog;

    CarAttributeItemClickListener(CarFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onSeatSelected(int position) {
        // Flips the tapped entry's flag, then passes the whole list back to the adapter so the
        // item redraws.
        dialog.seatFilterList.get(position).setSelect(!dialog.seatFilterList.get(position).isSelect());
        dialog.seatAdapter.setCarSeats(dialog.seatFilterList);

        String seats = dialog.getSelectedSeats();
        // An empty seat string means no seat is left selected, so the dialog resets instead of
        // querying.
        if (TextUtils.isEmpty(seats)) {
            // 直接重置
            dialog.resetSelection();
        } else {
            dialog.requestCarList(null, null, seats, null);
        }
    }
}
