/*
 * Connects the views of a ChargeStationDialog to its fields and disconnects them again. bind looks
 * up each required view by id in the source through the ButterKnife Finder, casts it to the
 * field's declared type and stores it in the target. unbind sets the same seventeen fields back to
 * null. bind must run after the dialog's content view is set, because every lookup here is
 * required and fails when its id is absent from the layout.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.FlowRadioGroup;

/**
 * Typed on T so one binder serves ChargeStationDialog and its subclasses; it writes the dialog's
 * package-visible fields directly, which only works from the same package.
 */
public class ChargeStationDialog$$ViewBinder<T extends ChargeStationDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches for each id; each description string, such as field
   * 'stationName', is the text the Finder puts in its error when a view is missing or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup; each pair of lines finds a view and then casts
    // it, so a wrong widget type in the layout fails here at bind time rather than later at use.
    view = finder.findRequiredView(source, R.id.station_name, "field 'stationName'");
    target.stationName = finder.castView(view, R.id.station_name, "field 'stationName'");
    view = finder.findRequiredView(source, R.id.station_address, "field 'stationAddress'");
    target.stationAddress = finder.castView(view, R.id.station_address, "field 'stationAddress'");
    view = finder.findRequiredView(source, R.id.tvAddrDistance, "field 'distance'");
    target.distance = finder.castView(view, R.id.tvAddrDistance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.station_fast_charge_state, "field 'stationFastChargeState'");
    target.stationFastChargeState = finder.castView(view, R.id.station_fast_charge_state, "field 'stationFastChargeState'");
    view = finder.findRequiredView(source, R.id.station_slow_charge_state, "field 'stationSlowChargeState'");
    target.stationSlowChargeState = finder.castView(view, R.id.station_slow_charge_state, "field 'stationSlowChargeState'");
    view = finder.findRequiredView(source, R.id.station_charge_price, "field 'chargePrice'");
    target.chargePrice = finder.castView(view, R.id.station_charge_price, "field 'chargePrice'");
    view = finder.findRequiredView(source, R.id.tvPriceForChargeEnd, "field 'tvPriceForChargeEnd'");
    target.tvPriceForChargeEnd = finder.castView(view, R.id.tvPriceForChargeEnd, "field 'tvPriceForChargeEnd'");
    // viewForOpenLine is declared as a plain View, so the found view is stored directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.viewForOpenLine, "field 'viewForOpenLine'");
    target.viewForOpenLine = view;
    view = finder.findRequiredView(source, R.id.tvInstantChargeNoNeedMoney, "field 'tvInstantChargeNoNeedMoney'");
    target.tvInstantChargeNoNeedMoney = finder.castView(view, R.id.tvInstantChargeNoNeedMoney, "field 'tvInstantChargeNoNeedMoney'");
    // The field is a FlowRadioGroup, so the layout must use that widget class at this id or the
    // cast below fails.
    view = finder.findRequiredView(source, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
    target.rgInstantCarFeeDetail = finder.castView(view, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
    view = finder.findRequiredView(source, R.id.linear_open_view, "field 'linearOpenView'");
    target.linearOpenView = finder.castView(view, R.id.linear_open_view, "field 'linearOpenView'");
    view = finder.findRequiredView(source, R.id.station_parking_price, "field 'parkingPrice'");
    target.parkingPrice = finder.castView(view, R.id.station_parking_price, "field 'parkingPrice'");
    view = finder.findRequiredView(source, R.id.station_pay_type, "field 'stationPayType'");
    target.stationPayType = finder.castView(view, R.id.station_pay_type, "field 'stationPayType'");
    view = finder.findRequiredView(source, R.id.station_mobile, "field 'stationMobile'");
    target.stationMobile = finder.castView(view, R.id.station_mobile, "field 'stationMobile'");
    view = finder.findRequiredView(source, R.id.station_working_time, "field 'workingTime'");
    target.workingTime = finder.castView(view, R.id.station_working_time, "field 'workingTime'");
    view = finder.findRequiredView(source, R.id.tvGoLookCarDetail, "field 'tvGoLookCarDetail'");
    target.tvGoLookCarDetail = finder.castView(view, R.id.tvGoLookCarDetail, "field 'tvGoLookCarDetail'");
    view = finder.findRequiredView(source, R.id.tvHideDetail, "field 'tvHideDetail'");
    target.tvHideDetail = finder.castView(view, R.id.tvHideDetail, "field 'tvHideDetail'");
  }

  /**
   * Clears every field that bind set, so the dialog stops holding its view objects; any bound view
   * used on target after this is null.
   */
  @Override public void unbind(T target) {
    target.stationName = null;
    target.stationAddress = null;
    target.distance = null;
    target.stationFastChargeState = null;
    target.stationSlowChargeState = null;
    target.chargePrice = null;
    target.tvPriceForChargeEnd = null;
    target.viewForOpenLine = null;
    target.tvInstantChargeNoNeedMoney = null;
    target.rgInstantCarFeeDetail = null;
    target.linearOpenView = null;
    target.parkingPrice = null;
    target.stationPayType = null;
    target.stationMobile = null;
    target.workingTime = null;
    target.tvGoLookCarDetail = null;
    target.tvHideDetail = null;
  }
}
