/*
 * Binds the travel status screen's views to the activity's fields, and releases them again. bind
 * first lets the base map activity's binder fill its own fields. It then finds each required view
 * in the source by resource id, casts it to the field's type and stores it on the target. Last, it
 * attaches click listeners to four views. unbind nulls the same fields after the parent binder has
 * released its own. bind must run before the activity reads any of these fields, and after unbind
 * they read as null.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.DkBaseMapActivity$$ViewBinder;

/**
 * The type parameter limits the target to this activity or a subclass, so the package-private
 * fields below can be assigned directly. The inherited binder covers the fields declared on the
 * map activity parent.
 */
public class IntelligentCIPTravelStatusActivity$$ViewBinder<T extends IntelligentCIPTravelStatusActivity> extends DkBaseMapActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Runs before the assignments below, so the parent's views are already bound when this class's
    // views are filled from the same finder and source.
    super.bind(finder, target, source);
    // findRequiredView throws an exception naming the field when the id is missing from the
    // inflated layout. A layout change that drops any of these ids therefore fails at bind time
    // rather than leaving a null field; castView then converts to the field's declared type.
    target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.validate = finder.castView((View) finder.findRequiredView(source, R.id.validate, "field 'validate'"), R.id.validate, "field 'validate'");
    target.intelligentTravelStationName = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_station_name, "field 'intelligentTravelStationName'"), R.id.intelligent_travel_station_name, "field 'intelligentTravelStationName'");
    target.peopleNum = finder.castView((View) finder.findRequiredView(source, R.id.peopleNum, "field 'peopleNum'"), R.id.peopleNum, "field 'peopleNum'");
    target.intelligentTravelStatusTrip = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_status_trip, "field 'intelligentTravelStatusTrip'"), R.id.intelligent_travel_status_trip, "field 'intelligentTravelStatusTrip'");
    target.intelligentNavOnTheCar = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_nav_onTheCar, "field 'intelligentNavOnTheCar'"), R.id.intelligent_nav_onTheCar, "field 'intelligentNavOnTheCar'");
    target.intelligentTxtStationStart = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_txtStationStart, "field 'intelligentTxtStationStart'"), R.id.intelligent_txtStationStart, "field 'intelligentTxtStationStart'");
    target.intelligentTxtStationEnd = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_txtStationEnd, "field 'intelligentTxtStationEnd'"), R.id.intelligent_txtStationEnd, "field 'intelligentTxtStationEnd'");
    target.intelligentTravelStatusWait = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_status_wait, "field 'intelligentTravelStatusWait'"), R.id.intelligent_travel_status_wait, "field 'intelligentTravelStatusWait'");
    target.intelligentTravelCarNoInfo = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_car_no_info, "field 'intelligentTravelCarNoInfo'"), R.id.intelligent_travel_car_no_info, "field 'intelligentTravelCarNoInfo'");
    target.intelligentTravelCarModelInfo = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_car_model_info, "field 'intelligentTravelCarModelInfo'"), R.id.intelligent_travel_car_model_info, "field 'intelligentTravelCarModelInfo'");
    // From here on, several field names differ from their ids; for example carInfoDistance reads
    // intelligent_travel_distance. Renaming a view means keeping the @Bind annotation in the
    // activity and this line in step.
    target.carInfoDistance = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_distance, "field 'carInfoDistance'"), R.id.intelligent_travel_distance, "field 'carInfoDistance'");
    target.carInfoStationCount = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_stations, "field 'carInfoStationCount'"), R.id.intelligent_travel_stations, "field 'carInfoStationCount'");
    target.intelligentTravelPicStationName = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_pic_station_name, "field 'intelligentTravelPicStationName'"), R.id.intelligent_travel_pic_station_name, "field 'intelligentTravelPicStationName'");
    target.carInfoPlateNo = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_car_no, "field 'carInfoPlateNo'"), R.id.intelligent_travel_car_no, "field 'carInfoPlateNo'");
    target.carInfoModel = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_car_model, "field 'carInfoModel'"), R.id.intelligent_travel_car_model, "field 'carInfoModel'");
    target.carInfoDistanceOnRoad = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_distance_on_road, "field 'carInfoDistanceOnRoad'"), R.id.intelligent_travel_distance_on_road, "field 'carInfoDistanceOnRoad'");
    target.carInfoStationCountOnRoad = finder.castView((View) finder.findRequiredView(source, R.id.intelligent_travel_stations_on_road, "field 'carInfoStationCountOnRoad'"), R.id.intelligent_travel_stations_on_road, "field 'carInfoStationCountOnRoad'");
    ((View) finder.findRequiredView(source, R.id.imgLocation, "method 'onClick'")).setOnClickListener(new CipStatusFirstClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.left_btn, "method 'onClick'")).setOnClickListener(new CipStatusSecondClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.tv_share_itinerary, "method 'onClick'")).setOnClickListener(new CipStatusThirdClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.tv_help, "method 'onClick'")).setOnClickListener(new CipStatusFourthClickListener(this, target));
  }

  /**
   * Clears only the view fields; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Every field assigned in bind is nulled, so the activity no longer holds references into the
    // view tree, and any read after unbind sees null.
    target.mTitle = null;
    target.validate = null;
    target.intelligentTravelStationName = null;
    target.peopleNum = null;
    target.intelligentTravelStatusTrip = null;
    target.intelligentNavOnTheCar = null;
    target.intelligentTxtStationStart = null;
    target.intelligentTxtStationEnd = null;
    target.intelligentTravelStatusWait = null;
    target.intelligentTravelCarNoInfo = null;
    target.intelligentTravelCarModelInfo = null;
    target.carInfoDistance = null;
    target.carInfoStationCount = null;
    target.intelligentTravelPicStationName = null;
    target.carInfoPlateNo = null;
    target.carInfoModel = null;
    target.carInfoDistanceOnRoad = null;
    target.carInfoStationCountOnRoad = null;
  }
}
