/*
 * Switches CarScanChargeActivity back from manual code entry to scanning when the scan tab is
 * clicked. It sets the shared torchOn flag to true and resumes the scanner. It hides the entry
 * layout, shows the charging tip and swaps the tab colors and icons.
 */
package com.fendatix.changan.ui.activity.instant;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.support.AppUtils;

class CarScanChargeScanTabListener implements View.OnClickListener {
    final CarScanChargeActivity activity;
    final TextView scanTabText;
    final LinearLayout layout;
    final TextView codeTabText;

    CarScanChargeScanTabListener(CarScanChargeActivity activity, LinearLayout layout, TextView scanTabText, TextView codeTabText) {
        this.activity = activity;
        this.layout = layout;
        this.scanTabText = scanTabText;
        this.codeTabText = codeTabText;
    }

    @Override
    public void onClick(View view) {
        // The guard makes repeat clicks harmless. Re-attaching the activity as scan result
        // listener at the end lets decoded results reach it again after the code tab removed it.
        if (!activity.torchOn) {
            activity.torchOn = true;
            activity.scannerView.resumeScan();
            layout.setVisibility(View.GONE);
            activity.chargingTipLayout.setVisibility(View.VISIBLE);
            scanTabText.setTextColor(Color.parseColor("#FF26B7BC"));
            AppUtils.setCompoundDrawable(activity, scanTabText, R.mipmap.icon_sweep_chose, 2);
            codeTabText.setTextColor(Color.parseColor("#FFD9D9D9"));
            AppUtils.setCompoundDrawable(activity, codeTabText, R.mipmap.icon_coding_unchose, 2);
            activity.scannerView.setScanResultListener(activity);
        }
    }
}
