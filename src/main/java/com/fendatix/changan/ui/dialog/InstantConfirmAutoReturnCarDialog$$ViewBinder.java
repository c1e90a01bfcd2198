/*
 * Binds InstantConfirmAutoReturnCarDialog's views: tvReturnParkDetail is stored in its field, and
 * the cancel and confirm views get debouncing listeners that forward taps to target.onClick.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class InstantConfirmAutoReturnCarDialog$$ViewBinder<T extends InstantConfirmAutoReturnCarDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so the detail text view must exist in the
    // inflated layout.
    target.tvReturnParkDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvReturnParkDetail, "field 'tvReturnParkDetail'"), R.id.tvReturnParkDetail, "field 'tvReturnParkDetail'");
    view = (View) finder.findRequiredView(source, R.id.tvCancelReturn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tvConfirmReturnCar, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only tvReturnParkDetail is nulled; the two buttons were never stored in fields.
   */
  @Override
  public void unbind(T target) {
    target.tvReturnParkDetail = null;
  }
}
