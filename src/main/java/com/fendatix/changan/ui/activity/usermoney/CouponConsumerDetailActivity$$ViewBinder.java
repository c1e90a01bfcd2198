/*
 * Binds CouponConsumerDetailActivity's title view for ButterKnife on top of the list activity's
 * binder. Both bind and unbind call the parent first, so the inherited list views are handled
 * before mTitle.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;
import com.fendatix.changan.widget.CustomTitleView;

public class CouponConsumerDetailActivity$$ViewBinder<T extends CouponConsumerDetailActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the layout has no view_title, so init
    // can use mTitle without a null check.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTitle = null;
  }
}
