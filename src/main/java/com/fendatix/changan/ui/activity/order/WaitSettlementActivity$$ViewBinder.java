/*
 * ButterKnife binder for the wait-settlement screen. bind finds the title bar and the
 * upload-ticket view in the source and assigns them to the activity's fields; unbind clears both
 * references.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class WaitSettlementActivity$$ViewBinder<T extends WaitSettlementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws an error that names the field if the id is missing from the layout.
    target.titleBar = (CustomTitleView) finder.castView((View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
    target.optUploadTicket = (View) finder.findRequiredView(source, R.id.opt_upload_ticket, "field 'optUploadTicket'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.optUploadTicket = null;
  }
}
