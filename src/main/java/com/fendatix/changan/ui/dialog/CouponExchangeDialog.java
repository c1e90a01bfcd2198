/*
 * Asks for two text inputs and hands their trimmed values to an ExchangeListener when confirm is
 * pressed. onCreate sizes the window, binds the views and attaches text watchers, in that order.
 * updateConfirmState keeps a running count of filled inputs and enables confirm only while that
 * count equals two.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.DimensUtils;

public class CouponExchangeDialog extends Dialog {

    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.et_card_no)
    EditText etPrimary;
    @Bind(R.id.et_password)
    EditText etSecondary;


    private ExchangeListener exchangeListener;

    boolean primaryFilled = false;
    boolean secondaryFilled = false;

    /**
     * Number of inputs that must be filled; filledCount is compared to it for equality.
     */
    private int requiredCount = 2;
    private int filledCount = 0;

    public CouponExchangeDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public CouponExchangeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * One handler for both the close icon and the confirm button, told apart by view id.
     */
    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                submitExchange();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_tran_round);
            WindowManager.LayoutParams lp = window.getAttributes();
            // 85% of the width DimensUtils reports, truncated to int: 1080 gives 918.
            lp.width = (int) (DimensUtils.width() * 0.85F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setContentView(R.layout.dialog_coupon_exchange);
        // Binding must follow setContentView, and bindTextWatchers must follow binding, since
        // etPrimary and etSecondary are null until then.
        ButterKnife.bind(this);
        bindTextWatchers();
    }

    /**
     * Values are trimmed before they reach the listener; with no listener set the press has no
     * effect.
     */
    private void submitExchange() {
        String card = etPrimary.getText().toString().trim();
        String pwd = etSecondary.getText().toString().trim();

        if (exchangeListener != null) {
            exchangeListener.onExchange(card, pwd);
        }
    }

    public interface ExchangeListener {
        void onExchange(String card, String password);
    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public CouponExchangeDialog setExchangeListener(ExchangeListener exchangeListener) {
        this.exchangeListener = exchangeListener;
        return this;
    }

    public void bindTextWatchers() {
        etPrimary.addTextChangedListener(new CouponPrimaryWatcher(this));
        etSecondary.addTextChangedListener(new CouponSecondaryWatcher(this));
    }

    /**
     * Each call moves the count by exactly one, so callers must report only changes between empty
     * and filled: primary filled gives 1 (disabled), secondary filled gives 2 (enabled), clearing
     * either gives 1 (disabled) again.
     */
    public void updateConfirmState(boolean filled) {
        if (filled) {
            filledCount ++;
        } else {
            filledCount -- ;
        }

        if (filledCount == requiredCount) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }
}
