/*
 * Binds EnterpriseUserActivity's llRoot and viewTitle fields from the layout through ButterKnife's
 * finder, and clears them again on unbind.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class EnterpriseUserActivity$$ViewBinder<T extends EnterpriseUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and castView converts the found
    // view to the field's type; the quoted text names the field in those errors.
    view = finder.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.llRoot, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.viewTitle, "field 'viewTitle'");
  }

  /**
   * Nulls both fields so the activity stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llRoot = null;
    target.viewTitle = null;
  }
}
