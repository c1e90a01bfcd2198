/*
 * ButterKnife binder for the message center fragment. bind looks up four required text views and
 * stores them in the target's fields, then attaches a separate click listener, built from this
 * binder and the target, to each of four message rows. unbind clears only the four text view
 * fields.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class MessageCenterFragment$$ViewBinder<T extends MessageCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source view tree; the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tvOrderCount, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tvOrderCount, "field 'tvOrderCount'");
    view = finder.findRequiredView(source, R.id.tvGoodActive, "field 'tvGoodActive'");
    target.tvGoodActive = finder.castView(view, R.id.tvGoodActive, "field 'tvGoodActive'");
    view = finder.findRequiredView(source, R.id.tvViolationCase, "field 'tvViolationCase'");
    target.tvViolationCase = finder.castView(view, R.id.tvViolationCase, "field 'tvViolationCase'");
    view = finder.findRequiredView(source, R.id.tvSystemMessage, "field 'tvSystemMessage'");
    target.tvSystemMessage = finder.castView(view, R.id.tvSystemMessage, "field 'tvSystemMessage'");
    view = finder.findRequiredView(source, R.id.linearOrderMessage, "method 'onClick'");
    view.setOnClickListener(new MessageCenterDoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.linearActiveMessage, "method 'onClick'");
    view.setOnClickListener(new MessageCenterDoClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.linearViolationMessage, "method 'onClick'");
    view.setOnClickListener(new MessageCenterDoClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.linearSystemMessage, "method 'onClick'");
    view.setOnClickListener(new MessageCenterDoClickListener4(this, target));
  }

  /**
   * Click listeners set in bind stay on the row views; only the field references are dropped here.
   */
  @Override public void unbind(T target) {
    target.tvOrderCount = null;
    target.tvGoodActive = null;
    target.tvViolationCase = null;
    target.tvSystemMessage = null;
  }
}
