package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;
import android.widget.ExpandableListView;

class CarModelChildClickListener implements ExpandableListView.OnChildClickListener {
  final CarModelBrandsActivity activity;

  CarModelChildClickListener(CarModelBrandsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
    // groupCarModelTypeBean is indexed by group, then child position, so it must match the list's layout.
    activity.startActivity(TestCarDetailActivity.newIntentForCarId(activity.groupCarModelTypeBean.get(groupPosition).get(childPosition).getId()));
    // Returning true marks the child click as handled.
    return true;
  }
}
