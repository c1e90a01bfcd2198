/*
 * ButterKnife binder for UnexpiredRedPacketsFragment built on the list base binder. bind and
 * unbind run the base steps first, then bind or clear the red-envelope image; bind fails if that
 * view is missing.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListFragment$$ViewBinder;

public class UnexpiredRedPacketsFragment$$ViewBinder<T extends UnexpiredRedPacketsFragment> extends RxLceeListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ivRedEnvelop, "field 'ivRedEnvelop'");
    target.ivRedEnvelop = finder.castView(view, R.id.ivRedEnvelop, "field 'ivRedEnvelop'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivRedEnvelop = null;
  }
}
