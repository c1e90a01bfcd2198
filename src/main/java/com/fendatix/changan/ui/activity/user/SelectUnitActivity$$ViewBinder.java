/*
 * Butter Knife binder for SelectUnitActivity: bind assigns the search container, the search field
 * and the RecyclerView to the target's fields after checking that each view exists and has the
 * expected type. It then attaches click listeners to the back button and the search-confirm text.
 * unbind nulls only those three fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class SelectUnitActivity$$ViewBinder<T extends SelectUnitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearForSearch, "field 'mLinearForSearch'");
    target.mLinearForSearch = (LinearLayout) finder.castView(view, R.id.linearForSearch, "field 'mLinearForSearch'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.etSearch, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // Both click targets are method bindings, so no field is kept; the goBack and goSearch
    // descriptors only label errors.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'goBack'");
    view.setOnClickListener(new SelectUnitBackClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tvOkSearch, "method 'goSearch'");
    view.setOnClickListener(new SelectUnitSearchListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mLinearForSearch = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
  }
}
