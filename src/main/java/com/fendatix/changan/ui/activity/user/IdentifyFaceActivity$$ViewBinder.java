/*
 * ButterKnife binder for IdentifyFaceActivity. bind stores the title view in mTitle and sends
 * next-step clicks to FaceVerifyClickListener; unbind clears only mTitle.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class IdentifyFaceActivity$$ViewBinder<T extends IdentifyFaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent, so the layout must contain view_title and
    // btnNextStep.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.btnNextStep, "method 'goFaceVerify'");
    view.setOnClickListener(new FaceVerifyClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
