/*
 * Connects BaseWebNoTitleActivity's view fields to its layout. bind looks up the required
 * baseWebView and view_title views in source and casts them into mWebView and viewTitle. unbind
 * clears both fields so the activity no longer holds those views.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.ProgressWebView;

public class BaseWebNoTitleActivity$$ViewBinder<T extends BaseWebNoTitleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout without either id fails here rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.baseWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.baseWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.viewTitle = null;
  }
}
