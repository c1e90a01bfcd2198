/*
 * Connects the nine annotated view fields of ApprovalUnitListActivity to views found by id in a
 * source, and clears them again. bind looks up each id as a required view and casts it to the
 * field's declared type. unbind sets the same fields back to null, so the activity stops holding
 * references to its views.
 */
package com.fendatix.changan.ui.activity.approval;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ApprovalUnitListActivity$$ViewBinder<T extends ApprovalUnitListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field description is what ButterKnife puts in its error when an id is not
        // found in the source or the view cannot be cast to the field's type, so each string must
        // match the field it fills.
        target.rgApprovalTypeTab = finder.castView((View) finder.findRequiredView(source, R.id.rgApprovalTypeTab, "field 'rgApprovalTypeTab'"), R.id.rgApprovalTypeTab, "field 'rgApprovalTypeTab'");
        target.rbCarCompany = finder.castView((View) finder.findRequiredView(source, R.id.rbCarCompany, "field 'rbCarCompany'"), R.id.rbCarCompany, "field 'rbCarCompany'");
        target.rbCarProject = finder.castView((View) finder.findRequiredView(source, R.id.rbCarProject, "field 'rbCarProject'"), R.id.rbCarProject, "field 'rbCarProject'");
        target.tvCompanyDesc = finder.castView((View) finder.findRequiredView(source, R.id.tvCompanyDesc, "field 'tvCompanyDesc'"), R.id.tvCompanyDesc, "field 'tvCompanyDesc'");
        target.layoutContainer = finder.castView((View) finder.findRequiredView(source, R.id.layoutContainer, "field 'layoutContainer'"), R.id.layoutContainer, "field 'layoutContainer'");
        target.tvUserCompany = finder.castView((View) finder.findRequiredView(source, R.id.tvUserCompany, "field 'tvUserCompany'"), R.id.tvUserCompany, "field 'tvUserCompany'");
        target.tvDepartment = finder.castView((View) finder.findRequiredView(source, R.id.tvDepartment, "field 'tvDepartment'"), R.id.tvDepartment, "field 'tvDepartment'");
        target.tvNumber = finder.castView((View) finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'"), R.id.tvNumber, "field 'tvNumber'");
        target.viewTitle = finder.castView((View) finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'"), R.id.viewTitle, "field 'viewTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, in the same order, so no view reference outlives
        // the binding.
        target.rgApprovalTypeTab = null;
        target.rbCarCompany = null;
        target.rbCarProject = null;
        target.tvCompanyDesc = null;
        target.layoutContainer = null;
        target.tvUserCompany = null;
        target.tvDepartment = null;
        target.tvNumber = null;
        target.viewTitle = null;
    }
}
