/*
 * ButterKnife binder for IdentifyIdCardDetailActivity. bind finds twelve views by id in source and
 * casts each into the matching activity field; unbind sets the same twelve fields back to null.
 */
package com.fendatix.changan.ui.activity.user;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class IdentifyIdCardDetailActivity$$ViewBinder<T extends IdentifyIdCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if an id is missing from the layout. castView converts the view to
    // the field's declared type, so a layout view of the wrong class fails here at bind time, not
    // later at first use.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    target.linearIdentifyParent = finder.castView(finder.findRequiredView(source, R.id.linearIdentifyParent, "field 'linearIdentifyParent'"), R.id.linearIdentifyParent, "field 'linearIdentifyParent'");
    target.etRealName = finder.castView(finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'"), R.id.etRealName, "field 'etRealName'");
    target.tvUserSex = finder.castView(finder.findRequiredView(source, R.id.tvUserSex, "field 'tvUserSex'"), R.id.tvUserSex, "field 'tvUserSex'");
    target.etUserCarId = finder.castView(finder.findRequiredView(source, R.id.etUserCarId, "field 'etUserCarId'"), R.id.etUserCarId, "field 'etUserCarId'");
    target.tvDriverRealNum = finder.castView(finder.findRequiredView(source, R.id.tvDriverRealNum, "field 'tvDriverRealNum'"), R.id.tvDriverRealNum, "field 'tvDriverRealNum'");
    target.tvDriverType = finder.castView(finder.findRequiredView(source, R.id.tvDriverType, "field 'tvDriverType'"), R.id.tvDriverType, "field 'tvDriverType'");
    target.tvDriveCutOffDate = finder.castView(finder.findRequiredView(source, R.id.tvDriveCutOffDate, "field 'tvDriveCutOffDate'"), R.id.tvDriveCutOffDate, "field 'tvDriveCutOffDate'");
    // Both id-card image ids differ from their field names: img_user_idCard feeds
    // imgUserIdCardFace and img_user_idCard_back feeds imgUserIdCardBack. Renaming either side
    // means changing the @Bind annotation in the activity and this line together.
    target.imgUserIdCardFace = finder.castView(finder.findRequiredView(source, R.id.img_user_idCard, "field 'imgUserIdCardFace'"), R.id.img_user_idCard, "field 'imgUserIdCardFace'");
    target.imgUserIdCardBack = finder.castView(finder.findRequiredView(source, R.id.img_user_idCard_back, "field 'imgUserIdCardBack'"), R.id.img_user_idCard_back, "field 'imgUserIdCardBack'");
    target.imgDriveFace = finder.castView(finder.findRequiredView(source, R.id.imgDriveFace, "field 'imgDriveFace'"), R.id.imgDriveFace, "field 'imgDriveFace'");
    target.imgDriveBack = finder.castView(finder.findRequiredView(source, R.id.imgDriveBack, "field 'imgDriveBack'"), R.id.imgDriveBack, "field 'imgDriveBack'");
  }

  /**
   * Must clear exactly the fields bind assigned. A field added to bind needs a matching null here,
   * or the target keeps a reference to its view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.linearIdentifyParent = null;
    target.etRealName = null;
    target.tvUserSex = null;
    target.etUserCarId = null;
    target.tvDriverRealNum = null;
    target.tvDriverType = null;
    target.tvDriveCutOffDate = null;
    target.imgUserIdCardFace = null;
    target.imgUserIdCardBack = null;
    target.imgDriveFace = null;
    target.imgDriveBack = null;
  }
}
