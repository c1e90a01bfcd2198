/*
 * Extends the list-screen binder: bind lets the parent bind its inherited fields first and then
 * binds the title view, and unbind clears the parent's fields before nulling viewTitle.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;

public class ActiveForUserCenterActivity$$ViewBinder<T extends ActiveForUserCenterActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
