/*
 * Connects the HomeActivity layout to the activity's view fields and click handling. bind() looks
 * up each required view by resource id, casts it to the field's type and stores it on the target.
 * Four of the views also get a listener from HomeClickListenerOne to Four, built from this binder
 * and the target. unbind() clears the stored fields again, so it belongs after bind() and at the
 * end of the activity's view lifetime.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView fails when an id is missing from the source, and the quoted
   * description names the field or method in that error. So every id here must exist in the
   * inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_card_top, "field 'cardTop'");
    target.cardTop = finder.castView(view, R.id.id_card_top, "field 'cardTop'");
    view = finder.findRequiredView(source, R.id.tvMainTitleHost, "field 'tvMainTitleHost' and method 'onClick'");
    target.tvMainTitleHost = finder.castView(view, R.id.tvMainTitleHost, "field 'tvMainTitleHost'");
    // tvMainTitleHost is both bound to a field and made clickable, so the binder holds onto the
    // view object to attach the listener right after the cast.
    view.setOnClickListener(new HomeClickListenerOne(this,target));
    view = finder.findRequiredView(source, R.id.rbIntelligentTravel, "field 'rbIntelligent'");
    target.rbIntelligent = finder.castView(view, R.id.rbIntelligentTravel, "field 'rbIntelligent'");
    view = finder.findRequiredView(source, R.id.rgMainTab, "field 'rgMainTab'");
    target.rgMainTab = finder.castView(view, R.id.rgMainTab, "field 'rgMainTab'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.imgRightMessageCount, "field 'imgRightMessageCount'");
    target.imgRightMessageCount = finder.castView(view, R.id.imgRightMessageCount, "field 'imgRightMessageCount'");
    view = finder.findRequiredView(source, R.id.imgRightMessage, "field 'imgRightMessage' and method 'onClick'");
    target.imgRightMessage = finder.castView(view, R.id.imgRightMessage, "field 'imgRightMessage'");
    view.setOnClickListener(new HomeClickListenerTwo(this,target));
    view = finder.findRequiredView(source, R.id.imgLeftAvater, "field 'imgLeftAvater' and method 'onClick'");
    target.imgLeftAvater = finder.castView(view, R.id.imgLeftAvater, "field 'imgLeftAvater'");
    view.setOnClickListener(new HomeClickListenerThree(this,target));
    view = finder.findRequiredView(source, R.id.imgLeftAvaterCount, "field 'imgLeftAvaterCount'");
    target.imgLeftAvaterCount = finder.castView(view, R.id.imgLeftAvaterCount, "field 'imgLeftAvaterCount'");
    view = finder.findRequiredView(source, R.id.rbInstantRent, "field 'rbInstantRent'");
    target.rbInstantRent = finder.castView(view, R.id.rbInstantRent, "field 'rbInstantRent'");
    view = finder.findRequiredView(source, R.id.rbNetworkCar, "field 'rbNetworkCar'");
    target.rbNetworkCar = finder.castView(view, R.id.rbNetworkCar, "field 'rbNetworkCar'");
    // imgHomeCallWorker has no field. It is looked up only to attach its click listener, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgHomeCallWorker, "method 'onClick'");
    view.setOnClickListener(new HomeClickListenerFour(this,target));
  }

  /**
   * Only the field references are nulled here. The listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.cardTop = null;
    target.tvMainTitleHost = null;
    target.rbIntelligent = null;
    target.rgMainTab = null;
    target.drawerLayout = null;
    target.imgRightMessageCount = null;
    target.imgRightMessage = null;
    target.imgLeftAvater = null;
    target.imgLeftAvaterCount = null;
    target.rbInstantRent = null;
    target.rbNetworkCar = null;
  }
}
