/*
 * Binds every view field of the wait-car activity to its layout view by resource id through
 * ButterKnife's Finder, and clears those fields again in unbind. For each id, bind calls
 * findRequiredView on the source, then castView to the field's declared type, and stores the
 * result on the target. Three of the views (the start-use button and the two location icons) also
 * get a click listener object built from this binder and the target. bind must run after the
 * layout has been inflated into the source, because every lookup reads from it.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;

/**
 * Generic over the activity type so the same binder serves subclasses, and it writes the target's
 * package-private fields directly, which is why it sits in the activity's package.
 */
public class InstantBookingWaitCarActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.instant.InstantBookingWaitCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each pair of statements must finish with the
    // view before the next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that error, so a layout missing any of these ids fails here
    // at bind time.
    view = (View) finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = (CustomTitleView) finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = (View) finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.mapView, "field 'mapView'");
    view = (View) finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = (View) finder.findRequiredView(source, R.id.tvOrderStatusDet, "field 'tvOrderStatusDet'");
    target.tvOrderStatusDet = (TextView) finder.castView(view, R.id.tvOrderStatusDet, "field 'tvOrderStatusDet'");
    view = (View) finder.findRequiredView(source, R.id.layWaitCarBooking, "field 'layWaitCarBooking'");
    target.layWaitCarBooking = (LinearLayout) finder.castView(view, R.id.layWaitCarBooking, "field 'layWaitCarBooking'");
    view = (View) finder.findRequiredView(source, R.id.tvTimeDay, "field 'tvTimeDay'");
    target.tvTimeDay = (TextView) finder.castView(view, R.id.tvTimeDay, "field 'tvTimeDay'");
    view = (View) finder.findRequiredView(source, R.id.tvTimeHour, "field 'tvTimeHour'");
    target.tvTimeHour = (TextView) finder.castView(view, R.id.tvTimeHour, "field 'tvTimeHour'");
    view = (View) finder.findRequiredView(source, R.id.tvTimeMin, "field 'tvTimeMin'");
    target.tvTimeMin = (TextView) finder.castView(view, R.id.tvTimeMin, "field 'tvTimeMin'");
    view = (View) finder.findRequiredView(source, R.id.tvTimeSec, "field 'tvTimeSec'");
    target.tvTimeSec = (TextView) finder.castView(view, R.id.tvTimeSec, "field 'tvTimeSec'");
    view = (View) finder.findRequiredView(source, R.id.layWaitCarBookingFinish, "field 'layWaitCarBookingFinish'");
    target.layWaitCarBookingFinish = (LinearLayout) finder.castView(view, R.id.layWaitCarBookingFinish, "field 'layWaitCarBookingFinish'");
    // The description also names onViewClicked, which is the activity's @OnClick handler for this
    // id, so a failed lookup reports both the field and the handler.
    view = (View) finder.findRequiredView(source, R.id.tvStartUseCar, "field 'tvStartUseCar' and method 'onViewClicked'");
    target.tvStartUseCar = (Button) finder.castView(view, R.id.tvStartUseCar, "field 'tvStartUseCar'");
    // The listener goes on the uncast view returned by the lookup; the cast above only produces
    // the typed field and does not change which object receives the listener.
    view.setOnClickListener(new InstantBookingWaitCarClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvCarModelName, "field 'tvCarModelName'");
    target.tvCarModelName = (TextView) finder.castView(view, R.id.tvCarModelName, "field 'tvCarModelName'");
    view = (View) finder.findRequiredView(source, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
    target.tvInstantOrderCarNum = (TextView) finder.castView(view, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
    view = (View) finder.findRequiredView(source, R.id.progressCarElectric, "field 'progressCarElectric'");
    target.progressCarElectric = (ProgressBar) finder.castView(view, R.id.progressCarElectric, "field 'progressCarElectric'");
    view = (View) finder.findRequiredView(source, R.id.tvCarRunDistance, "field 'tvCarRunDistance'");
    target.tvCarRunDistance = (TextView) finder.castView(view, R.id.tvCarRunDistance, "field 'tvCarRunDistance'");
    view = (View) finder.findRequiredView(source, R.id.id_img_car, "field 'idImgCar'");
    target.idImgCar = (ImageView) finder.castView(view, R.id.id_img_car, "field 'idImgCar'");
    view = (View) finder.findRequiredView(source, R.id.rgCarAttribute, "field 'rgCarAttribute'");
    target.rgCarAttribute = (FlowRadioGroup) finder.castView(view, R.id.rgCarAttribute, "field 'rgCarAttribute'");
    view = (View) finder.findRequiredView(source, R.id.ll_wait_car, "field 'llWaitCar'");
    target.llWaitCar = (LinearLayout) finder.castView(view, R.id.ll_wait_car, "field 'llWaitCar'");
    // Same pattern as the start button: field binding plus a listener, here for the car-location
    // icon.
    view = (View) finder.findRequiredView(source, R.id.imgLocationCar, "field 'imgLocationCar' and method 'onViewClicked'");
    target.imgLocationCar = (ImageView) finder.castView(view, R.id.imgLocationCar, "field 'imgLocationCar'");
    view.setOnClickListener(new InstantBookingWaitCarClickListener2(this, target));
    // The own-location icon gets its own listener class, separate from the car-location icon's.
    view = (View) finder.findRequiredView(source, R.id.imgLocation, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = (ImageView) finder.castView(view, R.id.imgLocation, "field 'imgLocation'");
    view.setOnClickListener(new InstantBookingWaitCarClickListener3(this, target));
    view = (View) finder.findRequiredView(source, R.id.tvBookingHint, "field 'tvBookingHint'");
    target.tvBookingHint = (TextView) finder.castView(view, R.id.tvBookingHint, "field 'tvBookingHint'");
    view = (View) finder.findRequiredView(source, R.id.tvBookingTime, "field 'tvBookingTime'");
    target.tvBookingTime = (TextView) finder.castView(view, R.id.tvBookingTime, "field 'tvBookingTime'");
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.mapView = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusDet = null;
    target.layWaitCarBooking = null;
    target.tvTimeDay = null;
    target.tvTimeHour = null;
    target.tvTimeMin = null;
    target.tvTimeSec = null;
    target.layWaitCarBookingFinish = null;
    target.tvStartUseCar = null;
    target.tvCarModelName = null;
    target.tvInstantOrderCarNum = null;
    target.progressCarElectric = null;
    target.tvCarRunDistance = null;
    target.idImgCar = null;
    target.rgCarAttribute = null;
    target.llWaitCar = null;
    target.imgLocationCar = null;
    target.imgLocation = null;
    target.tvBookingHint = null;
    target.tvBookingTime = null;
  }
}
