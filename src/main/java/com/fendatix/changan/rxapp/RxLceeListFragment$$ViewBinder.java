/*
 * ButterKnife binder for RxLceeListFragment. bind finds R.id.recyclerView in the source and fails
 * if it is absent, then casts it into the fragment's recyclerView field. unbind sets that field
 * back to null.
 */
package com.fendatix.changan.rxapp;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class RxLceeListFragment$$ViewBinder<T extends com.fendatix.changan.rxapp.RxLceeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
