/*
 * Connects the using-car screen's layout to its activity. bind looks up eight required views by
 * id, casts each one into the matching activity field, and attaches click listeners to four more
 * views. unbind sets those eight fields to null so the activity no longer refers to them. Each
 * lookup passes a description string that findRequiredView and castView put in their error when a
 * view is absent or has the wrong type.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LongShortRentUsingCarActivity$$ViewBinder<T extends LongShortRentUsingCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so a layout that lacks any of these ids
    // stops binding at that lookup and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.imgCarImage, "field 'imgCarImage'");
    target.imgCarImage = finder.castView(view, R.id.imgCarImage, "field 'imgCarImage'");
    view = finder.findRequiredView(source, R.id.tvLongShoreRentOrderCarNo, "field 'tvLongShoreRentOrderCarNo'");
    target.tvLongShoreRentOrderCarNo = finder.castView(view, R.id.tvLongShoreRentOrderCarNo, "field 'tvLongShoreRentOrderCarNo'");
    view = finder.findRequiredView(source, R.id.tvCarModelName, "field 'tvCarModelName'");
    target.tvCarModelName = finder.castView(view, R.id.tvCarModelName, "field 'tvCarModelName'");
    view = finder.findRequiredView(source, R.id.tvLongShortRentOrderCarPower, "field 'tvLongShortRentOrderCarPower'");
    target.tvLongShortRentOrderCarPower = finder.castView(view, R.id.tvLongShortRentOrderCarPower, "field 'tvLongShortRentOrderCarPower'");
    view = finder.findRequiredView(source, R.id.tvLongShortRentOrderCarChargingTxt, "field 'tvLongShortRentOrderCarChargingTxt'");
    target.tvLongShortRentOrderCarChargingTxt = finder.castView(view, R.id.tvLongShortRentOrderCarChargingTxt, "field 'tvLongShortRentOrderCarChargingTxt'");
    view = finder.findRequiredView(source, R.id.tvCanRunDistant, "field 'tvCanRunDistant'");
    target.tvCanRunDistant = finder.castView(view, R.id.tvCanRunDistant, "field 'tvCanRunDistant'");
    view = finder.findRequiredView(source, R.id.cbLongShortOperateBle, "field 'cbLongShortOperateBle'");
    target.cbLongShortOperateBle = finder.castView(view, R.id.cbLongShortOperateBle, "field 'cbLongShortOperateBle'");
    view = finder.findRequiredView(source, R.id.linearLongShortForBle, "field 'linearLongShortForBle'");
    target.linearLongShortForBle = finder.castView(view, R.id.linearLongShortForBle, "field 'linearLongShortForBle'");
    // Each of the four click targets gets its own listener class, built with this binder and the
    // target. The listeners are attached straight to the views and are not kept in fields, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tvTopViewForLongShortRent, "method 'onClick'");
    view.setOnClickListener(
      new UsingCarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvOperateWhistle, "method 'onClick'");
    view.setOnClickListener(
      new UsingCarFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvOperateOpenCar, "method 'onClick'");
    view.setOnClickListener(
      new UsingCarSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvOperateCloseCar, "method 'onClick'");
    view.setOnClickListener(
      new UsingCarThirdClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the eight field references are cleared here; the click listeners set in bind stay
    // attached to their views.
    target.imgCarImage = null;
    target.tvLongShoreRentOrderCarNo = null;
    target.tvCarModelName = null;
    target.tvLongShortRentOrderCarPower = null;
    target.tvLongShortRentOrderCarChargingTxt = null;
    target.tvCanRunDistant = null;
    target.cbLongShortOperateBle = null;
    target.linearLongShortForBle = null;
  }
}
