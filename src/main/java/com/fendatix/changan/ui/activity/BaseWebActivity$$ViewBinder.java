/*
 * Binds BaseWebActivity's web view and title bar by id from the source, failing with the given
 * field description when either is absent. unbind() nulls both fields.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.ProgressWebView;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mWebView = (ProgressWebView) finder.castView((View) finder.findRequiredView(source, R.id.baseWebView,
                "field 'mWebView'"), R.id.baseWebView, "field 'mWebView'");
        target.mTitle = (CustomTitleView) finder.castView((View) finder.findRequiredView(source, R.id.view_title,
                "field 'mTitle'"), R.id.view_title, "field 'mTitle'");

    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's hold on the views once unbound.
        target.mWebView = null;
        target.mTitle = null;
    }
}
