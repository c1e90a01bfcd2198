/*
 * ButterKnife view binder for LogoutActivity. bind looks up the clear button, the cancel button
 * and the dialog layout in the source, and stores each one in the activity's field. It also gives
 * each of them a debouncing click listener that forwards to the activity's onClick. unbind nulls
 * the three fields, so the views are no longer held after teardown.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class LogoutActivity$$ViewBinder<T extends LogoutActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description if the id is absent, so
    // all three views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClick'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnLoginCancel' and method 'onClick'");
    target.btnLoginCancel = finder.castView(view, R.id.btnCancel, "field 'btnLoginCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_dialog, "field 'dialogLayout' and method 'onClick'");
    target.dialogLayout = finder.castView(view, R.id.layout_dialog, "field 'dialogLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.btnClear = null;
    target.btnLoginCancel = null;
    target.dialogLayout = null;
  }
}
