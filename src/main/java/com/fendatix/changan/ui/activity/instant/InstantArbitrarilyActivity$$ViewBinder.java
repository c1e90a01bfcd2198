/*
 * Wires the views of InstantArbitrarilyActivity's layout into its fields and click handlers, and
 * clears those fields again. bind looks each view up by id in source through the Finder and casts
 * it into the matching field of target. Clickable views also get a listener built from this binder
 * and target. unbind sets the same fields back to null. bind must run before the activity touches
 * any bound field, and after unbind they are all null.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.changan.R;

/**
 * T is bounded by InstantArbitrarilyActivity so bind and unbind can write the activity's
 * package-private view fields directly.
 */
public class InstantArbitrarilyActivity$$ViewBinder<T extends InstantArbitrarilyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each view that both fills a field and gets a click listener, so the
    // object that was cast is the same one the listener is attached to.
    View view;
    // findRequiredView fails for an id missing from the layout. The quoted text names the field
    // and, where present, the onClick method in that failure message, so it should follow any
    // rename.
    target.mapView = finder.castView((View) finder.findRequiredView(source, R.id.mapView, "field \'mapView\'"), R.id.mapView, "field \'mapView\'");
    view = (View) finder.findRequiredView(source, R.id.imgLocation, "field \'imgLocation\' and method \'onClick\'");
    target.imgLocation = finder.castView(view, R.id.imgLocation, "field \'imgLocation\'");
    // Each click-enabled view gets its own listener class, all built from the binder and target.
    // The eight ids given listeners in bind match the ids listed on the activity's onClick
    // annotation.
    view.setOnClickListener(new ArbitrarilyClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvOrderCurrentFee, "field \'tvOrderCurrentFee\' and method \'onClick\'");
    target.tvOrderCurrentFee = finder.castView(view, R.id.tvOrderCurrentFee, "field \'tvOrderCurrentFee\'");
    view.setOnClickListener(new ArbitrarilyClickListener2(this, target));
    target.imgInstantCarPowerType = finder.castView((View) finder.findRequiredView(source, R.id.imgInstantCarPowerType, "field \'imgInstantCarPowerType\'"), R.id.imgInstantCarPowerType, "field \'imgInstantCarPowerType\'");
    target.carLinearLeftBattery = finder.castView((View) finder.findRequiredView(source, R.id.carLinearLeftBattery, "field \'carLinearLeftBattery\'"), R.id.carLinearLeftBattery, "field \'carLinearLeftBattery\'");
    target.imgCarImageHide = finder.castView((View) finder.findRequiredView(source, R.id.imgCarImageHide, "field \'imgCarImageHide\'"), R.id.imgCarImageHide, "field \'imgCarImageHide\'");
    target.tvInstantOrderCarNo = finder.castView((View) finder.findRequiredView(source, R.id.tvInstantOrderCarNo, "field \'tvInstantOrderCarNo\'"), R.id.tvInstantOrderCarNo, "field \'tvInstantOrderCarNo\'");
    target.tvCarModelName = finder.castView((View) finder.findRequiredView(source, R.id.tvCarModelName, "field \'tvCarModelName\'"), R.id.tvCarModelName, "field \'tvCarModelName\'");
    view = (View) finder.findRequiredView(source, R.id.imgReturnCar, "field \'imgReturnCar\' and method \'onClick\'");
    target.imgReturnCar = finder.castView(view, R.id.imgReturnCar, "field \'imgReturnCar\'");
    view.setOnClickListener(new InstantArbitrarilyFirstClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvOperateCloseCar, "field \'tvOperateCloseCar\' and method \'onClick\'");
    target.tvOperateCloseCar = finder.castView(view, R.id.tvOperateCloseCar, "field \'tvOperateCloseCar\'");
    view.setOnClickListener(new InstantArbitrarilySecondClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvOperateOpenCar, "field \'tvOperateOpenCar\' and method \'onClick\'");
    target.tvOperateOpenCar = finder.castView(view, R.id.tvOperateOpenCar, "field \'tvOperateOpenCar\'");
    view.setOnClickListener(new InstantArbitrarilyClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvOperateWhistle, "field \'tvOperateWhistle\' and method \'onClick\'");
    target.tvOperateWhistle = finder.castView(view, R.id.tvOperateWhistle, "field \'tvOperateWhistle\'");
    view.setOnClickListener(new ArbitrarilyClickListener3(this, target));
    target.cbOperateBle = finder.castView((View) finder.findRequiredView(source, R.id.cbOperateBle, "field \'cbOperateBle\'"), R.id.cbOperateBle, "field \'cbOperateBle\'");
    target.linearForBle = finder.castView((View) finder.findRequiredView(source, R.id.linearForBle, "field \'linearForBle\'"), R.id.linearForBle, "field \'linearForBle\'");
    // The layout id linear_bottom_car and the field name linerBottomCar differ, so a rename on
    // either side must keep this pair in step.
    target.linerBottomCar = finder.castView((View) finder.findRequiredView(source, R.id.linear_bottom_car, "field \'linerBottomCar\'"), R.id.linear_bottom_car, "field \'linerBottomCar\'");
    // tvHelping and tvGoBack get only a click listener and no field, so unbind has nothing to
    // clear for them.
    view = (View) finder.findRequiredView(source, R.id.tvHelping, "method \'onClick\'");
    view.setOnClickListener(new InstantArbitrarilyClickListener2(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvGoBack, "method \'onClick\'");
    view.setOnClickListener(new InstantArbitrarilyClickListener3(this, target));
  }

  @Override
  public void unbind(T target) {
    // Clears the fifteen fields set in bind. The listeners attached to the views are not removed
    // here.
    target.mapView = null;
    target.imgLocation = null;
    target.tvOrderCurrentFee = null;
    target.imgInstantCarPowerType = null;
    target.carLinearLeftBattery = null;
    target.imgCarImageHide = null;
    target.tvInstantOrderCarNo = null;
    target.tvCarModelName = null;
    target.imgReturnCar = null;
    target.tvOperateCloseCar = null;
    target.tvOperateOpenCar = null;
    target.tvOperateWhistle = null;
    target.cbOperateBle = null;
    target.linearForBle = null;
    target.linerBottomCar = null;
  }
}
