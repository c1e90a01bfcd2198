/*
 * Switches IntelligentScanValidateActivity from camera scanning to manual code entry when a tab is
 * tapped. While scanning is active, a tap clears the flag, pauses the scanner, shows the
 * container, hides the charging tip, swaps the two tabs' colors and icons, and detaches the result
 * listener; in code mode the tap does nothing.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.widget.zxingscanner.ScanResultListener;

class ScanModeTabClickListener implements View.OnClickListener {
    final TextView scanTab;
    final LinearLayout container;
    final TextView codeTab;
    final IntelligentScanValidateActivity activity;

    ScanModeTabClickListener(IntelligentScanValidateActivity activity, LinearLayout container, TextView scanTab, TextView codeTab) {
        this.activity = activity;
        this.container = container;
        this.scanTab = scanTab;
        this.codeTab = codeTab;
    }

    @Override
    public void onClick(View view) {
        // The scanning flag makes the switch happen once: a second tap while already in code mode
        // changes nothing.
        if(this.activity.scanning) {
            this.activity.scanning = false;
            this.activity.scanner.pauseScan();
            this.container.setVisibility(View.VISIBLE);
            this.activity.chargingTipLayout.setVisibility(View.GONE);
            // The scan tab is dimmed to light grey and its unchosen icon set, while the code tab
            // gets the highlight color and chosen icon.
            this.scanTab.setTextColor(Color.parseColor("#FFD9D9D9"));
            AppUtils.setCompoundDrawable(this.activity, this.scanTab, R.mipmap.icon_sweep_unchose, 2);
            this.codeTab.setTextColor(Color.parseColor("#FF26B7BC"));
            AppUtils.setCompoundDrawable(this.activity, this.codeTab, R.mipmap.icon_coding_chose, 2);
            // Detaching the listener leaves the scanner with no result listener until another is
            // set.
            this.activity.scanner.setScanResultListener((ScanResultListener)null);
        }

    }
}
