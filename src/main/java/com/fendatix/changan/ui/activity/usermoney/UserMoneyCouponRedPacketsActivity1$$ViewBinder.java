/*
 * Binds the wallet screen's views. For each id it looks up a required view in source, casts it
 * into the matching target field, and for clickable views attaches a listener built from this
 * binder and the target. unbind undoes the field assignments. bind must run before the target
 * touches any of these fields, because until then they are null.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.R;

/**
 * The type parameter lets the same binder fill any subclass of the activity, because it only
 * writes fields declared on UserMoneyCouponRedPacketsActivity1.
 */
public class UserMoneyCouponRedPacketsActivity1$$ViewBinder<T extends UserMoneyCouponRedPacketsActivity1> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Holds each clickable view after lookup, so the same View instance is both cast into the
        // field and given its listener.
        View view;
        // findRequiredView fails when the id is absent from source, and its description string
        // names both the field and the onClick method so the error message points at the broken
        // binding.
        view = finder.findRequiredView(source, R.id.tvUserCouponDetail, "field 'tvUserCouponDetail' and method 'onClick'");
        // castView checks that the view fits the field's declared type, and fails with this
        // description instead of letting a bare ClassCastException escape.
        target.tvUserCouponDetail = finder.castView(view, R.id.tvUserCouponDetail, "field 'tvUserCouponDetail'");
        // The listener receives both this binder and the target. Each clickable id gets a listener
        // class of its own.
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.DebouncedClickListenerA(this, target));
        // Display-only fields are looked up and cast in one expression. They get no listener, so a
        // missing id still fails here, but a click on them does nothing.
        target.tvCouponMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvCouponMoney, "field 'tvCouponMoney'"), R.id.tvCouponMoney, "field 'tvCouponMoney'");
        target.tvLeftDeposit = finder.castView((View) finder.findRequiredView(source, R.id.tvLeftDeposit, "field 'tvLeftDeposit'"), R.id.tvLeftDeposit, "field 'tvLeftDeposit'");
        target.tvFreezeDeposition = finder.castView((View) finder.findRequiredView(source, R.id.tvFreezeDeposition, "field 'tvFreezeDeposition'"), R.id.tvFreezeDeposition, "field 'tvFreezeDeposition'");
        target.tvUseDurTime = finder.castView((View) finder.findRequiredView(source, R.id.tvUseDurTime, "field 'tvUseDurTime'"), R.id.tvUseDurTime, "field 'tvUseDurTime'");
        target.tvRedPacketsCount = finder.castView((View) finder.findRequiredView(source, R.id.tvRedPacketsCount, "field 'tvRedPacketsCount'"), R.id.tvRedPacketsCount, "field 'tvRedPacketsCount'");
        target.tvStartFee = finder.castView((View) finder.findRequiredView(source, R.id.tvStartFee, "field 'tvStartFee'"), R.id.tvStartFee, "field 'tvStartFee'");
        target.tvRedPacketsPiece = finder.castView((View) finder.findRequiredView(source, R.id.tvRedPacketsPiece, "field 'tvRedPacketsPiece'"), R.id.tvRedPacketsPiece, "field 'tvRedPacketsPiece'");
        target.tvUdName = finder.castView((View) finder.findRequiredView(source, R.id.tvUdName, "field 'tvUdName'"), R.id.tvUdName, "field 'tvUdName'");
        // tvGoZhiMa is both a field and a click target; showAccount later rewrites its text.
        view = finder.findRequiredView(source, R.id.tvGoZhiMa, "field 'tvGoZhiMa' and method 'onClick'");
        target.tvGoZhiMa = finder.castView(view, R.id.tvGoZhiMa, "field 'tvGoZhiMa'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.DebouncedClickListenerB(this, target));
        view = finder.findRequiredView(source, R.id.tvCouponDetail, "field 'tvCouponDetail' and method 'onClick'");
        target.tvCouponDetail = finder.castView(view, R.id.tvCouponDetail, "field 'tvCouponDetail'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.DebouncedClickListenerC(this, target));
        // tvDepositRecharge's listener is attached here. The activity's onClick branch for this id
        // requires a loaded account before it opens the recharge screen.
        view = finder.findRequiredView(source, R.id.tvDepositRecharge, "field 'tvDepositRecharge' and method 'onClick'");
        target.tvDepositRecharge = finder.castView(view, R.id.tvDepositRecharge, "field 'tvDepositRecharge'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.DebouncedClickListenerD(this, target));
        view = finder.findRequiredView(source, R.id.tvRedPacketsNum, "field 'tvRedPacketsNum' and method 'onClick'");
        target.tvRedPacketsNum = finder.castView(view, R.id.tvRedPacketsNum, "field 'tvRedPacketsNum'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.CouponRedPacketsClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.tvGoInvoice, "field 'tvGoInvoice' and method 'onClick'");
        target.tvGoInvoice = finder.castView(view, R.id.tvGoInvoice, "field 'tvGoInvoice'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.CouponRedPacketsClickListener(this, target));
        // The layout id ll_electric_invoice differs in spelling from the field llElectricInvoice;
        // the description uses the field name, so failures name the Java field.
        view = finder.findRequiredView(source, R.id.ll_electric_invoice, "field 'llElectricInvoice' and method 'onClick'");
        target.llElectricInvoice = finder.castView(view, R.id.ll_electric_invoice, "field 'llElectricInvoice'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.CouponRedPacketsAltClickListener(this, target));
        // ll_go_pay_money follows the same pattern: the snake-case layout id is stored in the
        // camel-case field llGoPayMoney.
        view = finder.findRequiredView(source, R.id.ll_go_pay_money, "field 'llGoPayMoney' and method 'onClick'");
        target.llGoPayMoney = finder.castView(view, R.id.ll_go_pay_money, "field 'llGoPayMoney'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.RedPacketsDebouncingClickListenerTwo(this, target));
        // The DepositOut view's label is set in showAccount from the refund state, and its
        // listener is attached here.
        view = finder.findRequiredView(source, R.id.DepositOut, "field 'DepositOut' and method 'onClick'");
        target.DepositOut = finder.castView(view, R.id.DepositOut, "field 'DepositOut'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.CouponRedPacketsViewClickListener(this, target));
        // The scroll view and its inner layout are bound as fields only; no listener is set on
        // either.
        target.tvscrollView = finder.castView((View) finder.findRequiredView(source, R.id.tvscrollView, "field 'tvscrollView'"), R.id.tvscrollView, "field 'tvscrollView'");
        target.scrollDis = finder.castView((View) finder.findRequiredView(source, R.id.scrollDis, "field 'scrollDis'"), R.id.scrollDis, "field 'scrollDis'");
        target.show5 = finder.castView((View) finder.findRequiredView(source, R.id.show5, "field 'show5'"), R.id.show5, "field 'show5'");
        target.redPacketsBg = finder.castView((View) finder.findRequiredView(source, R.id.redPacketsBg, "field 'redPacketsBg'"), R.id.redPacketsBg, "field 'redPacketsBg'");
        target.tvEmptyUserTicket = finder.castView((View) finder.findRequiredView(source, R.id.tvEmptyUserTicket, "field 'tvEmptyUserTicket'"), R.id.tvEmptyUserTicket, "field 'tvEmptyUserTicket'");
        // viewTitle must be bound before the activity's init calls setLeftButton and setTitle on
        // it.
        target.viewTitle = finder.castView((View) finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'"), R.id.viewTitle, "field 'viewTitle'");
        target.ivCoupon = finder.castView((View) finder.findRequiredView(source, R.id.ivCoupon, "field 'ivCoupon'"), R.id.ivCoupon, "field 'ivCoupon'");
        target.llPrice = finder.castView((View) finder.findRequiredView(source, R.id.llPrice, "field 'llPrice'"), R.id.llPrice, "field 'llPrice'");
        // No field holds tvAddMoney, so the description names only the method. The view stays
        // reachable only through the listener set on it.
        view = (View) finder.findRequiredView(source, R.id.tvAddMoney, "method 'onClick'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.UserMoneyCouponClickListener(this, target));
        // tvGoPayNeedPay is also bound without a field; only its click listener is attached.
        view = (View) finder.findRequiredView(source, R.id.tvGoPayNeedPay, "method 'onClick'");
        view.setOnClickListener(
                new com.fendatix.changan.ui.activity.usermoney.RedPacketsDebouncingClickListener(this, target));
    }

    /**
     * Nulls every field assigned in bind, so the target stops referencing views from this layout.
     * The click listeners set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvUserCouponDetail = null;
        target.tvCouponMoney = null;
        target.tvLeftDeposit = null;
        target.tvFreezeDeposition = null;
        target.tvUseDurTime = null;
        target.tvRedPacketsCount = null;
        target.tvStartFee = null;
        target.tvRedPacketsPiece = null;
        target.tvUdName = null;
        target.tvGoZhiMa = null;
        target.tvCouponDetail = null;
        target.tvDepositRecharge = null;
        target.tvRedPacketsNum = null;
        target.tvGoInvoice = null;
        target.llElectricInvoice = null;
        target.llGoPayMoney = null;
        target.DepositOut = null;
        target.tvscrollView = null;
        target.scrollDis = null;
        target.show5 = null;
        target.redPacketsBg = null;
        target.tvEmptyUserTicket = null;
        target.viewTitle = null;
        target.ivCoupon = null;
        target.llPrice = null;
    }
}
