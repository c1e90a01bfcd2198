/*
 * Binds the title bar and point-name label of PointServerFeeActivity after the base list binder
 * has bound its own views, and clears them after the base unbind. findRequiredView throws if
 * either id is missing from the layout.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;
import com.fendatix.changan.widget.CustomTitleView;

public class PointServerFeeActivity$$ViewBinder<T extends PointServerFeeActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = (CustomTitleView) finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvPointName, "field 'tvPointName'");
    target.tvPointName = (TextView) finder.castView(view, R.id.tvPointName, "field 'tvPointName'");
  }

  @Override 
  public void unbind(T target) {
    super.unbind(target);

    // Nulling drops the activity's references to the views once unbound.
    target.mTitle = null;
    target.tvPointName = null;
  }
}
