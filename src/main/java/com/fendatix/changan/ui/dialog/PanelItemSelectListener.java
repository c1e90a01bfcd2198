/*
 * Toggles the selection of the car model at the clicked position, refreshes the adapter, then
 * refilters. When no model ids remain selected it resets the selection, and otherwise it requests
 * the car list filtered by model ids alone.
 */
package com.fendatix.changan.ui.dialog;

import android.text.TextUtils;

import com.fendatix.changan.ui.adapter.CarTypeFilterAdapter;

class PanelItemSelectListener implements CarTypeFilterAdapter.OnItemClickListener2 {
  final CarFilterDialog panel;

  PanelItemSelectListener(CarFilterDialog panel) {
    this.panel = panel;
  }

  @Override
  public void onItemClick(int position) {
    panel.carModelFilterList.get(position).setSelect(!panel.carModelFilterList.get(position).isSelect());
    panel.carModelAdapter.setData(panel.carModelFilterList);

    String selectedCarModelIds = panel.getSelectedCarModelIds();
    if (TextUtils.isEmpty(selectedCarModelIds))
      panel.resetSelection();
    else
      panel.requestCarList(selectedCarModelIds, null, null, null);
  }
}
