/*
 * Binds TicketUploadActivity's title bar, photo grid, amount field and description field by
 * resource id. It then finds the confirm button and attaches a SubmitClickListener that calls
 * onSubmit. Every lookup is required, so a missing id fails binding. unbind clears the four fields
 * but leaves the button's listener attached, because the button is not held in a field.
 */
package com.fendatix.changan.ui.activity.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class TicketUploadActivity$$ViewBinder<T extends TicketUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.photo_preview, "field 'gvPreview'");
    target.gvPreview = finder.castView(view, R.id.photo_preview, "field 'gvPreview'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'etDescription'");
    target.etDescription = finder.castView(view, R.id.et_description, "field 'etDescription'");
    // The fields are bound before this listener is set, so onSubmit can read them.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onSubmit'");
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.gvPreview = null;
    target.etAmount = null;
    target.etDescription = null;
  }
}
