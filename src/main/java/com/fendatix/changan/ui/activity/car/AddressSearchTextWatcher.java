/*
 * Reacts to each edit of the search box. It swaps the history panel for the results frame, then
 * either starts a keyword search or cancels the pending one when the box is cleared.
 */
package com.fendatix.changan.ui.activity.car;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fendatix.common.support.RxHelper;

class AddressSearchTextWatcher implements TextWatcher {
  final AddressSearchActivity activity;

  AddressSearchTextWatcher(AddressSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String keyword = s.toString().trim();
    // Visibility follows the raw length while searching follows the trimmed text, so input of only
    // spaces shows the results frame but cancels the search instead of starting one.
    if (s.length() > 0) {
      activity.laySearchhistory.setVisibility(View.GONE);
      activity.frmSearchlist.setVisibility(View.VISIBLE);
    } else {
      activity.laySearchhistory.setVisibility(View.VISIBLE);
      activity.frmSearchlist.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(keyword)) {
      activity.searchKeyword(keyword);
    } else {
      RxHelper.unsubscribe(activity.searchSubscription);
      if (activity.needCity) {
        activity.showDefaultItems();
      }
    }
    // Keeps the cursor at the end of the text after each change.
    activity.etSearch.setSelection(s.length());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
