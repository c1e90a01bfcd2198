/*
 * Wires the payment picker's three option labels, its background layout and its close icon to the
 * activity's single onClick, and stores the three labels on its fields. Each listener is a
 * ButterKnife DebouncingOnClickListener, which drops a click that arrives before the previous
 * click's posted reset, so a quick double tap acts only once.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import com.fendatix.changan.R;

public class PayedItemPayActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.order.PayedItemPayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The message names both the field and the method, so a missing id is reported against
        // both.
        view = finder.findRequiredView(source, R.id.tvSelectAliPay, "field 'tvSelectAliPay' and method 'onClick'");
        target.tvSelectAliPay = finder.castView(view, R.id.tvSelectAliPay, "field 'tvSelectAliPay'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        // All five listeners call the same target.onClick, which tells the views
                        // apart by id.
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvSelectWeChatPay, "field 'tvSelectWeChatPay' and method 'onClick'");
        target.tvSelectWeChatPay = finder.castView(view, R.id.tvSelectWeChatPay, "field 'tvSelectWeChatPay'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvSelectUnionPay, "field 'tvSelectUnionPay' and method 'onClick'");
        target.tvSelectUnionPay = finder.castView(view, R.id.tvSelectUnionPay, "field 'tvSelectUnionPay'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        // The background layout and the close icon only get a listener; no field holds them, which
        // is why unbind skips them.
        view = finder.findRequiredView(source, R.id.layout_dialog, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
    }

    /**
     * Only the three label fields are cleared; the listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.tvSelectAliPay = null;
        target.tvSelectWeChatPay = null;
        target.tvSelectUnionPay = null;
    }
}
