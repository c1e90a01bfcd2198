/*
 * Attaches the payment record screen's title view to mTitle after the parent class binds its
 * views, and sets it back to null on unbind.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongRentHasPayRecordActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.longshortrent.LongRentHasPayRecordActivity> extends com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
  }
}
