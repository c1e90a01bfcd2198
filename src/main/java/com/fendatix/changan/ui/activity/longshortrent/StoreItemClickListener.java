/*
 * Turns a tapped list row into the store at the same position in the list given at construction,
 * and passes that store to the activity's returnSelectedStore.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;
import android.widget.AdapterView;

import com.fendatix.changan.bean.LongRentStoreBean;

import java.util.List;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
  final LongShortRentCarStoreActivity activity;

  final List stores;

  StoreItemClickListener(LongShortRentCarStoreActivity activity, List stores) {
    this.activity = activity;
    this.stores = stores;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes the list directly, so the list must follow the adapter's row order. The
    // cast expects every element to be a LongRentStoreBean.
    activity.returnSelectedStore((LongRentStoreBean) this.stores.get(position));
  }
}
