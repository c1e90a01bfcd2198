/*
 * ButterKnife binder for InstantReturnCarDifferentDialog: bind looks up each view of the dialog's
 * layout by id, casts it into the matching package-private field, and gives each of the ten
 * clickable views a listener built from this binder and the target. It runs when the dialog's
 * onCreate calls ButterKnife.bind after setContentView, so every id must already be in the content
 * view. unbind reverses only the field assignments, setting each to null.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * T is bounded by the dialog type, so the same binder serves the dialog or a subclass; it writes
 * the fields directly because they share this package.
 */
public class InstantReturnCarDifferentDialog$$ViewBinder<T extends InstantReturnCarDifferentDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when source has no view with that id, so
    // a layout missing any id here fails at bind time rather than later in the dialog.
    view = finder.findRequiredView(source, R.id.tvDotName, "field 'tvDotName'");
    // castView converts to the field's declared type; a view of another type in the layout also
    // fails here with the description.
    target.tvDotName = finder.castView(view, R.id.tvDotName, "field 'tvDotName'");
    view = finder.findRequiredView(source, R.id.tvDotAddress, "field 'tvDotAddress'");
    target.tvDotAddress = finder.castView(view, R.id.tvDotAddress, "field 'tvDotAddress'");
    // For clickable views the description also names onViewClicked; the ids bound with listeners
    // here match the dialog's @OnClick list one to one.
    view = finder.findRequiredView(source, R.id.rbMonday, "field 'rbMonday' and method 'onViewClicked'");
    target.rbMonday = finder.castView(view, R.id.rbMonday, "field 'rbMonday'");
    // The listener goes on the local view just found, so findRequiredView, castView and
    // setOnClickListener for one id must stay together before view is reused.
    view.setOnClickListener(new InstantReturnCarDifferentClick1(this,target));
    view = finder.findRequiredView(source, R.id.rbTuesday, "field 'rbTuesday' and method 'onViewClicked'");
    target.rbTuesday = finder.castView(view, R.id.rbTuesday, "field 'rbTuesday'");
    view.setOnClickListener(new InstantReturnCarDifferentClick2(this,target));
    view = finder.findRequiredView(source, R.id.rbWednesday, "field 'rbWednesday' and method 'onViewClicked'");
    target.rbWednesday = finder.castView(view, R.id.rbWednesday, "field 'rbWednesday'");
    // Wednesday's listener is DialogClickListener, which debounces the tap and passes the view to
    // target.onViewClicked, where the id selects fee index 3.
    view.setOnClickListener(new DialogClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rbThursday, "field 'rbThursday' and method 'onViewClicked'");
    target.rbThursday = finder.castView(view, R.id.rbThursday, "field 'rbThursday'");
    view.setOnClickListener(new InstantReturnCarDifferentClick3(this,target));
    view = finder.findRequiredView(source, R.id.rbFriday, "field 'rbFriday' and method 'onViewClicked'");
    target.rbFriday = finder.castView(view, R.id.rbFriday, "field 'rbFriday'");
    view.setOnClickListener(new InstantReturnCarDifferentClick4(this,target));
    view = finder.findRequiredView(source, R.id.rbSaturday, "field 'rbSaturday' and method 'onViewClicked'");
    target.rbSaturday = finder.castView(view, R.id.rbSaturday, "field 'rbSaturday'");
    view.setOnClickListener(new InstantReturnCarDifferentClick5(this,target));
    view = finder.findRequiredView(source, R.id.rbSunday, "field 'rbSunday' and method 'onViewClicked'");
    target.rbSunday = finder.castView(view, R.id.rbSunday, "field 'rbSunday'");
    view.setOnClickListener(new InstantReturnCarDifferentClick6(this,target));
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view.setOnClickListener(new InstantReturnCarDifferentFirstClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tvReturnCar, "field 'tvReturnCar' and method 'onViewClicked'");
    target.tvReturnCar = finder.castView(view, R.id.tvReturnCar, "field 'tvReturnCar'");
    view.setOnClickListener(new InstantReturnCarDifferentSecondClickListener(this,target));
    // The radio group gets no listener; day changes reach the dialog only through the per-button
    // listeners above.
    view = finder.findRequiredView(source, R.id.rgWeek, "field 'rgWeek'");
    target.rgWeek = finder.castView(view, R.id.rgWeek, "field 'rgWeek'");
    view = finder.findRequiredView(source, R.id.llTakeFee, "field 'llTakeFee'");
    target.llTakeFee = finder.castView(view, R.id.llTakeFee, "field 'llTakeFee'");
    view = finder.findRequiredView(source, R.id.tvIsSame, "field 'tvIsSame'");
    target.tvIsSame = finder.castView(view, R.id.tvIsSame, "field 'tvIsSame'");
    view = finder.findRequiredView(source, R.id.tvWarm, "field 'tvWarm'");
    target.tvWarm = finder.castView(view, R.id.tvWarm, "field 'tvWarm'");
    view = finder.findRequiredView(source, R.id.etParkingNumber, "field 'etParkingNumber'");
    target.etParkingNumber = finder.castView(view, R.id.etParkingNumber, "field 'etParkingNumber'");
    view = finder.findRequiredView(source, R.id.ivDiff, "field 'ivDiff'");
    target.ivDiff = finder.castView(view, R.id.ivDiff, "field 'ivDiff'");
    view = finder.findRequiredView(source, R.id.llFloor, "field 'llFloor'");
    target.llFloor = finder.castView(view, R.id.llFloor, "field 'llFloor'");
    view = finder.findRequiredView(source, R.id.llFloorSelect, "field 'llFloorSelect'");
    target.llFloorSelect = finder.castView(view, R.id.llFloorSelect, "field 'llFloorSelect'");
    // The description uses the field name, not the resource id, so an error names
    // gvQuickReasonContainer; the dialog fills this grid with floors.
    view = finder.findRequiredView(source, R.id.gv_quick_reason_container, "field 'gvQuickReasonContainer'");
    target.gvQuickReasonContainer = finder.castView(view, R.id.gv_quick_reason_container, "field 'gvQuickReasonContainer'");
    // The refresh icon is bound with a listener after several non-clickable fields; in the dialog
    // its click goes to the same confirm listener as the return button.
    view = finder.findRequiredView(source, R.id.ivIconRefresh, "field 'ivIconRefresh' and method 'onViewClicked'");
    target.ivIconRefresh = finder.castView(view, R.id.ivIconRefresh, "field 'ivIconRefresh'");
    view.setOnClickListener(new InstantReturnCarDifferentThirdClickListener(this,target));
    view = finder.findRequiredView(source, R.id.etFloor, "field 'etFloor'");
    target.etFloor = finder.castView(view, R.id.etFloor, "field 'etFloor'");
    view = finder.findRequiredView(source, R.id.tvReturnCarHint, "field 'tvReturnCarHint'");
    target.tvReturnCarHint = finder.castView(view, R.id.tvReturnCarHint, "field 'tvReturnCarHint'");
    view = finder.findRequiredView(source, R.id.oil_extra_charge, "field 'oilExtraCharge'");
    target.oilExtraCharge = finder.castView(view, R.id.oil_extra_charge, "field 'oilExtraCharge'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, and any dialog method that
   * reads a field after this throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.tvDotName = null;
    target.tvDotAddress = null;
    target.rbMonday = null;
    target.rbTuesday = null;
    target.rbWednesday = null;
    target.rbThursday = null;
    target.rbFriday = null;
    target.rbSaturday = null;
    target.rbSunday = null;
    target.tvCancel = null;
    target.tvReturnCar = null;
    target.rgWeek = null;
    target.llTakeFee = null;
    target.tvIsSame = null;
    target.tvWarm = null;
    target.etParkingNumber = null;
    target.ivDiff = null;
    target.llFloor = null;
    target.llFloorSelect = null;
    target.gvQuickReasonContainer = null;
    target.ivIconRefresh = null;
    target.etFloor = null;
    target.tvReturnCarHint = null;
    target.oilExtraCharge = null;
  }
}
