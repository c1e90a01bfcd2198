/*
 * Binds the four views of ChooseEnterPriseSecond to its fields and clears them again. bind looks
 * up each id in the source as a required view and casts it to the field's type; unbind nulls the
 * same four fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ChooseEnterPriseSecond$$ViewBinder<T extends com.fendatix.changan.ui.activity.user.ChooseEnterPriseSecond> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if the id is absent, with this description in the message, so a
    // layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.viewTitle, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
  }

  @Override public void unbind(T target) {

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.recyclerView = null;
    target.viewTitle = null;
    target.etSearch = null;
    target.emptyView = null;
  }
}
