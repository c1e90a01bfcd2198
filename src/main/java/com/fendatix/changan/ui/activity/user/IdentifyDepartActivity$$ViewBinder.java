/*
 * Binds the eight views of the unit-membership screen to the activity's fields: title, auditing
 * notice, department field, member number input, submit button, HR password row, description text
 * and HR number input. Unbind nulls the same eight fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class IdentifyDepartActivity$$ViewBinder<T extends IdentifyDepartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails at bind time, naming the field in its message, when the layout
   * lacks that id. A layout change that drops one of these ids therefore fails at once, not later
   * through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_auditing, "field 'mTvUserAuditing'");
    target.mTvUserAuditing = finder.castView(view, R.id.tv_user_auditing, "field 'mTvUserAuditing'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.et_member_num, "field 'mEtMemberNum'");
    target.mEtMemberNum = finder.castView(view, R.id.et_member_num, "field 'mEtMemberNum'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.llHRPwd, "field 'llHRPwd'");
    target.llHRPwd = finder.castView(view, R.id.llHRPwd, "field 'llHRPwd'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.etHrNum, "field 'etHrNum'");
    target.etHrNum = finder.castView(view, R.id.etHrNum, "field 'etHrNum'");
  }

  /**
   * Clearing the fields drops the activity's references to views from the unbound layout.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mTvUserAuditing = null;
    target.mTvDepartment = null;
    target.mEtMemberNum = null;
    target.mBtnSubmit = null;
    target.llHRPwd = null;
    target.tvDes = null;
    target.etHrNum = null;
  }
}
