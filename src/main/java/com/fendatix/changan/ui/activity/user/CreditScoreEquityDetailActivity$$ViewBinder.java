/*
 * ButterKnife view binder for the equity detail screen: bind finds the title view and the
 * equityHint TextView by id, casts them into the activity's fields and throws if either is not
 * found; unbind nulls both.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class CreditScoreEquityDetailActivity$$ViewBinder<T extends CreditScoreEquityDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'title'");
    // castView fails with the description text if the found view is not a CustomTitleView.
    target.title = finder.castView(view, R.id.view_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.equityHint, "field 'equityHint'");
    target.equityHint = finder.castView(view, R.id.equityHint, "field 'equityHint'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the references so the views are not held through these fields after unbind.
    target.title = null;
    target.equityHint = null;
  }
}
