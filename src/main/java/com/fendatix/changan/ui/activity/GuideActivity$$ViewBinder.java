/*
 * Wires GuideActivity's views from its layout. Each required view is looked up by id and cast into
 * its field, and the image also gets a debounced click listener that calls clickSkip. unbind
 * clears the three fields again.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.SlideShowView;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.slide, "field 'slideView'");
    target.slideView = finder.castView(view, R.id.slide, "field 'slideView'");
    view = finder.findRequiredView(source, R.id.tvSkipInstant, "field 'tvSkipInstant'");
    target.tvSkipInstant = finder.castView(view, R.id.tvSkipInstant, "field 'tvSkipInstant'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'clickSkip'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view.setOnClickListener(new GuideSkipClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.slideView = null;
    target.tvSkipInstant = null;
    target.ivImg = null;
  }
}
