/*
 * ButterKnife binder for MyNewReportActivity. The parent binder binds first, then this one looks
 * up the title view and assigns it to mTitle. Unbinding calls the parent's unbind and then clears
 * that field.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;

public class MyNewReportActivity$$ViewBinder<T extends MyNewReportActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails the bind if the layout has no view_title, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
  }
}
