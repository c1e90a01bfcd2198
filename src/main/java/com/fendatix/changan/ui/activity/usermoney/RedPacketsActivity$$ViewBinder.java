/*
 * ButterKnife binder for RedPacketsActivity. It first runs the parent list-activity binder, then
 * binds the title view and the bottom text view. Both clickable views are hooked to the activity's
 * onClick through debouncing listeners. unbind clears the parent's bindings first and then the two
 * fields.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.RxLceeListActivity$$ViewBinder;
import com.fendatix.changan.widget.CustomTitleView;

public class RedPacketsActivity$$ViewBinder<T extends RedPacketsActivity> extends RxLceeListActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvBeyondRedPacketsBottom, "field 'mTvBeyondRedPacketsBottom' and method 'onClick'");
    target.mTvBeyondRedPacketsBottom = finder.castView(view, R.id.tvBeyondRedPacketsBottom, "field 'mTvBeyondRedPacketsBottom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The detail text view has no field, so it is looked up only to attach the listener and needs
    // no clearing in unbind.
    view = finder.findRequiredView(source, R.id.tvRedPacketsDetail, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTitle = null;
    target.mTvBeyondRedPacketsBottom = null;
  }
}
