/*
 * Binds the park-detail activity's title, thumbnail list, image pager and empty layout by id, with
 * no click handlers, and clears the same four fields in unbind.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class InstantParkDetailActivity$$ViewBinder<T extends InstantParkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.viewPagerForParkImage, "field 'viewPagerForParkImage'");
    target.viewPagerForParkImage = finder.castView(view, R.id.viewPagerForParkImage, "field 'viewPagerForParkImage'");
    view = finder.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty'");
    // No cast is needed because the field is a plain View; findRequiredView still fails if the id
    // is absent.
    target.layoutEmpty = view;
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.recyclerView = null;
    target.viewPagerForParkImage = null;
    target.layoutEmpty = null;
  }
}
