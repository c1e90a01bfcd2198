/*
 * Connects each view field of the status activity to its layout view and attaches click handling
 * to five views. bind first lets the base map binder do its part. Then, for each id, it asks the
 * finder for a required view, casts it to the field's type and stores it on the target. Three
 * click views come from these field lookups, while imgLocation and left_btn are looked up only to
 * receive a listener. unbind runs the base step and then nulls the sixteen fields set here, in the
 * same order.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.rxapp.DkBaseMapActivity$$ViewBinder;

/**
 * The type bound lets this binder serve the activity or a subclass of it, and extending the base
 * binder keeps the parent's map views bound too.
 */
public class IntelligentTravelStatusActivity$$ViewBinder<T extends IntelligentTravelStatusActivity>
        extends DkBaseMapActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before any lookup here so the parent's views are on target before this method adds
        // its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a missing view shows up at bind time instead of as a later null field.
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.intelligent_travel_station_name, "field 'intelligentTravelStationName'");
        target.intelligentTravelStationName = finder.castView(view, R.id.intelligent_travel_station_name, "field 'intelligentTravelStationName'");
        view = finder.findRequiredView(source, R.id.intelligent_travel_status_trip, "field 'intelligentTravelStatusTrip'");
        target.intelligentTravelStatusTrip = finder.castView(view, R.id.intelligent_travel_status_trip, "field 'intelligentTravelStatusTrip'");
        view = finder.findRequiredView(source, R.id.intelligent_nav_onTheCar, "field 'intelligentNavOnTheCar'");
        target.intelligentNavOnTheCar = finder.castView(view, R.id.intelligent_nav_onTheCar, "field 'intelligentNavOnTheCar'");
        view = finder.findRequiredView(source, R.id.intelligent_txtStationStart, "field 'intelligentTxtStationStart'");
        target.intelligentTxtStationStart = finder.castView(view, R.id.intelligent_txtStationStart, "field 'intelligentTxtStationStart'");
        // The description names both the field and onClick because this one lookup feeds the field
        // and the listener set two lines below.
        view = finder.findRequiredView(source, R.id.intelligent_txtStationEnd, "field 'intelligentTxtStationEnd' and method 'onClick'");
        target.intelligentTxtStationEnd = finder.castView(view, R.id.intelligent_txtStationEnd, "field 'intelligentTxtStationEnd'");
        // The listener goes on the same view object just cast into the field, so the field and the
        // click target are one view.
        view.setOnClickListener(new StatusActivityClickListener1(this, target));
        view = finder.findRequiredView(source, R.id.intelligent_travel_car_no, "field 'intelligentTravelCarNo'");
        target.intelligentTravelCarNo = finder.castView(view, R.id.intelligent_travel_car_no, "field 'intelligentTravelCarNo'");
        view = finder.findRequiredView(source, R.id.intelligent_travel_car_model, "field 'intelligentTravelCarModel'");
        target.intelligentTravelCarModel = finder.castView(view, R.id.intelligent_travel_car_model, "field 'intelligentTravelCarModel'");
        view = finder.findRequiredView(source, R.id.intelligent_station, "field 'intelligentStation'");
        target.intelligentStation = finder.castView(view, R.id.intelligent_station, "field 'intelligentStation'");
        view = finder.findRequiredView(source, R.id.state_container, "field 'stateContainer'");
        target.stateContainer = finder.castView(view, R.id.state_container, "field 'stateContainer'");
        view = finder.findRequiredView(source, R.id.tv_share_itinerary, "field 'tvShareItinerary' and method 'onClick'");
        target.tvShareItinerary = finder.castView(view, R.id.tv_share_itinerary, "field 'tvShareItinerary'");
        view.setOnClickListener(new StatusActivityClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
        target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
        view.setOnClickListener(new StatusActivityClickListener3(this, target));
        view = finder.findRequiredView(source, R.id.intelligent_travel_car_no_info, "field 'intelligentTravelCarNoInfo'");
        target.intelligentTravelCarNoInfo = finder.castView(view, R.id.intelligent_travel_car_no_info, "field 'intelligentTravelCarNoInfo'");
        view = finder.findRequiredView(source, R.id.intelligent_travel_car_model_info, "field 'intelligentTravelCarModelInfo'");
        target.intelligentTravelCarModelInfo = finder.castView(view, R.id.intelligent_travel_car_model_info, "field 'intelligentTravelCarModelInfo'");
        view = finder.findRequiredView(source, R.id.peopleNum_info, "field 'peopleNumInfo'");
        target.peopleNumInfo = finder.castView(view, R.id.peopleNum_info, "field 'peopleNumInfo'");
        view = finder.findRequiredView(source, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
        target.rgInstantCarFeeDetail = finder.castView(view, R.id.rgInstantCarFeeDetail, "field 'rgInstantCarFeeDetail'");
        // No field receives this view; it is looked up only so a click listener can be attached,
        // and the same holds for left_btn below.
        view = finder.findRequiredView(source, R.id.imgLocation, "method 'onClick'");
        view.setOnClickListener(new StatusActivityClickListener4(this, target));
        view = finder.findRequiredView(source, R.id.left_btn, "method 'onClick'");
        view.setOnClickListener(new IntelligentTravelStatusClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Parent fields are released first, mirroring the order in bind.
        super.unbind(target);

        // Only fields are cleared; the click listeners set in bind stay attached to their views.
        target.mTitle = null;
        target.intelligentTravelStationName = null;
        target.intelligentTravelStatusTrip = null;
        target.intelligentNavOnTheCar = null;
        target.intelligentTxtStationStart = null;
        target.intelligentTxtStationEnd = null;
        target.intelligentTravelCarNo = null;
        target.intelligentTravelCarModel = null;
        target.intelligentStation = null;
        target.stateContainer = null;
        target.tvShareItinerary = null;
        target.tvHelp = null;
        target.intelligentTravelCarNoInfo = null;
        target.intelligentTravelCarModelInfo = null;
        target.peopleNumInfo = null;
        target.rgInstantCarFeeDetail = null;
    }
}
