/*
 * Connects IdentifyIdCardActivity's 13 view fields to its inflated layout: bind looks up each view
 * in source by id and assigns it to the matching field, and unbind clears the same fields, so bind
 * must run before the activity reads any of them.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

/**
 * The type parameter is bounded by IdentifyIdCardActivity, so bind and unbind can set the
 * activity's package-private fields on it or on any subclass.
 */
public class IdentifyIdCardActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.user.IdentifyIdCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each found view is cast to its field's type
    // before the next lookup.
    View view;
    // findRequiredView fails with an error that names the field in the quoted text when the id is
    // missing, so every one of these ids must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvIdentifyType, "field 'tvIdentifyType'");
    target.tvIdentifyType = finder.castView(view, R.id.tvIdentifyType, "field 'tvIdentifyType'");
    view = finder.findRequiredView(source, R.id.linearIdCardImg, "field 'linearIdCardImg'");
    target.linearIdCardImg = finder.castView(view, R.id.linearIdCardImg, "field 'linearIdCardImg'");
    view = finder.findRequiredView(source, R.id.img_user_idCard, "field 'imgUserIdCardFace'");
    target.imgUserIdCardFace = finder.castView(view, R.id.img_user_idCard, "field 'imgUserIdCardFace'");
    view = finder.findRequiredView(source, R.id.img_user_idCard_back, "field 'imgUserIdCardBack'");
    target.imgUserIdCardBack = finder.castView(view, R.id.img_user_idCard_back, "field 'imgUserIdCardBack'");
    view = finder.findRequiredView(source, R.id.linearOfficerIdCard, "field 'linearOfficerIdCard'");
    target.linearOfficerIdCard = finder.castView(view, R.id.linearOfficerIdCard, "field 'linearOfficerIdCard'");
    view = finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.etRealName, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.tvUserSex, "field 'tvUserSex'");
    target.tvUserSex = finder.castView(view, R.id.tvUserSex, "field 'tvUserSex'");
    view = finder.findRequiredView(source, R.id.etUserCarId, "field 'etUserCarId'");
    target.etUserCarId = finder.castView(view, R.id.etUserCarId, "field 'etUserCarId'");
    view = finder.findRequiredView(source, R.id.imgPassOrOfficalForIdentify, "field 'imgPassOrOfficalForIdentify'");
    target.imgPassOrOfficalForIdentify = finder.castView(view, R.id.imgPassOrOfficalForIdentify, "field 'imgPassOrOfficalForIdentify'");
    view = finder.findRequiredView(source, R.id.tvUpLoadePhoto, "field 'tvUpLoadePhoto'");
    target.tvUpLoadePhoto = finder.castView(view, R.id.tvUpLoadePhoto, "field 'tvUpLoadePhoto'");
    view = finder.findRequiredView(source, R.id.tvIdentifyNote, "field 'tvIdentifyNote'");
    target.tvIdentifyNote = finder.castView(view, R.id.tvIdentifyNote, "field 'tvIdentifyNote'");
    view = finder.findRequiredView(source, R.id.tvIdCardNext, "field 'tvIdCardNext'");
    target.tvIdCardNext = finder.castView(view, R.id.tvIdCardNext, "field 'tvIdCardNext'");
  }

  /**
   * Sets every bound field back to null so the activity stops holding the views after unbinding;
   * the fields follow the same order as in bind.
   */
  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.tvIdentifyType = null;
    target.linearIdCardImg = null;
    target.imgUserIdCardFace = null;
    target.imgUserIdCardBack = null;
    target.linearOfficerIdCard = null;
    target.etRealName = null;
    target.tvUserSex = null;
    target.etUserCarId = null;
    target.imgPassOrOfficalForIdentify = null;
    target.tvUpLoadePhoto = null;
    target.tvIdentifyNote = null;
    target.tvIdCardNext = null;
  }
}
