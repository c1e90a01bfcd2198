/*
 * Item-click listener for the long-rent car list adapter; it holds the fragment, but its
 * onItemClick body is empty, so each click is ignored.
 */
package com.fendatix.changan.ui.fragment;

import com.fendatix.changan.ui.adapter.LongRentCarListAdapter;

class LongRentAdapterListener implements LongRentCarListAdapter.OnItemClickListener2 {
  final LongRentHomeFragment fragment;

  LongRentAdapterListener(LongRentHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int position) {

  }
}
