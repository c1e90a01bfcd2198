/*
 * Connects the route map screen's views to its fields and wires up its two buttons. bind finds
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target, then sets click listeners on the back and location buttons. unbind clears the same seven
 * view fields so the target no longer holds those views.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class RouteMapActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.order.RouteMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field or method being bound; ButterKnife uses it in the
    // error it raises when a required id is missing.
    view = finder.findRequiredView(source, R.id.road, "field 'txtRoad'");
    target.txtRoad = finder.castView(view, R.id.road, "field 'txtRoad'");
    view = finder.findRequiredView(source, R.id.time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.length, "field 'txtLength'");
    target.txtLength = finder.castView(view, R.id.length, "field 'txtLength'");
    view = finder.findRequiredView(source, R.id.sliding, "field 'slidingDrawer'");
    target.slidingDrawer = finder.castView(view, R.id.sliding, "field 'slidingDrawer'");
    view = finder.findRequiredView(source, R.id.above_arror, "field 'imgViewAbove'");
    target.imgViewAbove = finder.castView(view, R.id.above_arror, "field 'imgViewAbove'");
    view = finder.findRequiredView(source, R.id.below_arror, "field 'imgViewBelow'");
    target.imgViewBelow = finder.castView(view, R.id.below_arror, "field 'imgViewBelow'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    // These two buttons are looked up only to attach listeners and are stored in no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new RouteMapFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_location, "method 'onClick'");
    view.setOnClickListener(new RouteMapSecondClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.txtRoad = null;
    target.txtTime = null;
    target.txtLength = null;
    target.slidingDrawer = null;
    target.imgViewAbove = null;
    target.imgViewBelow = null;
    target.listView = null;
  }
}
