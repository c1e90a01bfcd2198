/*
 * Binds TicketStatusView's statusView, primaryView and secondaryView to iv_status, tv_primary and
 * tv_secondary in source, each found as required and cast to the field's type. unbind sets all
 * three back to null, so the view stops holding them.
 */
package com.fendatix.changan.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class TicketStatusView$$ViewBinder<T extends TicketStatusView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted field name if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_status, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.iv_status, "field 'statusView'");
    view = finder.findRequiredView(source, R.id.tv_primary, "field 'primaryView'");
    target.primaryView = finder.castView(view, R.id.tv_primary, "field 'primaryView'");
    view = finder.findRequiredView(source, R.id.tv_secondary, "field 'secondaryView'");
    target.secondaryView = finder.castView(view, R.id.tv_secondary, "field 'secondaryView'");
  }

  @Override public void unbind(T target) {
    target.statusView = null;
    target.primaryView = null;
    target.secondaryView = null;
  }
}
