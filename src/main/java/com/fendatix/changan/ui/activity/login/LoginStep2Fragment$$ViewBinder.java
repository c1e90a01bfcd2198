/*
 * Attaches LoginStep2Fragment's subtitle, code input and resend text to the layout and fails on
 * any missing id. Resend clicks go through RetrieveClickListener to onRetrieve, and unbind clears
 * all three fields.
 */
package com.fendatix.changan.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class LoginStep2Fragment$$ViewBinder<T extends LoginStep2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'subTitleView'");
    target.subTitleView = finder.castView(view, R.id.tv_subtitle, "field 'subTitleView'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyInputView'");
    target.verifyInputView = finder.castView(view, R.id.verify_code, "field 'verifyInputView'");
    view = finder.findRequiredView(source, R.id.tv_retrieve, "field 'retrieveView' and method 'onRetrieve'");
    target.retrieveView = finder.castView(view, R.id.tv_retrieve, "field 'retrieveView'");
    // The listener gets both this binder and the target fragment; a click uses only the fragment.
    view.setOnClickListener(new RetrieveClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.subTitleView = null;
    target.verifyInputView = null;
    target.retrieveView = null;
  }
}
