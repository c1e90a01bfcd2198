/*
 * Wires the views of the enterprise-user application screen into the activity's fields and
 * attaches the click listeners. bind looks up each view by id, casts it to the field's type and
 * stores it, and each of the four clickable views gets its own listener object. unbind clears the
 * same thirteen fields, so bind must run before the activity touches any of them.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ApplyEnterPriseUser$$ViewBinder<T extends ApplyEnterPriseUser> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id, so every id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
        target.viewTitle = finder.castView(view, R.id.viewTitle, "field 'viewTitle'");
        view = finder.findRequiredView(source, R.id.et_member_num, "field 'mEtMemberNum'");
        target.mEtMemberNum = finder.castView(view, R.id.et_member_num, "field 'mEtMemberNum'");
        view = finder.findRequiredView(source, R.id.etHrNum, "field 'etHrNum'");
        target.etHrNum = finder.castView(view, R.id.etHrNum, "field 'etHrNum'");
        // This lookup's description names both the field and onClick because this view is stored
        // and also given a listener.
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        // The four listeners are separate objects, and each one is built with this binder and the
        // target activity, so clicks reach the activity through them.
        view.setOnClickListener(new ApplyEnterPriseUserFirstClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvGoCity, "field 'tvGoCity' and method 'onClick'");
        target.tvGoCity = finder.castView(view, R.id.tvGoCity, "field 'tvGoCity'");
        view.setOnClickListener(new ApplyEnterPriseUserSecondClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvGoEnterPrise, "field 'tvGoEnterPrise' and method 'onClick'");
        target.tvGoEnterPrise = finder.castView(view, R.id.tvGoEnterPrise, "field 'tvGoEnterPrise'");
        view.setOnClickListener(new ApplyEnterPriseUserThirdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tvDepartment, "field 'tvDepartment' and method 'onClick'");
        target.tvDepartment = finder.castView(view, R.id.tvDepartment, "field 'tvDepartment'");
        // Only btnSubmit, tvGoCity, tvGoEnterPrise and tvDepartment get listeners, which matches
        // the four ids in the activity's @OnClick list.
        view.setOnClickListener(new ApplyEnterPriseUserFourthClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llHRPwd, "field 'llHRPwd'");
        target.llHRPwd = finder.castView(view, R.id.llHRPwd, "field 'llHRPwd'");
        view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
        target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.ll_input, "field 'llInput'");
        target.llInput = finder.castView(view, R.id.ll_input, "field 'llInput'");
        view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
        view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set, so the activity no longer holds the views after
        // it is unbound.
        target.viewTitle = null;
        target.mEtMemberNum = null;
        target.etHrNum = null;
        target.btnSubmit = null;
        target.tvGoCity = null;
        target.tvGoEnterPrise = null;
        target.tvDepartment = null;
        target.llHRPwd = null;
        target.tvDes = null;
        target.etName = null;
        target.llInput = null;
        target.ivStatus = null;
        target.tvStatus = null;
    }
}
