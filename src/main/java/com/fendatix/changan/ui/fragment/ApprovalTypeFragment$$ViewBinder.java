/*
 * Looks up each view that ApprovalTypeFragment needs by its id in the given source, casts it and
 * stores it in the fragment's package-visible field, and unbind sets those same five fields back
 * to null so the fragment keeps no views afterward.
 */
package com.fendatix.changan.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ApprovalTypeFragment$$ViewBinder<T extends ApprovalTypeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup goes through findRequiredView, so if a view is absent from the layout the bind
    // fails instead of leaving a field null, and the quoted string names the field in that error.
    View view;
    view = finder.findRequiredView(source, R.id.rgApprovalTab, "field 'rgApprovalTab'");
    target.rgApprovalTab = finder.castView(view, R.id.rgApprovalTab, "field 'rgApprovalTab'");
    view = finder.findRequiredView(source, R.id.rbNotHandleApproval, "field 'rbNotHandleApproval'");
    target.rbNotHandleApproval = finder.castView(view, R.id.rbNotHandleApproval, "field 'rbNotHandleApproval'");
    view = finder.findRequiredView(source, R.id.rbHandledApproval, "field 'rbHandledApproval'");
    target.rbHandledApproval = finder.castView(view, R.id.rbHandledApproval, "field 'rbHandledApproval'");
    view = finder.findRequiredView(source, R.id.tvUserCheckFlag, "field 'tvUserCheckFlag'");
    target.tvUserCheckFlag = finder.castView(view, R.id.tvUserCheckFlag, "field 'tvUserCheckFlag'");
    // The id here is vpApproval but the field is mViewPager, so the two names differ.
    view = finder.findRequiredView(source, R.id.vpApproval, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vpApproval, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.rgApprovalTab = null;
    target.rbNotHandleApproval = null;
    target.rbHandledApproval = null;
    target.tvUserCheckFlag = null;
    target.mViewPager = null;
  }
}
