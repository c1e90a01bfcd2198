/*
 * Confirmation dialog for returning a car without a location, built from
 * dialog_return_car_no_location. A caller either calls setClickListener, which also shows it, or
 * sets a ReturnCarCallback and calls showDialog; both hooks are optional. Cancel only dismisses,
 * while return runs the callback, then the listener, then dismisses.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.SelectParkReturnCarListener;

import java.util.ArrayList;

/**
 * class InstantReturnCarNoLocationDialog
 * 申请还车无位置弹窗
 */
public class InstantReturnCarNoLocationDialog extends Dialog {


    private String lotName;
    private InstantAutoParkLotBean selectedLot;
    private ArrayList<InstantAutoParkLotBean> parkLots;
    private SelectParkReturnCarListener listener;

    /**
     * Optional and null-checked at click time, so the dialog works with only a callback.
     */
    private View.OnClickListener confirmListener;
    private ReturnCarCallback callback;
    private Context context;

    public InstantReturnCarNoLocationDialog(@NonNull Context context) {
        this(context, R.style.SimpleDialog);
        this.context = context;
    }

    public InstantReturnCarNoLocationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Stores the listener and shows the dialog when it is not already showing, so calling it on an
     * open dialog only replaces the listener.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        if (!isShowing()) {
            show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(attributes);
        }

        setContentView(R.layout.dialog_return_car_no_location);
        // Binds only click listeners, since this dialog has no bound view fields; it must follow
        // setContentView so the ids exist.
        ButterKnife.bind(this);

    }


    /**
     * Confirm runs the callback and the click listener, if set, then always dismisses.
     */
    @OnClick({R.id.tvCancel, R.id.tvReturnCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvReturnCar:
                // The callback runs before the listener, and dismiss comes after both, so both run
                // while the dialog is still showing.
                if (null != callback) {
                    callback.onConfirm();
                }
                if (null != confirmListener) {
                    confirmListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Read at click time, so it may be set before or after the dialog is shown.
     */
    public void setCallback(ReturnCarCallback callback) {
        this.callback = callback;
    }

    public interface ReturnCarCallback {
        void onConfirm();
    }

}
