/*
 * ButterKnife binder for the violation list fragment, layered on the generic list fragment's
 * binder. bind lets the parent bind its own views first, then finds five required views, the
 * summary header row, its three text values and the history link, and stores them in the target.
 * unbind mirrors this, calling the parent first and then clearing the same five fields.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListFragment$$ViewBinder;

public class MyViolationListFragment$$ViewBinder<T extends MyViolationListFragment> extends RxLceeListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent binding must run first so the list views inherited from the base fragment are set
    // before this subclass's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.linear_violation_top, "field 'mLinearViolationTop'");
    target.mLinearViolationTop = finder.castView(view, R.id.linear_violation_top, "field 'mLinearViolationTop'");
    view = finder.findRequiredView(source, R.id.tv_violation_count, "field 'mTvViolationCount'");
    target.mTvViolationCount = finder.castView(view, R.id.tv_violation_count, "field 'mTvViolationCount'");
    view = finder.findRequiredView(source, R.id.tvViolationScore, "field 'mTvViolationScore'");
    target.mTvViolationScore = finder.castView(view, R.id.tvViolationScore, "field 'mTvViolationScore'");
    view = finder.findRequiredView(source, R.id.tvViolationMoney, "field 'mTvViolationMoney'");
    target.mTvViolationMoney = finder.castView(view, R.id.tvViolationMoney, "field 'mTvViolationMoney'");
    view = finder.findRequiredView(source, R.id.tvGoHistory, "field 'tvGoHistory'");
    target.tvGoHistory = finder.castView(view, R.id.tvGoHistory, "field 'tvGoHistory'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLinearViolationTop = null;
    target.mTvViolationCount = null;
    target.mTvViolationScore = null;
    target.mTvViolationMoney = null;
    target.tvGoHistory = null;
  }
}
