/*
 * Checks the terminal number typed into the EditText. If one is present, it sends a vehicle submit
 * request through the activity's presenter with the user token, order id, order type and trimmed
 * terminal id.
 */
package com.fendatix.changan.ui.activity.instant;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fendatix.changan.app.GlobalContext;

import java.util.HashMap;

class CarScanChargeTerminalSubmitListener implements View.OnClickListener {
    final CarScanChargeActivity activity;
    final EditText editText;

    CarScanChargeTerminalSubmitListener(CarScanChargeActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as empty because trimming turns "  " into "". The user then
        // gets a toast and no request is sent.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            Toast.makeText(activity, "请输入终端号", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("orderId", activity.orderId);
            params.put("terminalId", editText.getText().toString().trim());
            params.put("orderType", activity.orderType);
            activity.presenter.submitVehicleRequest(params);
        }

    }
}
