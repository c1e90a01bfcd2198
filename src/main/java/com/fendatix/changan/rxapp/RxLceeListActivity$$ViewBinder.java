/*
 * Binds the required recyclerView id to the RxRecyclerView field of an RxLceeListActivity
 * subclass, failing with the field description if the view is missing or of another type, and
 * unbind sets the field back to null.
 */
package com.fendatix.changan.rxapp;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.common.widget.loadmore.RxRecyclerView;

public class RxLceeListActivity$$ViewBinder<T extends RxLceeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RxRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
