/*
 * ButterKnife view binder that finds the title bar, the current-city text and the city list in the
 * source and assigns them to the city picker activity's fields; unbind clears the same three
 * fields.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongShortSelectCityActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.longshortrent.LongShortSelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field description, if the id is missing, so each
    // of these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvLongRentCitySelect, "field 'tvLongRentCitySelect'");
    target.tvLongRentCitySelect = finder.castView(view, R.id.tvLongRentCitySelect, "field 'tvLongRentCitySelect'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.tvLongRentCitySelect = null;
    target.mRecyclerView = null;
  }
}
