/*
 * Fills the four view fields of an InstantSlideCarPopView from an inflated view tree and wires the
 * confirm view's clicks to the target's confirmRentCar method. bind must run before the target
 * touches those fields, and unbind sets them back to null.
 */
package com.fendatix.changan.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class InstantSlideCarPopView$$ViewBinder<T extends InstantSlideCarPopView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout has no view with
    // this id, so each of the four ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvSlideCarGoBack, "field 'tvSlideCarGoBack'");
    target.tvSlideCarGoBack = finder.castView(view, R.id.tvSlideCarGoBack, "field 'tvSlideCarGoBack'");
    view = finder.findRequiredView(source, R.id.tvSliceIndex, "field 'tvSliceIndex'");
    target.tvSliceIndex = finder.castView(view, R.id.tvSliceIndex, "field 'tvSliceIndex'");
    view = finder.findRequiredView(source, R.id.recyclerSlideCar, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerSlideCar, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tvConfirmSubmitOrder, "field 'tvConfirmSubmitOrder' and method 'confirmRentCar'");
    target.tvConfirmSubmitOrder = finder.castView(view, R.id.tvConfirmSubmitOrder, "field 'tvConfirmSubmitOrder'");
    // The listener goes on the view just found for tvConfirmSubmitOrder, so it must be attached
    // before view is reassigned. Being a DebouncingOnClickListener, it drops rapid repeat taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.confirmRentCar();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the view.
    target.tvSlideCarGoBack = null;
    target.tvSliceIndex = null;
    target.mRecyclerView = null;
    target.tvConfirmSubmitOrder = null;
  }
}
