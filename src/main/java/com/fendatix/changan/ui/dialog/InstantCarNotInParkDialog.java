/*
 * Bottom-anchored, full-width dialog with a confirm and a cancel action. setConfirmListener stores
 * the caller's listener and shows the dialog. A tap on tvAutoReturnCar is passed on to that
 * listener with the tvAutoReturnCar view as argument, and cancel dismisses.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;

public class InstantCarNotInParkDialog extends Dialog implements View.OnClickListener {

        @Bind(R.id.tvAutoReturnCar) TextView          tvAutoReturnCar;

    private Context                 context;
    private View.OnClickListener confirmListener;

    public InstantCarNotInParkDialog(@NonNull Context context) {
        this(context, R.style.SimpleDialog);
        this.context = context;
    }

    public InstantCarNotInParkDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Setting the listener also shows the dialog, so this call is how callers open it.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        if (!isShowing())
            this.show();

    }

    @OnClick({R.id.tvAutoReturnCar, R.id.tvReturnFirstCancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAutoReturnCar:
                // Confirm does not dismiss the dialog; closing it is left to the listener or a
                // later cancel. With no listener set, the tap does nothing.
                if (confirmListener != null) confirmListener.onClick(tvAutoReturnCar);
                break;
            case R.id.tvReturnFirstCancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT) at the bottom of
            // the screen.
            params.width = -1;
            params.height = -2;
            window.setAttributes(params);
        }
        setContentView(R.layout.dialog_car_not_in_park);
        ButterKnife.bind(this);
    }
}
