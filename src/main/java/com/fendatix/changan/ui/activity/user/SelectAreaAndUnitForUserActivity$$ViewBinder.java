/*
 * Butter Knife view binder for SelectAreaAndUnitForUserActivity. bind looks up each required view
 * in the source by resource id, casts it to the field's type and assigns it to the target's
 * package-visible field, then wires the back button. findRequiredView and castView throw, naming
 * the quoted field or method, when a view is missing or has the wrong type. unbind sets the four
 * view fields back to null.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.ExpandView;

public class SelectAreaAndUnitForUserActivity$$ViewBinder<T extends SelectAreaAndUnitForUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearForSearch, "field 'mLinearForSearch'");
    target.mLinearForSearch = (LinearLayout) finder.castView(view, R.id.linearForSearch, "field 'mLinearForSearch'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.etSearch, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tvOkSearch, "field 'mTvOkSearch'");
    target.mTvOkSearch = (TextView) finder.castView(view, R.id.tvOkSearch, "field 'mTvOkSearch'");
    view = finder.findRequiredView(source, R.id.expandtab_view, "field 'mExpandView'");
    target.mExpandView = (ExpandView) finder.castView(view, R.id.expandtab_view, "field 'mExpandView'");
    // The back button gets no field; its click goes to a SelectAreaBackClickListener that holds
    // both this binder and the target, and the goBack descriptor only labels errors.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'goBack'");
    view.setOnClickListener(new SelectAreaBackClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mLinearForSearch = null;
    target.mEtSearch = null;
    target.mTvOkSearch = null;
    target.mExpandView = null;
  }
}
