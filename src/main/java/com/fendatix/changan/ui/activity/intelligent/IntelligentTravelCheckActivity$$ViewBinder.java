/*
 * Binds IntelligentTravelCheckActivity's annotated fields to their layout views and attaches
 * debounced click listeners. bind looks up each id as a required view and casts it into the
 * matching field. For btnSubmit and selectNum it also installs a listener that forwards to the
 * activity's onClick, matching that method's @OnClick ids. unbind nulls every field that bind
 * assigned, so the activity no longer refers to the views.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendatix.changan.R;

public class IntelligentTravelCheckActivity$$ViewBinder<T extends IntelligentTravelCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.textView4 = finder.castView(finder.findRequiredView(source, R.id.textView4, "field 'textView4'"), R.id.textView4, "field 'textView4'");
    // The same looked-up view is both stored in the field and given the click listener; the
    // description string names both uses, for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The debouncing base keeps rapid repeat taps from reaching onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.carNumber = finder.castView(finder.findRequiredView(source, R.id.carNumber, "field 'carNumber'"), R.id.carNumber, "field 'carNumber'");
    target.carStyle = finder.castView(finder.findRequiredView(source, R.id.carStyle, "field 'carStyle'"), R.id.carStyle, "field 'carStyle'");
    target.startState = finder.castView(finder.findRequiredView(source, R.id.startState, "field 'startState'"), R.id.startState, "field 'startState'");
    target.peopleNum = finder.castView(finder.findRequiredView(source, R.id.peopleNum, "field 'peopleNum'"), R.id.peopleNum, "field 'peopleNum'");
    view = finder.findRequiredView(source, R.id.selectNum, "field 'selectNum' and method 'onClick'");
    target.selectNum = finder.castView(view, R.id.selectNum, "field 'selectNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewTitle = null;
    target.textView4 = null;
    target.btnSubmit = null;
    target.carNumber = null;
    target.carStyle = null;
    target.startState = null;
    target.peopleNum = null;
    target.selectNum = null;
  }
}
