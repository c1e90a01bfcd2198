/*
 * Click handler for a SelectStationAdapter row; it passes the position captured when it was
 * created to the owner's listener field as the selected station.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {

    final SelectStationAdapter owner;
    final int position;

    PositionClickListener(SelectStationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onStationSelected(position);
    }
}
