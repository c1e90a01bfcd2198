/*
 * Binds InstantCarNotInParkDialog's views: tvAutoReturnCar is stored in its field and, with
 * tvReturnFirstCancel, given a debouncing listener that forwards taps to target.onClick; unbind
 * clears only the stored field.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class InstantCarNotInParkDialog$$ViewBinder<T extends InstantCarNotInParkDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvAutoReturnCar, "field 'tvAutoReturnCar' and method 'onClick'");
    target.tvAutoReturnCar = (TextView) finder.castView(view, R.id.tvAutoReturnCar, "field 'tvAutoReturnCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The cancel view must exist in the layout but is kept in no field, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.tvReturnFirstCancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvAutoReturnCar = null;
  }
}
