/*
 * Binds the red-packet screen's title, underlined link text and the frame around it by id, sets
 * the link's click listener, and clears the three fields in unbind.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class InstantReceiveRedPacketsActivity$$ViewBinder<T extends InstantReceiveRedPacketsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tvGoReceiveRedPackets, "field 'tvGoReceiveRedPackets' and method 'receiveRedPackets'");
    target.tvGoReceiveRedPackets = finder.castView(view, R.id.tvGoReceiveRedPackets, "field 'tvGoReceiveRedPackets'");
    // The description names receiveRedPackets as the method this listener serves; the listener
    // gets this binder and the target.
    view.setOnClickListener(new InstantReceiveRedPacketsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.flForRecieveRedPackets, "field 'flForRecieveRedPackets'");
    target.flForRecieveRedPackets = finder.castView(view, R.id.flForRecieveRedPackets, "field 'flForRecieveRedPackets'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the listener on the link view in place.
    target.mTitle = null;
    target.tvGoReceiveRedPackets = null;
    target.flForRecieveRedPackets = null;
  }
}
