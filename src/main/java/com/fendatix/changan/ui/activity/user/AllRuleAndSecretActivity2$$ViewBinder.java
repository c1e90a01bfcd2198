/*
 * Binds the title view and the rule RecyclerView of AllRuleAndSecretActivity2, and clears both in
 * unbind. It has no superclass binder, so these two fields are all it handles.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class AllRuleAndSecretActivity2$$ViewBinder<T extends AllRuleAndSecretActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.rvAllRule, "field 'rvAllRule'");
    target.rvAllRule = finder.castView(view, R.id.rvAllRule, "field 'rvAllRule'");
  }

  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.rvAllRule = null;
  }
}
