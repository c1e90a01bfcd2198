/*
 * Binds mTitle for LongRentAllFeeDetailActivity after letting RxLceeListActivity$$ViewBinder bind
 * its own fields; unbind likewise calls the parent first, then clears mTitle.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;

public class LongRentAllFeeDetailActivity$$ViewBinder<T extends LongRentAllFeeDetailActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
  }
}
