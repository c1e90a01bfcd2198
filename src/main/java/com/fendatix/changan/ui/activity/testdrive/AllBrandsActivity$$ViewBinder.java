/*
 * Looks up the title bar of AllBrandsActivity through ButterKnife, on top of what the parent list
 * binder binds, and clears the field again on unbind.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;
import com.fendatix.changan.widget.CustomTitleView;

public class AllBrandsActivity$$ViewBinder<T extends AllBrandsActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout has no view_title, so any layout used here must carry
    // that id.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.<CustomTitleView>castView(view, R.id.view_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
  }
}
