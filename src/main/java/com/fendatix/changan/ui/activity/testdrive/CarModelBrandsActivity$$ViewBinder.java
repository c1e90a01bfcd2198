/*
 * Binds the title bar, the expandable car-model list and the empty placeholder of
 * CarModelBrandsActivity with ButterKnife, and clears them on unbind; it implements ViewBinder
 * directly instead of extending a list binder.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class CarModelBrandsActivity$$ViewBinder<T extends CarModelBrandsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.<CustomTitleView>castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.elist_car_model, "field 'mElistCarModel'");
    target.mElistCarModel = finder.<ExpandableListView>castView(view, R.id.elist_car_model, "field 'mElistCarModel'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    // The placeholder is kept as a plain View, so no cast is needed, but it must still exist in
    // the layout.
    target.mEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mElistCarModel = null;
    target.mEmptyView = null;
  }
}
