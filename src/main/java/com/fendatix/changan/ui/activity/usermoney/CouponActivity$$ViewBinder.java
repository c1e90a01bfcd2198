/*
 * Connects CouponActivity's annotated fields to views found in source, and attaches click
 * listeners to the submit button, the agreement text and the three pay checkboxes. Each lookup
 * throws if the id is absent, and castView checks the view type before the field is assigned.
 * unbind only nulls the stored fields and leaves the listeners set on the views.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTitleView;

/**
 * 现金券ViewBinder
 */
public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = (CustomTitleView) finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.flowRgCoupon, "field 'flowRgCoupon'");
        target.flowRgCoupon = (GridView) finder.castView(view, R.id.flowRgCoupon, "field 'flowRgCoupon'");
        view = finder.findRequiredView(source, R.id.tvCommissionLeftMoney, "field 'tvCommissionLeftMoney'");
        target.tvCommissionLeftMoney = (TextView) finder.castView(view, R.id.tvCommissionLeftMoney, "field 'tvCommissionLeftMoney'");
        view = finder.findRequiredView(source, R.id.cbCheckCommissionLeftMoney, "field 'cbCheckCommissionLeftMoney'");
        target.cbCheckCommissionLeftMoney = (CheckBox) finder.castView(view, R.id.cbCheckCommissionLeftMoney, "field 'cbCheckCommissionLeftMoney'");
        view = finder.findRequiredView(source, R.id.linearForThirdPay, "field 'linearForThirdPay'");
        target.linearForThirdPay = (LinearLayout) finder.castView(view, R.id.linearForThirdPay, "field 'linearForThirdPay'");
        // The description names both the field and the onClick binding, so the error for a missing
        // view covers both uses.
        view = finder.findRequiredView(source, R.id.cbAliPay, "field 'cbAliPay' and method 'onClick'");
        target.cbAliPay = (CheckBox) finder.castView(view, R.id.cbAliPay, "field 'cbAliPay'");
        // Each pay checkbox gets its own listener instance, built with this binder and the target.
        view.setOnClickListener(new CouponActivityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cbWeChatPay, "field 'cbWeChatPay' and method 'onClick'");
        target.cbWeChatPay = (CheckBox) finder.castView(view, R.id.cbWeChatPay, "field 'cbWeChatPay'");
        view.setOnClickListener(new CouponActivityClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.cbUnionPay, "field 'cbUnionPay' and method 'onClick'");
        target.cbUnionPay = (CheckBox) finder.castView(view, R.id.cbUnionPay, "field 'cbUnionPay'");
        view.setOnClickListener(new CouponActivityClickListener3(this, target));
        // rvCoupon and mCbUserAgreement get no click handler here. The activity sets the adapter
        // on one and reads the checked state of the other.
        view = finder.findRequiredView(source, R.id.rvCoupon, "field 'rvCoupon'");
        target.rvCoupon = (RecyclerView)finder.castView(view, R.id.rvCoupon, "field 'rvCoupon'");
        view = finder.findRequiredView(source, R.id.cbUserAgreement, "field 'mCbUserAgreement'");
        target.mCbUserAgreement = (CheckBox)finder.castView(view, R.id.cbUserAgreement, "field 'mCbUserAgreement'");

        ((View) finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'")).setOnClickListener(new CouponActivityClickListener4(this, target));
        ((View) finder.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'")).setOnClickListener(new CouponActivityClickListener5(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, so the target no longer holds any of these views.
        target.mTitle = null;
        target.flowRgCoupon = null;
        target.tvCommissionLeftMoney = null;
        target.cbCheckCommissionLeftMoney = null;
        target.linearForThirdPay = null;
        target.cbAliPay = null;
        target.cbWeChatPay = null;
        target.cbUnionPay = null;
        target.rvCoupon = null;
        target.mCbUserAgreement = null;
    }
}
