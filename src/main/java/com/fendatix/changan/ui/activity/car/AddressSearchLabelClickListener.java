/*
 * Turns a tap on a search-history label into the screen's result. It reads the matching history
 * entry and copies its poi, PklId, outlet, address, lat and lon into an Intent under those keys.
 * It then returns the Intent with RESULT_OK and closes the activity.
 */
package com.fendatix.changan.ui.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fendatix.changan.bean.SearchAddressResultBean;
import com.fendatix.changan.ui.view.LabelsView;

import java.util.List;

class AddressSearchLabelClickListener implements LabelsView.OnLabelClickListener {
  final AddressSearchActivity activity;

  AddressSearchLabelClickListener(AddressSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLabelClick(TextView label, Object data, int position) {
    Intent intent = new Intent();
    // history is shown newest first, so index from the end of the list
    List<SearchAddressResultBean.DataBean> searchHistory = activity.searchHistory;
    // For example, with five saved entries label 0 maps to index 4 and label 4 to index 0; a
    // position at or past the list size would throw.
    intent.putExtra("poi", searchHistory.get(searchHistory.size() - (position + 1)).getPoi());
    intent.putExtra("PklId", searchHistory.get(searchHistory.size() - (position + 1)).getPklId());
    intent.putExtra("outlet", searchHistory.get(searchHistory.size() - (position + 1)).getOutlet());
    intent.putExtra("address", searchHistory.get(searchHistory.size() - (position + 1)).getAddress());
    intent.putExtra("lat", searchHistory.get(searchHistory.size() - (position + 1)).getLat());
    intent.putExtra("lon", searchHistory.get(searchHistory.size() - (position + 1)).getLon());
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
