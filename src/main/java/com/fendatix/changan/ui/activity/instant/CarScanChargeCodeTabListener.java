/*
 * Switches CarScanChargeActivity from scanning to manual code entry when the code tab is clicked.
 * It shares the activity's torchOn flag with the scan-tab listener as the record of the active
 * tab, where true means scanning. On the switch it pauses the scanner, shows the entry layout,
 * hides the charging tip, dims the scan tab and highlights the code tab. It also detaches the scan
 * result listener so decodes are ignored while codes are typed.
 */
package com.fendatix.changan.ui.activity.instant;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.widget.zxingscanner.ScanResultListener;

class CarScanChargeCodeTabListener implements View.OnClickListener {
    final CarScanChargeActivity activity;
    final TextView scanTabText;
    final LinearLayout layout;
    final TextView codeTabText;

    CarScanChargeCodeTabListener(CarScanChargeActivity activity, LinearLayout layout, TextView scanTabText, TextView codeTabText) {
        this.activity = activity;
        this.layout = layout;
        this.scanTabText = scanTabText;
        this.codeTabText = codeTabText;
    }

    @Override
    public void onClick(View view) {
        // Acts only while scanning is active, so clicking an already selected code tab changes
        // nothing.
        if (activity.torchOn) {
            activity.torchOn = false;
            activity.scannerView.pauseScan();
            layout.setVisibility(View.VISIBLE);
            activity.chargingTipLayout.setVisibility(View.GONE);
            scanTabText.setTextColor(Color.parseColor("#FFD9D9D9"));
            AppUtils.setCompoundDrawable(activity, scanTabText, R.mipmap.icon_sweep_unchose, 2);
            codeTabText.setTextColor(Color.parseColor("#FF26B7BC"));
            AppUtils.setCompoundDrawable(activity, codeTabText, R.mipmap.icon_coding_chose, 2);
            activity.scannerView.setScanResultListener((ScanResultListener) null);
        }
    }
}
