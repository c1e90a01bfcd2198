/*
 * Attaches views from a layout to fields of a CarInfoFragment123 and sends taps on some of them to
 * its onClick, then clears those fields again. bind finds each view by resource id through the
 * ButterKnife Finder, casts it to the field's type and stores it on the target. For click targets
 * it also sets a DebouncingOnClickListener that forwards to target.onClick. unbind sets the same
 * fields back to null, in the same order. bind has to run before the fragment reads any of these
 * fields.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

/**
 * T is bounded by CarInfoFragment123, so one binder serves that fragment or any subclass. Because
 * this class writes the target's fields directly, those fields cannot be private and must be
 * reachable from this package.
 */
public class CarInfoFragment123$$ViewBinder<T extends CarInfoFragment123> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in source, in the order written, and each is stored on the target. Source
   * is whatever object the Finder searches, such as a view or an activity. A lookup throws
   * IllegalStateException if the id is absent or the view has the wrong type. When that happens,
   * the fields before it stay set and every later field stays unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A view that needs both a field and a click listener is held here, so it is looked up only
    // once rather than twice.
    View view;
    // For example, findRequiredView finds the view with id R.id.mapView under source. castView
    // then casts it to the type of mMapView, inferred from the assignment. The quoted description
    // only shows up in the exception message if one of these steps fails.
    target.mMapView = finder.castView((View) finder.findRequiredView(source, R.id.mapView, "field 'mMapView'"), R.id.mapView, "field 'mMapView'");
    target.headView = finder.castView((View) finder.findRequiredView(source, R.id.headView, "field 'headView'"), R.id.headView, "field 'headView'");
    target.content = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.hideView = finder.castView((View) finder.findRequiredView(source, R.id.rlHideView, "field 'hideView'"), R.id.rlHideView, "field 'hideView'");
    target.showView = finder.castView((View) finder.findRequiredView(source, R.id.rlShowView, "field 'showView'"), R.id.rlShowView, "field 'showView'");
    target.ivNotCar = finder.castView((View) finder.findRequiredView(source, R.id.ivNotCar, "field 'ivNotCar'"), R.id.ivNotCar, "field 'ivNotCar'");
    target.tvNotCar = finder.castView((View) finder.findRequiredView(source, R.id.tvNotCar, "field 'tvNotCar'"), R.id.tvNotCar, "field 'tvNotCar'");
    target.ivSetRemind = finder.castView((View) finder.findRequiredView(source, R.id.ivSetRemind, "field 'ivSetRemind'"), R.id.ivSetRemind, "field 'ivSetRemind'");
    target.linearForLimitRunCar = finder.castView((View) finder.findRequiredView(source, R.id.linearForLimitRunCar, "field 'linearForLimitRunCar'"), R.id.linearForLimitRunCar, "field 'linearForLimitRunCar'");
    target.tvSomeNeedPayMessageTxt = finder.castView((View) finder.findRequiredView(source, R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'"), R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'");
    target.tvLeftRemindTime = finder.castView((View) finder.findRequiredView(source, R.id.tvLeftRemindTime, "field 'tvLeftRemindTime'"), R.id.tvLeftRemindTime, "field 'tvLeftRemindTime'");
    // For a click target, the description names both the field and onClick, so a missing view
    // reports that both bindings are lost.
    view = finder.findRequiredView(source, R.id.tvUnitRemind, "field 'tvUnitRemind' and method 'onClick'");
    target.tvUnitRemind = finder.castView(view, R.id.tvUnitRemind, "field 'tvUnitRemind'");
    // The debouncing listener ignores a tap that arrives before it re-enables itself on a later
    // main-thread post, so a quick double tap does not run onClick twice. Its enabled flag is
    // shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven click targets in this binder call the same onClick with the tapped view. Any
        // per-view behaviour therefore has to come from checking v inside onClick.
        target.onClick(v);
      }
    });
    // The pattern is the same as for tvUnitRemind: one lookup, a cast into the field, and a
    // listener on that same view object.
    view = finder.findRequiredView(source, R.id.tvUnitRemindNoCar, "field 'tvUnitRemindNoCar' and method 'onClick'");
    target.tvUnitRemindNoCar = finder.castView(view, R.id.tvUnitRemindNoCar, "field 'tvUnitRemindNoCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUnitRemindSingleCar, "field 'tvUnitRemindSingleCar' and method 'onClick'");
    target.tvUnitRemindSingleCar = finder.castView(view, R.id.tvUnitRemindSingleCar, "field 'tvUnitRemindSingleCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSingleOutLetsName, "field 'tvSingleOutLetsName' and method 'onClick'");
    target.tvSingleOutLetsName = finder.castView(view, R.id.tvSingleOutLetsName, "field 'tvSingleOutLetsName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is set for tvSingleOutLetsAddress, so taps on it never reach onClick, unlike the
    // name view bound just above.
    target.tvSingleOutLetsAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvSingleOutLetsAddress, "field 'tvSingleOutLetsAddress'"), R.id.tvSingleOutLetsAddress, "field 'tvSingleOutLetsAddress'");
    view = finder.findRequiredView(source, R.id.tvNoCarOutLetsName, "field 'tvNoCarOutLetsName' and method 'onClick'");
    target.tvNoCarOutLetsName = finder.castView(view, R.id.tvNoCarOutLetsName, "field 'tvNoCarOutLetsName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOutLetsName, "field 'tvOutLetsName' and method 'onClick'");
    target.tvOutLetsName = finder.castView(view, R.id.tvOutLetsName, "field 'tvOutLetsName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOutLetsAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvOutLetsAddress, "field 'tvOutLetsAddress'"), R.id.tvOutLetsAddress, "field 'tvOutLetsAddress'");
    target.tvNoCarOutLetsAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvNoCarOutLetsAddress, "field 'tvNoCarOutLetsAddress'"), R.id.tvNoCarOutLetsAddress, "field 'tvNoCarOutLetsAddress'");
    target.tvSingleImg = finder.castView((View) finder.findRequiredView(source, R.id.tvSingleImg, "field 'tvSingleImg'"), R.id.tvSingleImg, "field 'tvSingleImg'");
    target.tvNoCarImg = finder.castView((View) finder.findRequiredView(source, R.id.tvNoCarImg, "field 'tvNoCarImg'"), R.id.tvNoCarImg, "field 'tvNoCarImg'");
    target.tvImg = finder.castView((View) finder.findRequiredView(source, R.id.tvImg, "field 'tvImg'"), R.id.tvImg, "field 'tvImg'");
    target.tvCarRunDistance = finder.castView((View) finder.findRequiredView(source, R.id.tvCarRunDistance, "field 'tvCarRunDistance'"), R.id.tvCarRunDistance, "field 'tvCarRunDistance'");
    target.progressCarElectric = finder.castView((View) finder.findRequiredView(source, R.id.progressCarElectric, "field 'progressCarElectric'"), R.id.progressCarElectric, "field 'progressCarElectric'");
    target.tvCarActiveTxt = finder.castView((View) finder.findRequiredView(source, R.id.tvCarActiveTxt, "field 'tvCarActiveTxt'"), R.id.tvCarActiveTxt, "field 'tvCarActiveTxt'");
    target.ivCarActiveTxt = finder.castView((View) finder.findRequiredView(source, R.id.ivCarActiveTxt, "field 'ivCarActiveTxt'"), R.id.ivCarActiveTxt, "field 'ivCarActiveTxt'");
    // A snake-case id such as id_txt_mileage_price is linked to a camel-case field only by this
    // line. Renaming either the id or the field means changing it here.
    target.idTxtMileagePrice = finder.castView((View) finder.findRequiredView(source, R.id.id_txt_mileage_price, "field 'idTxtMileagePrice'"), R.id.id_txt_mileage_price, "field 'idTxtMileagePrice'");
    target.rgCarAttribute = finder.castView((View) finder.findRequiredView(source, R.id.rgCarAttribute, "field 'rgCarAttribute'"), R.id.rgCarAttribute, "field 'rgCarAttribute'");
    target.idTxtCarModel = finder.castView((View) finder.findRequiredView(source, R.id.id_txt_car_model, "field 'idTxtCarModel'"), R.id.id_txt_car_model, "field 'idTxtCarModel'");
    target.idTxtCarNum = finder.castView((View) finder.findRequiredView(source, R.id.id_txt_car_num, "field 'idTxtCarNum'"), R.id.id_txt_car_num, "field 'idTxtCarNum'");
    target.idImgCar = finder.castView((View) finder.findRequiredView(source, R.id.id_img_car, "field 'idImageCar'"), R.id.id_img_car, "field 'idImageCar'");
    target.llSingleCarItem = finder.castView((View) finder.findRequiredView(source, R.id.llSingleCarItem, "field 'llSingleCarItem'"), R.id.llSingleCarItem, "field 'llSingleCarItem'");
    // The id and the quoted description differ from the field name. Only the R.id value decides
    // which view is found; the string only labels error messages.
    target.ivLottieAnimDown = finder.castView((View) finder.findRequiredView(source, R.id.LottieLikeDown, "field 'LottieLikeDown'"), R.id.LottieLikeDown, "field 'LottieLikeDown'");
    target.ivLottieAnimUp = finder.castView((View) finder.findRequiredView(source, R.id.LottieLikeUp, "field 'LottieLikeUp'"), R.id.LottieLikeUp, "field 'LottieLikeUp'");
    // Three similar groups follow. Each has a container, a description view and a fee view, making
    // nine lookups in all, and none has a listener. Every one of the nine ids must exist in the
    // layout.
    target.takeCarFeeLayout = finder.castView((View) finder.findRequiredView(source, R.id.takeCarFeeLayout, "field 'takeCarFeeLayout'"), R.id.takeCarFeeLayout, "field 'takeCarFeeLayout'");
    target.tvTakeCarFeeDesc = finder.castView((View) finder.findRequiredView(source, R.id.tvTakeCarFeeDesc, "field 'tvTakeCarFeeDesc'"), R.id.tvTakeCarFeeDesc, "field 'tvTakeCarFeeDesc'");
    target.tvTakeCarFee = finder.castView((View) finder.findRequiredView(source, R.id.tvTakeCarFee, "field 'tvTakeCarFee'"), R.id.tvTakeCarFee, "field 'tvTakeCarFee'");
    target.singleTakeCarFeeLayout = finder.castView((View) finder.findRequiredView(source, R.id.singleTakeCarFeeLayout, "field 'singleTakeCarFeeLayout'"), R.id.singleTakeCarFeeLayout, "field 'singleTakeCarFeeLayout'");
    target.tvSingleCarTakeCarFeeDesc = finder.castView((View) finder.findRequiredView(source, R.id.tvSingleCarTakeCarFeeDesc, "field 'tvSingleCarTakeCarFeeDesc'"), R.id.tvSingleCarTakeCarFeeDesc, "field 'tvSingleCarTakeCarFeeDesc'");
    target.tvSingleCarTakeCarFee = finder.castView((View) finder.findRequiredView(source, R.id.tvSingleCarTakeCarFee, "field 'tvSingleCarTakeCarFee'"), R.id.tvSingleCarTakeCarFee, "field 'tvSingleCarTakeCarFee'");
    target.noCarTakeFeeLayout = finder.castView((View) finder.findRequiredView(source, R.id.noCarTakeFeeLayout, "field 'noCarTakeFeeLayout'"), R.id.noCarTakeFeeLayout, "field 'noCarTakeFeeLayout'");
    target.tvNoCarTakeCarFeeDesc = finder.castView((View) finder.findRequiredView(source, R.id.tvNoCarTakeCarFeeDesc, "field 'tvNoCarTakeCarFeeDesc'"), R.id.tvNoCarTakeCarFeeDesc, "field 'tvNoCarTakeCarFeeDesc'");
    target.tvNoCarTakeCarFee = finder.castView((View) finder.findRequiredView(source, R.id.tvNoCarTakeCarFee, "field 'tvNoCarTakeCarFee'"), R.id.tvNoCarTakeCarFee, "field 'tvNoCarTakeCarFee'");
    // The listener is set on linearForReward itself, so onClick receives that view as v, which can
    // be told apart by the id R.id.linearForReward.
    view = finder.findRequiredView(source, R.id.linearForReward, "field 'linearForReward' and method 'onClick'");
    target.linearForReward = finder.castView(view, R.id.linearForReward, "field 'linearForReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last five lookups have no listeners, but they are still required. If one is missing,
    // bind throws after all earlier fields, including every click listener, are already in place.
    target.tvDuration = finder.castView((View) finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration, "field 'tvDuration'");
    target.tvMinHour = finder.castView((View) finder.findRequiredView(source, R.id.tv_minhour, "field 'tvMinHour'"), R.id.tv_minhour, "field 'tvMinHour'");
    target.tvSetmeal = finder.castView((View) finder.findRequiredView(source, R.id.tv_setmeal, "field 'tvSetmeal'"), R.id.tv_setmeal, "field 'tvSetmeal'");
    target.tvDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'"), R.id.tv_day, "field 'tvDay'");
    target.tvPromotiontime = finder.castView((View) finder.findRequiredView(source, R.id.tv_promotiontime, "field 'tvPromotiontime'"), R.id.tv_promotiontime, "field 'tvPromotiontime'");
  }

  /**
   * Each field that bind set is cleared here, so the fragment no longer holds references into the
   * view tree. After this call, fragment code that reads any of these fields gets null. Call it
   * only once the views are no longer used.
   */
  @Override
  public void unbind(T target) {
    // Each line is a plain field write that cannot fail, so the order here does not affect the
    // result.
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
    target.tvUnitRemindNoCar = null;
    target.tvUnitRemindSingleCar = null;
    target.tvSingleOutLetsName = null;
    target.tvSingleOutLetsAddress = null;
    target.tvNoCarOutLetsName = null;
    target.tvOutLetsName = null;
    target.tvOutLetsAddress = null;
    target.tvNoCarOutLetsAddress = null;
    target.tvSingleImg = null;
    target.tvNoCarImg = null;
    target.tvImg = null;
    target.tvCarRunDistance = null;
    target.progressCarElectric = null;
    target.tvCarActiveTxt = null;
    target.ivCarActiveTxt = null;
    target.idTxtMileagePrice = null;
    target.rgCarAttribute = null;
    target.idTxtCarModel = null;
    target.idTxtCarNum = null;
    target.idImgCar = null;
    target.llSingleCarItem = null;
    target.ivLottieAnimDown = null;
    target.ivLottieAnimUp = null;
    target.takeCarFeeLayout = null;
    target.tvTakeCarFeeDesc = null;
    target.tvTakeCarFee = null;
    target.singleTakeCarFeeLayout = null;
    target.tvSingleCarTakeCarFeeDesc = null;
    target.tvSingleCarTakeCarFee = null;
    target.noCarTakeFeeLayout = null;
    target.tvNoCarTakeCarFeeDesc = null;
    target.tvNoCarTakeCarFee = null;
    target.linearForReward = null;
    target.tvDuration = null;
    target.tvMinHour = null;
    target.tvSetmeal = null;
    target.tvDay = null;
    // The last field cleared is the last one bound. A field added to bind needs a matching line
    // here, or the fragment keeps that view after unbinding.
    target.tvPromotiontime = null;
  }
}
