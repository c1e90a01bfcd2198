/*
 * Binds the report-submission screen's views. The title bar, the problem-type radio group and the
 * photo grid are each found by id in the source and cast into the activity's fields, failing with
 * the quoted description if a view is missing. The submit button gets a listener built from this
 * binder and the target. Unbinding nulls the three fields; the button listener is left in place.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.GridViewForScrollView;

public class SubmitMyReportActivity$$ViewBinder<T extends SubmitMyReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rgCarBadType, "field 'rgCarBadType'");
    target.rgCarBadType = finder.castView(view, R.id.rgCarBadType, "field 'rgCarBadType'");
    view = finder.findRequiredView(source, R.id.noScrollGridView, "field 'noScrollGridView'");
    target.noScrollGridView = finder.castView(view, R.id.noScrollGridView, "field 'noScrollGridView'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'submitCarBad'");
    view.setOnClickListener(new SubmitReportClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.rgCarBadType = null;
    target.noScrollGridView = null;
  }
}
