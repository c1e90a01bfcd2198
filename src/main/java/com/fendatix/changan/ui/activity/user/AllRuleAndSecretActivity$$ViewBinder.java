/*
 * Extends the generic list binder for AllRuleAndSecretActivity. bind first lets the superclass
 * bind its fields, then binds the title, empty view and RecyclerView. unbind reverses this in the
 * same order: superclass first, then these three fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;
import com.fendatix.changan.widget.CustomTitleView;

public class AllRuleAndSecretActivity$$ViewBinder<T extends AllRuleAndSecretActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
    // The empty view is kept as a plain View, so no castView is needed for it.
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
    target.mEmptyView = null;
    target.mRecyclerView = null;
  }
}
