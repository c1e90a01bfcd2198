/*
 * Binds FeedbackActivity's title, text field, type radio group and hint text from the layout. It
 * also hooks the submit button to a click listener that receives both this binder and the
 * activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.etFeedBack, "field 'etFeedBack'");
    target.etFeedBack = finder.castView(view, R.id.etFeedBack, "field 'etFeedBack'");
    view = finder.findRequiredView(source, R.id.rgFeedBackType, "field 'rgFeedBackType'");
    target.rgFeedBackType = finder.castView(view, R.id.rgFeedBackType, "field 'rgFeedBackType'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    // The button is not stored in a field; it is only looked up to attach the listener, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnSubmitFeedBack, "method 'submitFeedBack'");
    view.setOnClickListener(new FeedbackSubmitClickListener( this, target));
  }

  /**
   * Clears the same four fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.etFeedBack = null;
    target.rgFeedBackType = null;
    target.tvHint = null;
  }
}
