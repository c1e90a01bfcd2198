/*
 * Connects the payment screen's layout views to its fields and gives each payment-choice box and
 * the submit button its own click listener, each built with this binder and the target. unbind
 * clears the view fields, while the listeners stay on their views. The strings name the field or
 * method and are used in the error raised when a view is missing or has the wrong type.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class TestDriveRechargeOrOrderPayActivity$$ViewBinder<T extends TestDriveRechargeOrOrderPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tvRechargeTxt, "field 'tvRechargeTxt'");
        target.tvRechargeTxt = finder.castView(view, R.id.tvRechargeTxt, "field 'tvRechargeTxt'");
        view = finder.findRequiredView(source, R.id.tvNeedRecharge, "field 'tvNeedRecharge'");
        target.tvNeedRecharge = finder.castView(view, R.id.tvNeedRecharge, "field 'tvNeedRecharge'");
        view = finder.findRequiredView(source, R.id.linearLeftMoneyPayOrder, "field 'linearLeftMoneyPayOrder'");
        target.linearLeftMoneyPayOrder = finder.castView(view, R.id.linearLeftMoneyPayOrder, "field 'linearLeftMoneyPayOrder'");
        view = finder.findRequiredView(source, R.id.viewLeftMoneyLine, "field 'viewLeftMoneyLine'");
        // A plain View needs no cast, so the found view is stored directly.
        target.viewLeftMoneyLine = view;
        view = finder.findRequiredView(source, R.id.cbLeftMoney, "field 'cbLeftMoney' and method 'onClick'");
        target.cbLeftMoney = finder.castView(view, R.id.cbLeftMoney, "field 'cbLeftMoney'");
        view.setOnClickListener(new RechargeOrPayFirstClickListener(this, target));
        // The id is cbAliPay while the field is cbAplipay; the description strings use the field
        // name.
        view = finder.findRequiredView(source, R.id.cbAliPay, "field 'cbAplipay' and method 'onClick'");
        target.cbAplipay = finder.castView(view, R.id.cbAliPay, "field 'cbAplipay'");
        view.setOnClickListener(new RechargeOrPaySecondClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cbWeChat, "field 'cbWeChat' and method 'onClick'");
        target.cbWeChat = finder.castView(view, R.id.cbWeChat, "field 'cbWeChat'");
        view.setOnClickListener(new RechargeOrPayThirdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cbUnion, "field 'cbUnion' and method 'onClick'");
        target.cbUnion = finder.castView(view, R.id.cbUnion, "field 'cbUnion'");
        view.setOnClickListener(new RechargeOrPayFourthClickListener(this, target));
        // The submit button only gets a listener, and the activity keeps no field for it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        view.setOnClickListener(new RechargeOrPayFifthClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mTitle = null;
        target.tvRechargeTxt = null;
        target.tvNeedRecharge = null;
        target.linearLeftMoneyPayOrder = null;
        target.viewLeftMoneyLine = null;
        target.cbLeftMoney = null;
        target.cbAplipay = null;
        target.cbWeChat = null;
        target.cbUnion = null;
    }
}
