/*
 * Binds ElectricTicketEntry's title and order-type container for ButterKnife and routes taps on
 * the history text to the activity's onClick. unbind clears the two view fields.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

public class ElectricTicketEntry$$ViewBinder<T extends ElectricTicketEntry> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.llOrderType, "field 'llOrderType'");
    target.llOrderType = finder.castView(view, R.id.llOrderType, "field 'llOrderType'");
    // The history view is not kept in a field. It is looked up only to attach the debounced
    // listener, which passes the tapped view on so onClick can check its id.
    view = finder.findRequiredView(source, R.id.tvTicketHistory, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewTitle = null;
    target.llOrderType = null;
  }
}
