/*
 * Binds TicketReviewActivity's title bar, scroll view, container and status view by resource id,
 * and clears them on unbind. Each lookup uses findRequiredView, so a layout without one of these
 * ids fails binding, and the message names the field. castView then gives the view the field's
 * declared type.
 */
package com.fendatix.changan.ui.activity.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.ui.view.TicketStatusView;
import com.fendatix.changan.widget.CustomTitleView;

public class TicketReviewActivity$$ViewBinder<T extends TicketReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.ticket_status, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.ticket_status, "field 'statusView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all four fields removes the activity's references to these views after unbind.
    target.titleBar = null;
    target.scrollView = null;
    target.container = null;
    target.statusView = null;
  }
}
