/*
 * Binds four views of the change-end-station screen to the activity's fields, looking each up by
 * id and casting it to the field's type, and clears them again on unbind.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class IntelligentChangeEndStationActivity$$ViewBinder<T extends IntelligentChangeEndStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not in the layout,
    // so the layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.start_statename, "field 'startStatename'");
    target.startStatename = finder.castView(view, R.id.start_statename, "field 'startStatename'");
    view = finder.findRequiredView(source, R.id.back1, "field 'back1'");
    target.back1 = finder.castView(view, R.id.back1, "field 'back1'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.contentView = null;
    target.startStatename = null;
    target.back1 = null;
  }
}
