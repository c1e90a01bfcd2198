/*
 * Assigns the report screen's web view, submit icon and skip icon by resource id, failing with the
 * field name if a view is missing or of another type. unbind sets all three back to null so none
 * stays referenced.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.ProgressWebView;

public class CarConditionReportActivity$$ViewBinder<T extends CarConditionReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mWebView = (ProgressWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.ivTake = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_take, "field 'ivTake'"), R.id.iv_take, "field 'ivTake'");
    target.ivSkip = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_skip, "field 'ivSkip'"), R.id.iv_skip, "field 'ivSkip'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.ivTake = null;
    target.ivSkip = null;
  }
}
