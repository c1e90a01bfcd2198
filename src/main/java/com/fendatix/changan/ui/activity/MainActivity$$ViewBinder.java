/*
 * Connects MainActivity's view fields and its passenger tab click to the inflated layout. bind
 * looks up each required view by id, casts it into the target's fields and attaches a debounced
 * click listener that calls goYuePassenger. unbind clears the two fields again.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description text when the id is not in the layout, so
    // the field is never left silently null.
    target.m_radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rgMainTab, "field 'm_radioGroup'"), R.id.rgMainTab, "field 'm_radioGroup'");
    target.mTabMainOrder = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.tab_main_order, "field 'mTabMainOrder'"), R.id.tab_main_order, "field 'mTabMainOrder'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab_yue_passenger, "method 'goYuePassenger'");
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap opens
    // the passenger screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v) {
        target.goYuePassenger();
      }
    });
  }

  @Override public void unbind(T target) {
    target.m_radioGroup = null;
    target.mTabMainOrder = null;
  }
}
