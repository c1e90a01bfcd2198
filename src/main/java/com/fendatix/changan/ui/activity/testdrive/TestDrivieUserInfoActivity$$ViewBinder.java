/*
 * Binds TestDrivieUserInfoActivity's views for ButterKnife: bind looks up view_title into mTitle
 * and attaches a UserInfoDepositClickListener to the deposition entry, and unbind clears mTitle.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class TestDrivieUserInfoActivity$$ViewBinder<T extends TestDrivieUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    // findRequiredView fails when the layout lacks this id, and the description string names the
    // method the view backs.
    view = finder.findRequiredView(source, R.id.tvTestDriveUserDeposition, "method 'goTestDriveDeposition'");
    ((View)view).setOnClickListener(new UserInfoDepositClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
