/*
 * Wires the views of IntelligentTravelFragment's layout into its fields and sends the clicks of
 * six views to the fragment's single onViewClicked handler, which switches on the view id. bind
 * must run after the layout is inflated, because every lookup is required and fails when an id is
 * absent. unbind later nulls the stored fields but leaves the click listeners attached to the
 * views.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class IntelligentTravelFragment$$ViewBinder<T extends com.fendatix.changan.ui.fragment.IntelligentTravelFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each step looks up one id in source and then casts it to the field's declared type. The
     * quoted description only feeds the error text that findRequiredView or castView raise when
     * the id is missing or the view has another type. One missing view aborts the whole bind and
     * leaves every later field unset.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The click listeners capture target rather than
        // this variable, so reassigning it does not affect them.
        View view;
        view = finder.findRequiredView(source, R.id.operationOutName, "field 'operationOutName'");
        target.operationOutName = finder.castView(view, R.id.operationOutName, "field 'operationOutName'");
        view = finder.findRequiredView(source, R.id.operationOutTime, "field 'operationOutTime'");
        target.operationOutTime = finder.castView(view, R.id.operationOutTime, "field 'operationOutTime'");
        view = finder.findRequiredView(source, R.id.intelligentMapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.intelligentMapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.intelligent_out_imgspace, "field 'intelligentOutImgspace'");
        target.intelligentOutImgspace = finder.castView(view, R.id.intelligent_out_imgspace, "field 'intelligentOutImgspace'");
        view = finder.findRequiredView(source, R.id.tv_out_service, "field 'tvOutServiceTip'");
        target.tvOutServiceTip = finder.castView(view, R.id.tv_out_service, "field 'tvOutServiceTip'");
        view = finder.findRequiredView(source, R.id.intelligent_panel_txtTimeOk, "field 'intelligentPanelTxtTimeOk'");
        target.intelligentPanelTxtTimeOk = finder.castView(view, R.id.intelligent_panel_txtTimeOk, "field 'intelligentPanelTxtTimeOk'");
        view = finder.findRequiredView(source, R.id.intelligent_panel_txtAreaOk, "field 'intelligentPanelTxtAreaOk'");
        target.intelligentPanelTxtAreaOk = finder.castView(view, R.id.intelligent_panel_txtAreaOk, "field 'intelligentPanelTxtAreaOk'");
        view = finder.findRequiredView(source, R.id.operation_name, "field 'operationName'");
        target.operationName = finder.castView(view, R.id.operation_name, "field 'operationName'");
        view = finder.findRequiredView(source, R.id.operation_time, "field 'operationTime'");
        target.operationTime = finder.castView(view, R.id.operation_time, "field 'operationTime'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerViewForTip'");
        target.recyclerViewForTip = finder.castView(view, R.id.recyclerView, "field 'recyclerViewForTip'");
        // btnCancel is both stored and clickable, so its lookup description names the field and
        // the method together.
        view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a double tap runs onViewClicked once. The clicked view is passed
        // through so the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.intelligent_nav, "field 'intelligentNav'");
        target.intelligentNav = finder.castView(view, R.id.intelligent_nav, "field 'intelligentNav'");
        view = finder.findRequiredView(source, R.id.intelligent_nav_reserve_ok, "field 'intelligentNavReserveOk'");
        target.intelligentNavReserveOk = finder.castView(view, R.id.intelligent_nav_reserve_ok, "field 'intelligentNavReserveOk'");
        view = finder.findRequiredView(source, R.id.intelligent_nav_reserve_ok_qr, "field 'intelligentReserveOkQr'");
        target.intelligentReserveOkQr = finder.castView(view, R.id.intelligent_nav_reserve_ok_qr, "field 'intelligentReserveOkQr'");
        view = finder.findRequiredView(source, R.id.intelligent_nav_reserve_ok_qr_code, "field 'intelligentReserveOkQrCode'");
        target.intelligentReserveOkQrCode = finder.castView(view, R.id.intelligent_nav_reserve_ok_qr_code, "field 'intelligentReserveOkQrCode'");
        view = finder.findRequiredView(source, R.id.intelligent_nav_reserve, "field 'intelligentNavReserve'");
        target.intelligentNavReserve = finder.castView(view, R.id.intelligent_nav_reserve, "field 'intelligentNavReserve'");
        view = finder.findRequiredView(source, R.id.intelligent_nav_onTheCar, "field 'intelligentNavOnTheCar'");
        target.intelligentNavOnTheCar = finder.castView(view, R.id.intelligent_nav_onTheCar, "field 'intelligentNavOnTheCar'");
        view = finder.findRequiredView(source, R.id.intelligent_panel_lRightNow, "field 'intelligentPanelLRightNow'");
        target.intelligentPanelLRightNow = finder.castView(view, R.id.intelligent_panel_lRightNow, "field 'intelligentPanelLRightNow'");
        // This label opens the station picker through onViewClicked, and the fragment's
        // selectPoint also writes the chosen station name into it.
        view = finder.findRequiredView(source, R.id.intelligent_panel_rightnow_txtArea, "field 'txtRightnowArea' and method 'onViewClicked'");
        target.txtRightnowArea = finder.castView(view, R.id.intelligent_panel_rightnow_txtArea, "field 'txtRightnowArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.passenger_layout, "field 'passengerLayout'");
        // The field is declared as a plain View, so no cast is needed.
        target.passengerLayout = view;
        // This label both shows the chosen passenger count and, when clicked, opens the picker
        // that sets that count.
        view = finder.findRequiredView(source, R.id.intelligent_panel_txtPassengers, "field 'txtPassengers' and method 'onViewClicked'");
        target.txtPassengers = finder.castView(view, R.id.intelligent_panel_txtPassengers, "field 'txtPassengers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only for clicks are not kept in fields, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.intelligent_nav_reserve_ok_handle, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgLocation, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the same fields that bind filled. After this runs mapView is null, so the fragment's
     * onDestroy skips its own mapView.onDestroy call.
     */
    @Override
    public void unbind(T target) {
        target.operationOutName = null;
        target.operationOutTime = null;
        target.mapView = null;
        target.intelligentOutImgspace = null;
        target.tvOutServiceTip = null;
        target.intelligentPanelTxtTimeOk = null;
        target.intelligentPanelTxtAreaOk = null;
        target.operationName = null;
        target.operationTime = null;
        target.recyclerViewForTip = null;
        target.btnCancel = null;
        target.intelligentNav = null;
        target.intelligentNavReserveOk = null;
        target.intelligentReserveOkQr = null;
        target.intelligentReserveOkQrCode = null;
        target.intelligentNavReserve = null;
        target.intelligentNavOnTheCar = null;
        target.intelligentPanelLRightNow = null;
        target.txtRightnowArea = null;
        target.passengerLayout = null;
        target.txtPassengers = null;
    }
}
