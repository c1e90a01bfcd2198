/*
 * Linear layout manager that reports no vertical scrolling, so a RecyclerView using it lays out
 * its items but does not scroll them vertically.
 */
package com.fendatix.changan.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager extends LinearLayoutManager {
  final TestDriveFragment fragment;

  NonScrollLinearLayoutManager (TestDriveFragment fragment, Context context) {
    super(context);
    this.fragment = fragment;
  }

  @Override public boolean canScrollVertically() {
    return false;
  }
}
