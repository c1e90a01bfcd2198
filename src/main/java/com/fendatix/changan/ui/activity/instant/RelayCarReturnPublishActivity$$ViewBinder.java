/*
 * Connects the return-publish layout to its activity. bind looks up each required view by id and
 * casts it into the matching field of the target. It also attaches debouncing click listeners to
 * the confirm and cancel buttons, and both listeners call target.onClick. unbind nulls the same
 * twelve fields, so bind must run before any of them is read, and a layout missing one of these
 * ids fails binding.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class RelayCarReturnPublishActivity$$ViewBinder<T extends RelayCarReturnPublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted descriptions are used only to build the error message when a view is missing or has
   * the wrong type for its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.gv_place, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_place, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    view = finder.findRequiredView(source, R.id.photo_preview, "field 'previewRecycler'");
    target.previewRecycler = finder.castView(view, R.id.photo_preview, "field 'previewRecycler'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // Rapid repeated taps are collapsed before they reach onClick, so one press of confirm leads
    // to a single submitReturn call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_time, "field 'returnTimeView'");
    target.returnTimeView = finder.castView(view, R.id.tv_return_time, "field 'returnTimeView'");
    view = finder.findRequiredView(source, R.id.tv_return_location, "field 'returnLocationView'");
    target.returnLocationView = finder.castView(view, R.id.tv_return_location, "field 'returnLocationView'");
    view = finder.findRequiredView(source, R.id.free_service_charge, "field 'freeServiceCharge'");
    target.freeServiceCharge = finder.castView(view, R.id.free_service_charge, "field 'freeServiceCharge'");
    view = finder.findRequiredView(source, R.id.oil_extra_charge, "field 'oilExtraCharge'");
    target.oilExtraCharge = finder.castView(view, R.id.oil_extra_charge, "field 'oilExtraCharge'");
    view = finder.findRequiredView(source, R.id.ll_oil_fee, "field 'llOilFee'");
    target.llOilFee = finder.castView(view, R.id.ll_oil_fee, "field 'llOilFee'");
  }

  /**
   * Clears the same fields that bind set, in the same order. The listeners attached to the views
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.container = null;
    target.gridView = null;
    target.etDescription = null;
    target.previewRecycler = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.returnTimeView = null;
    target.returnLocationView = null;
    target.freeServiceCharge = null;
    target.oilExtraCharge = null;
    target.llOilFee = null;
  }
}
