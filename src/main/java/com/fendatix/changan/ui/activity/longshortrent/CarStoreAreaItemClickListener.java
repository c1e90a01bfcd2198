/*
 * Handles a tap on an area row of the car store screen: it records the index, highlights that row
 * and lists the stores of the tapped area.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;
import android.widget.AdapterView;

class CarStoreAreaItemClickListener implements AdapterView.OnItemClickListener {
  final LongShortRentCarStoreActivity activity;

  CarStoreAreaItemClickListener(LongShortRentCarStoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.selectedAreaIndex=position;
    // The position is set before the refresh so the redraw shows the new highlight.
    activity.areaAdapter.setSelectedPosition(position);
    activity.areaAdapter.notifyDataSetChanged();
    // This assumes areas lines up with the adapter rows.
    activity.showStores(activity.areas.get(position).getStores());
  }
}
