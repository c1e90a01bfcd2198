/*
 * Binds ActiveCenterActivity's title bar after the parent list binder has bound its own views.
 * unbind also calls the parent first. A missing viewTitle id fails binding.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;
import com.fendatix.changan.widget.CustomTitleView;

public class ActiveCenterActivity$$ViewBinder<T extends ActiveCenterActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.viewTitle, "field 'viewTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.viewTitle = null;
  }
}
