/*
 * Handles the agreement click for the agreement web screen by calling agreement() on the stored
 * activity. The Butter Knife debouncing base class drops a click that follows too closely on
 * another one.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener extends DebouncingOnClickListener {
    final AgreementWebActivity$$ViewBinder binder;
    final AgreementWebActivity activity;

    AgreementClickListener(AgreementWebActivity$$ViewBinder agreementWebActivity$$ViewBinder, AgreementWebActivity agreementWebActivity) {
        super();
        this.binder = agreementWebActivity$$ViewBinder;
        this.activity = agreementWebActivity;
    }

    /**
     * Runs only for clicks that the base class lets through, and goes straight to the activity's
     * agreement().
     */
    public void doClick(View view) {
        this.activity.agreement();
    }
}
