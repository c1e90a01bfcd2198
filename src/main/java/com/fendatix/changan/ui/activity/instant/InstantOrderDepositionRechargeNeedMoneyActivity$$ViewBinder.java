/*
 * Binds the deposit top-up screen. It fills the title and two text fields. For the three
 * pay-channel checkboxes and the confirm button, one view lookup both sets the field and attaches
 * a click listener, and each view gets a different listener class bound to the target. unbind
 * nulls all seven fields.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendatix.changan.R;
import com.fendatix.changan.widget.CustomTransparentTitleView;

/**
 * T is bounded to the activity, so the binder can write its package-visible fields directly.
 */
public class InstantOrderDepositionRechargeNeedMoneyActivity$$ViewBinder<T extends InstantOrderDepositionRechargeNeedMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitle = (CustomTransparentTitleView) finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'mTitle'"), R.id.view_title, "field 'mTitle'");
        target.tvLeftDepositionMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLeftDepositionMoney, "field 'tvLeftDepositionMoney'"), R.id.tvLeftDepositionMoney, "field 'tvLeftDepositionMoney'");
        target.tvInstantOrderDepositionNeedRecharge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvInstantOrderDepositionNeedRecharge, "field 'tvInstantOrderDepositionNeedRecharge'"), R.id.tvInstantOrderDepositionNeedRecharge, "field 'tvInstantOrderDepositionNeedRecharge'");
        // The reused local view lets one lookup serve both the field cast and setOnClickListener.
        // Its description names both uses, so an error for a missing id reports each of them.
        View view = (View) finder.findRequiredView(source, R.id.cbAliPay, "field 'cbAliPay' and method 'onClick'");
        target.cbAliPay = (CheckBox) finder.castView(view, R.id.cbAliPay, "field 'cbAliPay'");
        view.setOnClickListener(new InstantOrderDepositionClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.cbWeChatPay, "field 'cbWeChatPay' and method 'onClick'");
        target.cbWeChatPay = (CheckBox) finder.castView(view, R.id.cbWeChatPay, "field 'cbWeChatPay'");
        view.setOnClickListener(new InstantOrderDepositionClickListener2(this, target));
        view = (View) finder.findRequiredView(source, R.id.cbUnionPay, "field 'cbUnionPay' and method 'onClick'");
        target.cbUnionPay = (CheckBox) finder.castView(view, R.id.cbUnionPay, "field 'cbUnionPay'");
        view.setOnClickListener(new InstantOrderDepositionClickListener3(this, target));
        view = (View) finder.findRequiredView(source, R.id.btnSurePay, "field 'btnSurePay' and method 'onClick'");
        target.btnSurePay = (Button) finder.castView(view, R.id.btnSurePay, "field 'btnSurePay'");
        view.setOnClickListener(new InstantOrderDepositionClickListener4(this, target));
    }

    /**
     * Fields are cleared in the order they were bound; the click listeners set in bind are not
     * removed.
     */
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.tvLeftDepositionMoney = null;
        target.tvInstantOrderDepositionNeedRecharge = null;
        target.cbAliPay = null;
        target.cbWeChatPay = null;
        target.cbUnionPay = null;
        target.btnSurePay = null;
    }
}
