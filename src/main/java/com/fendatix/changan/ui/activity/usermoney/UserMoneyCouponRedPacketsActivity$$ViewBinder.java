/*
 * Wires the account screen's layout to its activity: each required view is looked up by id in the
 * source, cast to its field type and stored on the target. The four tappable texts get a debounced
 * listener that forwards the tap to target.onClick. bind must run after the layout exists and
 * before the fields are used. unbind clears the stored fields but does not touch the listeners.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class UserMoneyCouponRedPacketsActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.usermoney.UserMoneyCouponRedPacketsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitle = finder.<CustomTitleView>castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    View view;
    // The description names both the field and the click method, so a missing view reports
    // everything that depended on it. findRequiredView fails with an error instead of returning
    // null.
    view = (View) finder.findRequiredView(source, R.id.tvCouponMoney, "field 'tvCouponMoney' and method 'onClick'");
    target.tvCouponMoney = finder.<TextView>castView(view, R.id.tvCouponMoney, "field 'tvCouponMoney'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvRedPacketsNum, "field 'tvRedPacketsNum' and method 'onClick'");
    target.tvRedPacketsNum = finder.<TextView>castView(view, R.id.tvRedPacketsNum, "field 'tvRedPacketsNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvGoZhiMa, "field 'tvGoZhiMa' and method 'onClick'");
    target.tvGoZhiMa = finder.<TextView>castView(view, R.id.tvGoZhiMa, "field 'tvGoZhiMa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The deposit text gets a listener but no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tvGoDeposition, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.tvCouponMoney = null;
    target.tvRedPacketsNum = null;
    target.tvGoZhiMa = null;
  }
}
