/*
 * Binds the select-station screen's RecyclerView and back ImageView from the layout by id, using
 * ButterKnife's required-view lookup for both. unbind clears both fields so the activity drops its
 * view references.
 */
package com.fendatix.changan.ui.activity.intelligent;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class IntelligentSelectEndStationActivity$$ViewBinder<T extends IntelligentSelectEndStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.back = null;
  }
}
