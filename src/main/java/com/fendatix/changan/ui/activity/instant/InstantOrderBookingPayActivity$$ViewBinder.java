/*
 * Connects the pay activity's annotated view fields to views in its inflated layout, and puts
 * click listeners on four of them. bind goes through a fixed list of ids. For each id it asks the
 * Finder for the view in source, which fails if the id is absent, then casts it to the field's
 * declared type and stores it on the target. unbind clears the same fields so the target no longer
 * holds the views. bind must run before the activity reads any of these fields.
 */
package com.fendatix.changan.ui.activity.instant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Generic over T, so the same binder fits the activity or any subclass of it. It keeps no state of
 * its own, so one instance can bind and unbind repeatedly.
 */
public class InstantOrderBookingPayActivity$$ViewBinder<T extends InstantOrderBookingPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of statements finds a view and then casts
    // it, so a listener set right after a cast goes on the view that was just found.
    View view;
    // The third argument only describes the binding and goes into the Finder's failure message
    // when the id is missing. Such a failure stops bind at that field, and every later field stays
    // unset.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rvInstantPayFeeDetail, "field 'rvInstantPayFeeDetail'");
    target.rvInstantPayFeeDetail = finder.castView(view, R.id.rvInstantPayFeeDetail, "field 'rvInstantPayFeeDetail'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
    target.tvInstantOrderCutDownMoney = finder.castView(view, R.id.tvInstantOrderCutDownMoney, "field 'tvInstantOrderCutDownMoney'");
    view = finder.findRequiredView(source, R.id.tvTimeStartDate, "field 'tvTimeStartDate'");
    target.tvTimeStartDate = finder.castView(view, R.id.tvTimeStartDate, "field 'tvTimeStartDate'");
    view = finder.findRequiredView(source, R.id.tvTimeStart, "field 'tvTimeStart'");
    target.tvTimeStart = finder.castView(view, R.id.tvTimeStart, "field 'tvTimeStart'");
    view = finder.findRequiredView(source, R.id.tvTimeTotal, "field 'tvTimeTotal'");
    target.tvTimeTotal = finder.castView(view, R.id.tvTimeTotal, "field 'tvTimeTotal'");
    view = finder.findRequiredView(source, R.id.tvTimeEndDate, "field 'tvTimeEndDate'");
    target.tvTimeEndDate = finder.castView(view, R.id.tvTimeEndDate, "field 'tvTimeEndDate'");
    view = finder.findRequiredView(source, R.id.tvTimeEnd, "field 'tvTimeEnd'");
    target.tvTimeEnd = finder.castView(view, R.id.tvTimeEnd, "field 'tvTimeEnd'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderTakeLetAddress, "field 'tvInstantOrderTakeLetAddress'");
    target.tvInstantOrderTakeLetAddress = finder.castView(view, R.id.tvInstantOrderTakeLetAddress, "field 'tvInstantOrderTakeLetAddress'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderReturnLetAddress, "field 'tvInstantOrderReturnLetAddress'");
    target.tvInstantOrderReturnLetAddress = finder.castView(view, R.id.tvInstantOrderReturnLetAddress, "field 'tvInstantOrderReturnLetAddress'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCarType, "field 'tvInstantOrderCarType'");
    target.tvInstantOrderCarType = finder.castView(view, R.id.tvInstantOrderCarType, "field 'tvInstantOrderCarType'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
    target.tvInstantOrderCarNum = finder.castView(view, R.id.tvInstantOrderCarNum, "field 'tvInstantOrderCarNum'");
    view = finder.findRequiredView(source, R.id.progressPower, "field 'progressPower'");
    target.progressPower = finder.castView(view, R.id.progressPower, "field 'progressPower'");
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.imgCarType, "field 'imgCarType'");
    target.imgCarType = finder.castView(view, R.id.imgCarType, "field 'imgCarType'");
    view = finder.findRequiredView(source, R.id.llCar, "field 'llCar'");
    target.llCar = finder.castView(view, R.id.llCar, "field 'llCar'");
    view = finder.findRequiredView(source, R.id.rgCarAttribute, "field 'rgCarAttribute'");
    target.rgCarAttribute = finder.castView(view, R.id.rgCarAttribute, "field 'rgCarAttribute'");
    // This description also names method 'onClick', because the pay button gets a field and a
    // click listener.
    view = finder.findRequiredView(source, R.id.tvPayOrderMoney, "field 'tvPayOrderMoney' and method 'onClick'");
    target.tvPayOrderMoney = finder.castView(view, R.id.tvPayOrderMoney, "field 'tvPayOrderMoney'");
    // The listener gets both this binder and the target. It is set on the looked-up view before
    // the next lookup reuses the local.
    view.setOnClickListener(new OrderBookingPayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'");
    target.tvSomeNeedPayMessageTxt = finder.castView(view, R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'");
    view = finder.findRequiredView(source, R.id.layTime, "field 'layTime'");
    target.layTime = finder.castView(view, R.id.layTime, "field 'layTime'");
    view = finder.findRequiredView(source, R.id.tvInstantOrderNeedPayMoney, "field 'tvInstantOrderNeedPayMoney'");
    target.tvInstantOrderNeedPayMoney = finder.castView(view, R.id.tvInstantOrderNeedPayMoney, "field 'tvInstantOrderNeedPayMoney'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    // Each of the next three views is described with method 'onViewClicked' and gets its own
    // listener instance.
    view = finder.findRequiredView(source, R.id.imgLocationCar, "field 'imgLocationCar' and method 'onViewClicked'");
    target.imgLocationCar = finder.castView(view, R.id.imgLocationCar, "field 'imgLocationCar'");
    view.setOnClickListener(new InstantOrderBookingPayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.imgLocation, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = finder.castView(view, R.id.imgLocation, "field 'imgLocation'");
    view.setOnClickListener(new InstantOrderBookingPayClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.iv_returnservicefee, "field 'ivReturnservicefee' and method 'onViewClicked'");
    target.ivReturnservicefee = finder.castView(view, R.id.iv_returnservicefee, "field 'ivReturnservicefee'");
    // The return service fee icon gets a different listener class from the two location icons,
    // although all three descriptions name 'onViewClicked'.
    view.setOnClickListener(new InstantBookingPayClickListener(this, target));
    // The last field gets no listener. It is only reached if every earlier lookup succeeded.
    view = finder.findRequiredView(source, R.id.lay_returnservicefee, "field 'layReturnservicefee'");
    target.layReturnservicefee = finder.castView(view, R.id.lay_returnservicefee, "field 'layReturnservicefee'");
  }

  /**
   * Nulls each field that bind set, in the same order. The click listeners set in bind stay on the
   * views.
   */
  @Override
  public void unbind(T target) {
    // After this, any activity method that reads one of these fields gets null, so view updates
    // have to stop before unbind.
    target.mTitle = null;
    target.rvInstantPayFeeDetail = null;
    target.tvInstantOrderCutDownMoney = null;
    target.tvTimeStartDate = null;
    target.tvTimeStart = null;
    target.tvTimeTotal = null;
    target.tvTimeEndDate = null;
    target.tvTimeEnd = null;
    target.tvInstantOrderTakeLetAddress = null;
    target.tvInstantOrderReturnLetAddress = null;
    target.tvInstantOrderCarType = null;
    target.tvInstantOrderCarNum = null;
    target.progressPower = null;
    target.tvDistance = null;
    target.imgCarType = null;
    target.llCar = null;
    target.rgCarAttribute = null;
    target.tvPayOrderMoney = null;
    target.tvSomeNeedPayMessageTxt = null;
    target.layTime = null;
    target.tvInstantOrderNeedPayMoney = null;
    target.mapView = null;
    target.imgLocationCar = null;
    target.imgLocation = null;
    target.ivReturnservicefee = null;
    target.layReturnservicefee = null;
  }
}
