/*
 * Connects the views of RouteMapEntryActivity's layout to its fields and sets up click handling.
 * bind looks up nine views by resource id in the given source, casts each one to its field's type
 * and stores it on the target. It then attaches a separate click listener object to three more
 * ids. unbind later clears the nine field references so the target no longer holds those views.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

/**
 * The binder is typed on T, so the same binder also serves subclasses of the activity and fills
 * the fields they inherit.
 */
public class RouteMapEntryActivity$$ViewBinder<T extends RouteMapEntryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error carrying the quoted description when an id is
        // absent from source. A layout missing any of these twelve ids therefore stops binding at
        // that point instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        // castView checks the found view against the field type. The same id and description are
        // passed again so that a type mismatch is reported against the right field.
        target.mTitle = (CustomTitleView) finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.linear_bottom_map_address, "field 'linear_bottom_map_address'");
        target.linear_bottom_map_address = (LinearLayout) finder.castView(view, R.id.linear_bottom_map_address, "field 'linear_bottom_map_address'");
        view = finder.findRequiredView(source, R.id.tv_map_csoName, "field 'mTvMapCsoName'");
        target.mTvMapCsoName = (TextView) finder.castView(view, R.id.tv_map_csoName, "field 'mTvMapCsoName'");
        view = finder.findRequiredView(source, R.id.tv_map_csoAddr, "field 'mTvMapCsoAddr'");
        target.mTvMapCsoAddr = (TextView) finder.castView(view, R.id.tv_map_csoAddr, "field 'mTvMapCsoAddr'");
        view = finder.findRequiredView(source, R.id.linearBottomStoreAddress, "field 'linearBottomStoreAddress'");
        target.linearBottomStoreAddress = (LinearLayout) finder.castView(view, R.id.linearBottomStoreAddress, "field 'linearBottomStoreAddress'");
        view = finder.findRequiredView(source, R.id.tvTestDriveStoreName, "field 'tvTestDriveStoreName'");
        target.tvTestDriveStoreName = (TextView) finder.castView(view, R.id.tvTestDriveStoreName, "field 'tvTestDriveStoreName'");
        view = finder.findRequiredView(source, R.id.tvTestDriveStorePhone, "field 'tvTestDriveStorePhone'");
        target.tvTestDriveStorePhone = (TextView) finder.castView(view, R.id.tvTestDriveStorePhone, "field 'tvTestDriveStorePhone'");
        view = finder.findRequiredView(source, R.id.tvTestDriveStoreAddressDetail, "field 'tvTestDriveStoreAddressDetail'");
        target.tvTestDriveStoreAddressDetail = (TextView) finder.castView(view, R.id.tvTestDriveStoreAddressDetail, "field 'tvTestDriveStoreAddressDetail'");
        view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mapView = (MapView) finder.castView(view, R.id.map, "field 'mapView'");
        // Each of the three clickable ids gets its own listener, built from this binder and the
        // target. None of these three views is stored in a field.
        view = finder.findRequiredView(source, R.id.btn_location, "method 'onClick'");
        view.setOnClickListener(new RouteMapEntryFirstClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvGoSearchThird, "method 'onClick'");
        view.setOnClickListener(new RouteMapEntrySecondClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvTestDriveStoreNameForNavigation, "method 'onClick'");
        view.setOnClickListener(new RouteMapEntryThirdClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the nine field references are cleared here. The click listeners set in bind remain
        // attached to their views.
        target.mTitle = null;
        target.linear_bottom_map_address = null;
        target.mTvMapCsoName = null;
        target.mTvMapCsoAddr = null;
        target.linearBottomStoreAddress = null;
        target.tvTestDriveStoreName = null;
        target.tvTestDriveStorePhone = null;
        target.tvTestDriveStoreAddressDetail = null;
        target.mapView = null;
    }
}
