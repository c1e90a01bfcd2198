/*
 * Flips the car type tag at the clicked position and pushes the list back to the adapter. An empty
 * selection then resets the panel, and otherwise the car list is requested with the selected types
 * in the second filter slot.
 */
package com.fendatix.changan.ui.dialog;

import android.text.TextUtils;

import com.fendatix.changan.ui.adapter.CarTypeFilterAdapter2;

class PanelTagSelectListener implements CarTypeFilterAdapter2.OnCarTypeSelectListener {
  final CarFilterDialog panel;

  PanelTagSelectListener(CarFilterDialog panel) {
    this.panel = panel;
  }

  @Override
  public void onCarTypeSelected(int position) {
    panel.carTypeFilterList.get(position).setSelect(!panel.carTypeFilterList.get(position).isSelect());
    panel.carTypeAdapter.setCarTypes(panel.carTypeFilterList);

    String selectedCarTypes = panel.getSelectedCarTypes();
    if (TextUtils.isEmpty(selectedCarTypes))
      panel.resetSelection();
    else
      panel.requestCarList(null, selectedCarTypes, null, null);
  }
}
