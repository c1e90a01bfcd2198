/*
 * Connects an InstantCarPopView's fields to the views in its inflated layout, and later
 * disconnects them. bind looks up each view by its resource id in source through the ButterKnife
 * Finder, casts it to the field's declared type and stores it on the target. unbind sets those
 * same fields back to null. bind can only succeed once the layout that holds these ids is in
 * place, and unbind should run once the views are no longer used, so the target stops holding
 * them.
 */
package com.fendatix.changan.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * The type parameter is bounded by InstantCarPopView so the binder can write that view's
 * package-private fields directly, which ties the binder to the view's package.
 */
public class InstantCarPopView$$ViewBinder<T extends InstantCarPopView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup: each findRequiredView call overwrites it just
    // before the matching field assignment reads it.
    View view;
    // findRequiredView throws when the id is not found under source, and the quoted field
    // description names the missing field, so a layout without one of these ids fails at bind time
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.linearForLimitRunCar, "field 'linearForLimitRunCar'");
    // castView casts to the type of the field being assigned, here LinearLayout; a view of another
    // class fails at this point with the same field description.
    target.linearForLimitRunCar = finder.castView(view, R.id.linearForLimitRunCar, "field 'linearForLimitRunCar'");
    view = finder.findRequiredView(source, R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'");
    target.tvSomeNeedPayMessageTxt = finder.castView(view, R.id.tvSomeNeedPayMessageTxt, "field 'tvSomeNeedPayMessageTxt'");
    view = finder.findRequiredView(source, R.id.tvAddrDistance, "field 'mTxtAddrDistance'");
    target.mTxtAddrDistance = finder.castView(view, R.id.tvAddrDistance, "field 'mTxtAddrDistance'");
    view = finder.findRequiredView(source, R.id.tvOutLetsName, "field 'mTxtAddrName'");
    target.mTxtAddrName = finder.castView(view, R.id.tvOutLetsName, "field 'mTxtAddrName'");
    view = finder.findRequiredView(source, R.id.tvOutLetsAddress, "field 'mTxtAddrDetail'");
    target.mTxtAddrDetail = finder.castView(view, R.id.tvOutLetsAddress, "field 'mTxtAddrDetail'");
    view = finder.findRequiredView(source, R.id.imgGoParkImageDetail, "field 'imgGoParkImageDetail'");
    target.imgGoParkImageDetail = finder.castView(view, R.id.imgGoParkImageDetail, "field 'imgGoParkImageDetail'");
    view = finder.findRequiredView(source, R.id.id_rl_pre_order, "field 'mRlPreOrder'");
    target.mRlPreOrder = finder.castView(view, R.id.id_rl_pre_order, "field 'mRlPreOrder'");
    view = finder.findRequiredView(source, R.id.id_txt_pre_order, "field 'mTxtPreOrder'");
    target.mTxtPreOrder = finder.castView(view, R.id.id_txt_pre_order, "field 'mTxtPreOrder'");
    view = finder.findRequiredView(source, R.id.linearOutLetRedPacketCompensation, "field 'linearOutLetRedPacketCompensation'");
    target.linearOutLetRedPacketCompensation = finder.castView(view, R.id.linearOutLetRedPacketCompensation, "field 'linearOutLetRedPacketCompensation'");
    view = finder.findRequiredView(source, R.id.tvOutLetRedPacketCompensation, "field 'tvOutLetRedPacketCompensation'");
    target.tvOutLetRedPacketCompensation = finder.castView(view, R.id.tvOutLetRedPacketCompensation, "field 'tvOutLetRedPacketCompensation'");
    // The two indicator fields are declared as plain View, so the view found here is stored
    // without a castView step.
    view = finder.findRequiredView(source, R.id.img_indicator_left, "field 'imgIndicatorLeft'");
    target.imgIndicatorLeft = view;
    view = finder.findRequiredView(source, R.id.img_indicator_right, "field 'imgIndicatorRight'");
    target.imgIndicatorRight = view;
    view = finder.findRequiredView(source, R.id.btnInstantRent, "field 'btnInstantRent'");
    target.btnInstantRent = finder.castView(view, R.id.btnInstantRent, "field 'btnInstantRent'");
    view = finder.findRequiredView(source, R.id.linearForCarMessage, "field 'linearForCarMessage'");
    target.linearForCarMessage = finder.castView(view, R.id.linearForCarMessage, "field 'linearForCarMessage'");
    view = finder.findRequiredView(source, R.id.id_ll_no_cars, "field 'mLlNoCars'");
    target.mLlNoCars = finder.castView(view, R.id.id_ll_no_cars, "field 'mLlNoCars'");
    view = finder.findRequiredView(source, R.id.tvNoCarListTxt, "field 'tvNoCarListTxt'");
    target.tvNoCarListTxt = finder.castView(view, R.id.tvNoCarListTxt, "field 'tvNoCarListTxt'");
    view = finder.findRequiredView(source, R.id.imgNoCarListImg, "field 'imgNoCarListImg'");
    target.imgNoCarListImg = finder.castView(view, R.id.imgNoCarListImg, "field 'imgNoCarListImg'");
    view = finder.findRequiredView(source, R.id.linearNoCarRemind, "field 'linearNoCarRemind'");
    target.linearNoCarRemind = finder.castView(view, R.id.linearNoCarRemind, "field 'linearNoCarRemind'");
    view = finder.findRequiredView(source, R.id.tvLeftRemindTime, "field 'tvLeftRemindTime'");
    target.tvLeftRemindTime = finder.castView(view, R.id.tvLeftRemindTime, "field 'tvLeftRemindTime'");
    view = finder.findRequiredView(source, R.id.tvNoCarForTip, "field 'tvNoCarForTip'");
    target.tvNoCarForTip = finder.castView(view, R.id.tvNoCarForTip, "field 'tvNoCarForTip'");
    view = finder.findRequiredView(source, R.id.btnInstantRemind, "field 'btnInstantRemind'");
    target.btnInstantRemind = finder.castView(view, R.id.btnInstantRemind, "field 'btnInstantRemind'");
    // The RecyclerView is bound last; initView reads it immediately after ButterKnife.bind, so a
    // failure here stops construction of the view.
    view = finder.findRequiredView(source, R.id.id_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Every one of the 22 fields that bind assigns is cleared, in the same order, so the target
    // keeps no view references after unbinding.
    target.linearForLimitRunCar = null;
    target.tvSomeNeedPayMessageTxt = null;
    target.mTxtAddrDistance = null;
    target.mTxtAddrName = null;
    target.mTxtAddrDetail = null;
    target.imgGoParkImageDetail = null;
    target.mRlPreOrder = null;
    target.mTxtPreOrder = null;
    target.linearOutLetRedPacketCompensation = null;
    target.tvOutLetRedPacketCompensation = null;
    target.imgIndicatorLeft = null;
    target.imgIndicatorRight = null;
    target.btnInstantRent = null;
    target.linearForCarMessage = null;
    target.mLlNoCars = null;
    target.tvNoCarListTxt = null;
    target.imgNoCarListImg = null;
    target.linearNoCarRemind = null;
    target.tvLeftRemindTime = null;
    target.tvNoCarForTip = null;
    target.btnInstantRemind = null;
    target.mRecyclerView = null;
  }
}
