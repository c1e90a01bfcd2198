/*
 * Binds the views and click handlers of the test-drive car detail screen onto a
 * TestCarDetailActivity and later releases them. bind looks up each view by its resource id in the
 * source and stores it in the matching package-visible field of the target. It then attaches one
 * click listener to each of four buttons, which route taps to the activity's handler methods.
 * unbind clears the view fields again, so it must come after bind, once the views are no longer
 * needed.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class TestCarDetailActivity$$ViewBinder<T extends TestCarDetailActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // ButterKnife's findRequiredView throws if the id is absent from the layout, and castView
        // throws if the view is not of the field's type, so a layout change breaks binding at once
        // rather than later. The quoted string only names the field in that error message.
        target.linearTitle = finder.castView(finder.findRequiredView(source, R.id.linearTitle, "field 'linearTitle'"), R.id.linearTitle, "field 'linearTitle'");
        target.tvCarTitle = finder.castView(finder.findRequiredView(source, R.id.tvCarTitle, "field 'tvCarTitle'"), R.id.tvCarTitle, "field 'tvCarTitle'");
        target.gradationScrollView = finder.castView(finder.findRequiredView(source, R.id.gradationScrollView, "field 'gradationScrollView'"), R.id.gradationScrollView, "field 'gradationScrollView'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.slideView = finder.castView(finder.findRequiredView(source, R.id.slide, "field 'slideView'"), R.id.slide, "field 'slideView'");
        target.tvCarType = finder.castView(finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'"), R.id.tv_car_type, "field 'tvCarType'");
        target.tvTestCarPrice = finder.castView(finder.findRequiredView(source, R.id.tv_test_car_price, "field 'tvTestCarPrice'"), R.id.tv_test_car_price, "field 'tvTestCarPrice'");
        target.tvCarLevel = finder.castView(finder.findRequiredView(source, R.id.tv_carlevel, "field 'tvCarLevel'"), R.id.tv_carlevel, "field 'tvCarLevel'");
        target.tvCarPowerType = finder.castView(finder.findRequiredView(source, R.id.tvCarPowerType, "field 'tvCarPowerType'"), R.id.tvCarPowerType, "field 'tvCarPowerType'");
        target.tvCarConsume = finder.castView(finder.findRequiredView(source, R.id.tv_car_consume, "field 'tvCarConsume'"), R.id.tv_car_consume, "field 'tvCarConsume'");
        target.tvCarGeartype = finder.castView(finder.findRequiredView(source, R.id.tv_car_geartype, "field 'tvCarGeartype'"), R.id.tv_car_geartype, "field 'tvCarGeartype'");
        target.flowEvaluate = finder.castView(finder.findRequiredView(source, R.id.flow_evaluate, "field 'flowEvaluate'"), R.id.flow_evaluate, "field 'flowEvaluate'");
        // A single local is reused for the four click targets, because only the listener is kept
        // and the view itself is not stored in a field.
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "method 'goBack'");
        // Each listener gets this binder and the target activity, so the tap reaches the matching
        // handler, here goBack, named in the quoted string.
        view.setOnClickListener(new CarDetailBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_go_look_all_evaluate, "method 'goLookAllEvaluate'");
        view.setOnClickListener(new CarDetailEvaluateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_go_look_more_shop, "method 'goLookMoreShop'");
        view.setOnClickListener(new CarDetailMoreShopClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btnSure, "method 'goAppointTestCar'");
        view.setOnClickListener(new CarDetailAppointClickListener(this, target));
    }

    /**
     * Only the view fields are nulled, and the click listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.linearTitle = null;
        target.tvCarTitle = null;
        target.gradationScrollView = null;
        target.mRecyclerView = null;
        target.slideView = null;
        target.tvCarType = null;
        target.tvTestCarPrice = null;
        target.tvCarLevel = null;
        target.tvCarPowerType = null;
        target.tvCarConsume = null;
        target.tvCarGeartype = null;
        target.flowEvaluate = null;
    }
}
