/*
 * Binds the agreement screen's web view, title view and confirm button by id, and gives the button
 * a click listener that holds the binder and the activity; unbind nulls all three fields.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class AgreementWebActivity$$ViewBinder<T extends AgreementWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baseWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.baseWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    // This id backs both a field and a click method, so one lookup serves both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'agreement'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view.setOnClickListener(new AgreementClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mTitle = null;
    target.btnLogin = null;
  }
}
