/*
 * ButterKnife binder that fills and clears the six view fields of an ApplyStatuesView. bind looks
 * each id up in source through the finder and casts the found view into the matching field; unbind
 * sets the same fields back to null.
 */
package com.fendatix.changan.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class ApplyStatuesView$$ViewBinder<T extends ApplyStatuesView> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an exception naming the quoted field when the id is absent,
        // so the inflated layout must contain all six ids before bind runs.
        target.ivStatus = (ImageView)finder.<ImageView>castView((View)finder.<View>findRequiredView(source, R.id.ivStatus, "field 'ivStatus'"), R.id.ivStatus, "field 'ivStatus'");
        target.tvStatus = (TextView)finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'");
        target.tvUserCompany = (TextView)finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.tvUserCompany, "field 'tvUserCompany'"), R.id.tvUserCompany, "field 'tvUserCompany'");
        target.tvUserDivision = (TextView)finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.tvUserDivision, "field 'tvUserDivision'"), R.id.tvUserDivision, "field 'tvUserDivision'");
        target.tvUserNo = (TextView)finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.tvUserNo, "field 'tvUserNo'"), R.id.tvUserNo, "field 'tvUserNo'");
        target.tvReApply = (TextView)finder.<TextView>castView((View)finder.<View>findRequiredView(source, R.id.tvReApply, "field 'tvReApply'"), R.id.tvReApply, "field 'tvReApply'");
    }

    public void unbind(T target) {
        // Nulling the fields drops the target's references to its views once it is unbound.
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvUserCompany = null;
        target.tvUserDivision = null;
        target.tvUserNo = null;
        target.tvReApply = null;
    }
}
