/*
 * Connects a RouteMapListActivity's fields to views found by id in the given source and attaches
 * click listeners to five of those views. bind looks up each view with findRequiredView, casts it
 * into the matching field, and for clickable views installs a listener object that holds both this
 * binder and the target. unbind nulls the same nine fields, so they hold views only between the
 * two calls.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class RouteMapListActivity$$ViewBinder<T extends RouteMapListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        // For each clickable view, the found View is kept in view so that the same instance can be
        // cast into the field and then given its listener; the description names both the field
        // and the onClick method so a missing view can be reported against either.
        view = finder.findRequiredView(source, R.id.from_add, "field 'txtFromAdd' and method 'onClick'");
        target.txtFromAdd = finder.castView(view, R.id.from_add, "field 'txtFromAdd'");
        view.setOnClickListener(new RouteMapClickListener(this, target));
        // Views without a click handler are found and cast in a single expression, leaving the
        // shared view variable untouched.
        target.imgFromArror = finder.castView((View) finder.findRequiredView(source, R.id.from_arror, "field 'imgFromArror'"), R.id.from_arror, "field 'imgFromArror'");
        view = finder.findRequiredView(source, R.id.to_add, "field 'txtToAdd' and method 'onClick'");
        target.txtToAdd = finder.castView(view, R.id.to_add, "field 'txtToAdd'");
        view.setOnClickListener(new ToAddClickListener(this, target));
        target.imgToArror = finder.castView((View) finder.findRequiredView(source, R.id.to_arror, "field 'imgToArror'"), R.id.to_arror, "field 'imgToArror'");
        view = finder.findRequiredView(source, R.id.exchange, "field 'imgExchange' and method 'onClick'");
        target.imgExchange = finder.castView(view, R.id.exchange, "field 'imgExchange'");
        view.setOnClickListener(new RouteMapClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.tv_walk, "field 'mTvWalk' and method 'onClick'");
        target.mTvWalk = finder.castView(view, R.id.tv_walk, "field 'mTvWalk'");
        view.setOnClickListener(new RouteMapListClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_drive, "field 'mTvDrive' and method 'onClick'");
        target.mTvDrive = finder.castView(view, R.id.tv_drive, "field 'mTvDrive'");
        view.setOnClickListener(new RouteMapListClickListener2(this, target));
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'viewPager'"), R.id.pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the activity no longer refers to these views once
        // it is unbound.
        target.mTitle = null;
        target.txtFromAdd = null;
        target.imgFromArror = null;
        target.txtToAdd = null;
        target.imgToArror = null;
        target.imgExchange = null;
        target.mTvWalk = null;
        target.mTvDrive = null;
        target.viewPager = null;
    }
}
