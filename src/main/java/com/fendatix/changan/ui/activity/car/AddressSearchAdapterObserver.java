/*
 * Runs whenever the adapter data changes and swaps the list for the empty view only when there are
 * no results and the search box holds text; an empty box keeps the list shown.
 */
package com.fendatix.changan.ui.activity.car;

import android.database.DataSetObserver;
import android.view.View;

class AddressSearchAdapterObserver extends DataSetObserver {
  final AddressSearchActivity activity;

  AddressSearchAdapterObserver(AddressSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged() {
    boolean isSearchEmpty = activity.adapter.getCount() == 0 && activity.etSearch.length() > 0;
    activity.mListView.setVisibility(isSearchEmpty ? View.GONE : View.VISIBLE);
    activity.emptyView.setVisibility(isSearchEmpty ? View.VISIBLE : View.GONE);
  }
}
