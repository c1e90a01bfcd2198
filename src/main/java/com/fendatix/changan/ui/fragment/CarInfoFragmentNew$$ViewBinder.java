/*
 * Connects a CarInfoFragmentNew to its layout. bind looks up each required view by id in source,
 * casts it into the matching field on target, and attaches click listeners to the tappable views.
 * unbind sets those fields back to null. bind must run before the fragment uses any of these
 * fields, and unbind runs once the views are gone, so the fragment stops holding them.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class CarInfoFragmentNew$$ViewBinder<T extends CarInfoFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found, cast into its field, and where
    // needed given a listener before the next lookup replaces it.
    View view;
    // findRequiredView throws when no view with this id exists, and the quoted text names the
    // field in the message. Binding then stops at that view, so fields set before it stay filled
    // and later ones stay unset.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    // castView casts to the declared type of the field and throws with the same description if the
    // view in the layout is of another type.
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.rlHideView, "field 'hideView'");
    target.hideView = finder.castView(view, R.id.rlHideView, "field 'hideView'");
    view = finder.findRequiredView(source, R.id.rlShowView, "field 'showView'");
    target.showView = finder.castView(view, R.id.rlShowView, "field 'showView'");
    // The description names both the field and onClick because this view is stored and also given
    // a click listener below.
    view = finder.findRequiredView(source, R.id.ivNotCar, "field 'ivNotCar' and method 'onClick'");
    target.ivNotCar = finder.castView(view, R.id.ivNotCar, "field 'ivNotCar'");
    // Each clickable view gets its own listener instance, built with this binder and the target
    // fragment.
    view.setOnClickListener(new CarInfoNewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvNotCar, "field 'tvNotCar'");
    target.tvNotCar = finder.castView(view, R.id.tvNotCar, "field 'tvNotCar'");
    view = finder.findRequiredView(source, R.id.ivSetRemind, "field 'ivSetRemind' and method 'onClick'");
    target.ivSetRemind = finder.castView(view, R.id.ivSetRemind, "field 'ivSetRemind'");
    // A separate listener class is used for each clickable view. The numbered classes go to
    // ivSetRemind, tvUnitRemind, tvOutLetsName, linearForReward, ivAdClose, ivAdPic and
    // lay_screen, in that order.
    view.setOnClickListener(new CarInfoFragmentNewClick1(this, target));
    view = finder.findRequiredView(source, R.id.linearForLimitRunCar, "field 'linearForLimitRunCar'");
    target.linearForLimitRunCar = finder.castView(view, R.id.linearForLimitRunCar, "field 'linearForLimitRunCar'");
    view = finder.findRequiredView(source, R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'");
    target.tvSomeNeedPayMessageTxt = finder.castView(view, R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'");
    view = finder.findRequiredView(source, R.id.tvLeftRemindTime, "field 'tvLeftRemindTime'");
    target.tvLeftRemindTime = finder.castView(view, R.id.tvLeftRemindTime, "field 'tvLeftRemindTime'");
    // tvUnitRemind is both stored and made clickable, in the same way as ivSetRemind above.
    view = finder.findRequiredView(source, R.id.tvUnitRemind, "field 'tvUnitRemind' and method 'onClick'");
    target.tvUnitRemind = finder.castView(view, R.id.tvUnitRemind, "field 'tvUnitRemind'");
    view.setOnClickListener(new CarInfoFragmentNewClick2(this, target));
    view = finder.findRequiredView(source, R.id.tvOutLetsName, "field 'tvOutLetsName' and method 'onClick'");
    target.tvOutLetsName = finder.castView(view, R.id.tvOutLetsName, "field 'tvOutLetsName'");
    view.setOnClickListener(new CarInfoFragmentNewClick3(this, target));
    view = finder.findRequiredView(source, R.id.tvOutLetsAddress, "field 'tvOutLetsAddress'");
    target.tvOutLetsAddress = finder.castView(view, R.id.tvOutLetsAddress, "field 'tvOutLetsAddress'");
    view = finder.findRequiredView(source, R.id.tvImg, "field 'tvImg'");
    target.tvImg = finder.castView(view, R.id.tvImg, "field 'tvImg'");
    view = finder.findRequiredView(source, R.id.LottieLikeDown, "field 'LottieLikeDown'");
    target.LottieLikeDown = finder.castView(view, R.id.LottieLikeDown, "field 'LottieLikeDown'");
    view = finder.findRequiredView(source, R.id.LottieLikeUp, "field 'LottieLikeUp'");
    target.LottieLikeUp = finder.castView(view, R.id.LottieLikeUp, "field 'LottieLikeUp'");
    view = finder.findRequiredView(source, R.id.takeCarFeeLayout, "field 'takeCarFeeLayout'");
    target.takeCarFeeLayout = finder.castView(view, R.id.takeCarFeeLayout, "field 'takeCarFeeLayout'");
    view = finder.findRequiredView(source, R.id.tvTakeCarFeeDesc, "field 'tvTakeCarFeeDesc'");
    target.tvTakeCarFeeDesc = finder.castView(view, R.id.tvTakeCarFeeDesc, "field 'tvTakeCarFeeDesc'");
    view = finder.findRequiredView(source, R.id.tvTakeCarFee, "field 'tvTakeCarFee'");
    target.tvTakeCarFee = finder.castView(view, R.id.tvTakeCarFee, "field 'tvTakeCarFee'");
    // linearForReward is a clickable container, so a tap anywhere inside it reaches its listener,
    // unless a child view handles the tap itself.
    view = finder.findRequiredView(source, R.id.linearForReward, "field 'linearForReward' and method 'onClick'");
    target.linearForReward = finder.castView(view, R.id.linearForReward, "field 'linearForReward'");
    view.setOnClickListener(new CarInfoFragmentNewClick4(this, target));
    view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.llNoCars, "field 'llNoCars'");
    target.llNoCars = finder.castView(view, R.id.llNoCars, "field 'llNoCars'");
    view = finder.findRequiredView(source, R.id.rl_top_ad, "field 'rlTopAd'");
    target.rlTopAd = finder.castView(view, R.id.rl_top_ad, "field 'rlTopAd'");
    // The close and picture views of the top ad each have their own listener, while the container
    // rlTopAd is only stored.
    view = finder.findRequiredView(source, R.id.iv_ad_close, "field 'ivAdClose' and method 'onClick'");
    target.ivAdClose = finder.castView(view, R.id.iv_ad_close, "field 'ivAdClose'");
    view.setOnClickListener(new CarInfoFragmentNewClick5(this, target));
    view = finder.findRequiredView(source, R.id.iv_ad_pic, "field 'ivAdPic' and method 'onClick'");
    target.ivAdPic = finder.castView(view, R.id.iv_ad_pic, "field 'ivAdPic'");
    view.setOnClickListener(new CarInfoFragmentNewClick6(this, target));
    view = finder.findRequiredView(source, R.id.tv_screen, "field 'tvScreen'");
    target.tvScreen = finder.castView(view, R.id.tv_screen, "field 'tvScreen'");
    // lay_screen is looked up only to attach a listener. It has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.lay_screen, "method 'onClick'");
    view.setOnClickListener(new CarInfoFragmentNewClick7(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.headView = null;
    target.content = null;
    target.hideView = null;
    target.showView = null;
    target.ivNotCar = null;
    target.tvNotCar = null;
    target.ivSetRemind = null;
    target.linearForLimitRunCar = null;
    target.tvSomeNeedPayMessageTxt = null;
    target.tvLeftRemindTime = null;
    target.tvUnitRemind = null;
    target.tvOutLetsName = null;
    target.tvOutLetsAddress = null;
    target.tvImg = null;
    target.LottieLikeDown = null;
    target.LottieLikeUp = null;
    target.takeCarFeeLayout = null;
    target.tvTakeCarFeeDesc = null;
    target.tvTakeCarFee = null;
    target.linearForReward = null;
    target.tvDuration = null;
    target.llNoCars = null;
    target.rlTopAd = null;
    target.ivAdClose = null;
    target.ivAdPic = null;
    target.tvScreen = null;
  }
}
