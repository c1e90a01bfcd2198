/*
 * Connects the views of a YueActivity layout to the activity's fields and click listeners, and
 * releases those fields again. bind looks up each view by resource id in source through the
 * Finder, casts it to the field's type and stores it on target. Views that also take clicks get a
 * numbered listener object built from this binder and the target. unbind clears the same view
 * fields, so the activity can only read them between a bind call and the matching unbind.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.ToggleButton;

public class YueActivity$$ViewBinder<T extends YueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, and
   * castView fails the same way when the view found has another type. A layout lacking any of
   * these ids therefore stops binding at that view, and fields assigned before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup: after each findRequiredView it holds the view just found, so each
    // setOnClickListener call must come right after its own lookup and cast.
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = (CustomTitleView) finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.booking_btn_show_time_picker, "field 'layoutTimePickerDefaultLayout' and method 'onClick'");
    target.layoutTimePickerDefaultLayout = (RelativeLayout) finder.castView(view, R.id.booking_btn_show_time_picker, "field 'layoutTimePickerDefaultLayout'");
    // The same view is both a field and a click source, so the listener goes on the instance just
    // cast; each numbered listener class receives this binder and the target.
    view.setOnClickListener(new YueDebounceClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.booking_layout_time_picked, "field 'layoutTimePickerPickedLayout' and method 'onClick'");
    target.layoutTimePickerPickedLayout = (LinearLayout) finder.castView(view, R.id.booking_layout_time_picked, "field 'layoutTimePickerPickedLayout'");
    view.setOnClickListener(new YueDebounceClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.booking_txt_time_day, "field 'txtDay'");
    target.txtDay = (TextView) finder.castView(view, R.id.booking_txt_time_day, "field 'txtDay'");
    view = finder.findRequiredView(source, R.id.booking_txt_time_date, "field 'txtDate'");
    target.txtDate = (TextView) finder.castView(view, R.id.booking_txt_time_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.booking_txt_time_hour_minute, "field 'txtHour'");
    target.txtHour = (TextView) finder.castView(view, R.id.booking_txt_time_hour_minute, "field 'txtHour'");
    view = finder.findRequiredView(source, R.id.booking_btn_start_address_picker, "field 'txtStartAddress' and method 'onClick'");
    target.txtStartAddress = (TextView) finder.castView(view, R.id.booking_btn_start_address_picker, "field 'txtStartAddress'");
    view.setOnClickListener(new YueDebounceClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.booking_btn_end_address_picker, "field 'txtEndAddress' and method 'onClick'");
    target.txtEndAddress = (TextView) finder.castView(view, R.id.booking_btn_end_address_picker, "field 'txtEndAddress'");
    view.setOnClickListener(new YueDebounceClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.booking_btn_show_profile, "field 'txtProfile' and method 'onClick'");
    target.txtProfile = (TextView) finder.castView(view, R.id.booking_btn_show_profile, "field 'txtProfile'");
    view.setOnClickListener(new YueDebounceClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.booking_layout_show_city, "field 'txtCity'");
    target.txtCity = (TextView) finder.castView(view, R.id.booking_layout_show_city, "field 'txtCity'");
    view = finder.findRequiredView(source, R.id.toggleButton, "field 'toggleButton'");
    target.toggleButton = (ToggleButton) finder.castView(view, R.id.toggleButton, "field 'toggleButton'");
    view = finder.findRequiredView(source, R.id.order_checkboxs, "field 'checkBoxLayout'");
    target.checkBoxLayout = (LinearLayout) finder.castView(view, R.id.order_checkboxs, "field 'checkBoxLayout'");
    view = finder.findRequiredView(source, R.id.order_miles, "field 'txtMiles' and method 'onClick'");
    target.txtMiles = (TextView) finder.castView(view, R.id.order_miles, "field 'txtMiles'");
    view.setOnClickListener(new YueDebounceClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.order_mobile, "field 'txtMobile'");
    target.txtMobile = (TextView) finder.castView(view, R.id.order_mobile, "field 'txtMobile'");
    view = finder.findRequiredView(source, R.id.order_totol, "field 'txtTotal'");
    target.txtTotal = (TextView) finder.castView(view, R.id.order_totol, "field 'txtTotal'");
    view = finder.findRequiredView(source, R.id.account_banlance, "field 'txtAccountBanlance'");
    target.txtAccountBanlance = (TextView) finder.castView(view, R.id.account_banlance, "field 'txtAccountBanlance'");
    view = finder.findRequiredView(source, R.id.account_miles, "field 'txtAccountMiles'");
    target.txtAccountMiles = (TextView) finder.castView(view, R.id.account_miles, "field 'txtAccountMiles'");
    // The submit button has no field, so only its listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view.setOnClickListener(new YueDebounceClickListener7(this, target));
  }

  /**
   * Sets every view field that bind filled back to null; the click listeners attached in bind are
   * not removed from the views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.layoutTimePickerDefaultLayout = null;
    target.layoutTimePickerPickedLayout = null;
    target.txtDay = null;
    target.txtDate = null;
    target.txtHour = null;
    target.txtStartAddress = null;
    target.txtEndAddress = null;
    target.txtProfile = null;
    target.txtCity = null;
    target.toggleButton = null;
    target.checkBoxLayout = null;
    target.txtMiles = null;
    target.txtMobile = null;
    target.txtTotal = null;
    target.txtAccountBanlance = null;
    target.txtAccountMiles = null;
  }
}
