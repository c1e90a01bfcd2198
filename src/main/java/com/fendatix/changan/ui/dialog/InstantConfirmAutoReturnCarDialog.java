/*
 * Centered confirmation dialog that shows one parking lot's name and address before a car return.
 * showConfirm stores the lot, car number and ConfirmReturnCarListener, shows the dialog and writes
 * the lot details. Confirm passes the stored lot and car number to the listener, and cancel
 * dismisses.
 */
package com.fendatix.changan.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.bean.ConfirmReturnCarListener;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.StyleText;

public class InstantConfirmAutoReturnCarDialog extends Dialog implements View.OnClickListener {

        @Bind(R.id.tvReturnParkDetail) TextView               tvReturnParkDetail;

    private Context                    context;
    private InstantAutoParkLotBean        parkLot;
    private String                     carNumber;
    private ConfirmReturnCarListener listener;

    public InstantConfirmAutoReturnCarDialog(@NonNull Context context) {
        this(context, R.style.SimpleDialog);
        this.context = context;
    }

    public InstantConfirmAutoReturnCarDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * parkLot must not be null, since showParkDetail reads its name and address.
     */
    public void showConfirm(InstantAutoParkLotBean parkLot, String carNumber,
                            ConfirmReturnCarListener listener) {
        this.parkLot = parkLot;
        this.carNumber = carNumber;
        this.listener = listener;
        if (!isShowing())
            this.show();

        // Must follow show, because onCreate binds tvReturnParkDetail on first display; it runs on
        // every call, so a reused dialog shows the new lot.
        showParkDetail(parkLot);
    }

    @OnClick({R.id.tvCancelReturn, R.id.tvConfirmReturnCar})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancelReturn:
                dismiss();
                break;
            case R.id.tvConfirmReturnCar:
                // Confirm leaves the dialog open; dismissing it is up to the listener.
                if (listener != null) listener.confirmReturnCar(parkLot, carNumber);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Width is width() minus twice dip(35.0F); for example 1080 and 105 give 1080 - 210 =
            // 870, leaving equal margins on both sides because the window is centered.
            params.width = DimensUtils.width() - DimensUtils.dip(35.0F) * 2;
            params.height = -2;
            window.setAttributes(params);
        }
        setContentView(R.layout.dialog_confirm_auto_return_car_info);
        ButterKnife.bind(this);

    }

    private void showParkDetail(InstantAutoParkLotBean parkLot) {
        // The name goes on the first line and the address on the second, drawn 10 dp tall
        // (AbsoluteSizeSpan with dip set to true) in the given color.
        tvReturnParkDetail.setText(new StyleText()
                .append(parkLot.getParkinglotName() + "\n")
                .append(parkLot.getParkinglotAddress(), new ForegroundColorSpan(Color.parseColor("#99A0AA")), new AbsoluteSizeSpan(10, true))
        );
    }


}
