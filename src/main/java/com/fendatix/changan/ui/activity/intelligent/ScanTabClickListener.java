/*
 * Switches IntelligentScanValidateActivity back to camera scanning when the scan tab is tapped. If
 * the activity's scanning flag is already true, the tap does nothing. Otherwise it sets the flag,
 * resumes the scanner, hides the code-entry row, shows the tip layout, highlights the scan tab and
 * dims the code tab.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.support.AppUtils;

class ScanTabClickListener implements View.OnClickListener {
    final IntelligentScanValidateActivity activity;
    final LinearLayout inputLayout;
    final TextView scanTab;
    final TextView codeTab;
    
    ScanTabClickListener(IntelligentScanValidateActivity activity, LinearLayout inputLayout, TextView scanTab, TextView codeTab) {
        this.activity = activity;
        this.inputLayout = inputLayout;
        this.scanTab = scanTab;
        this.codeTab = codeTab;
    }
    
    @Override
    public void onClick(View view) {
        if (!activity.scanning) {
            activity.scanning = true;
            activity.scanner.resumeScan();
            inputLayout.setVisibility(View.GONE);
            activity.chargingTipLayout.setVisibility(View.VISIBLE);
            
            scanTab.setTextColor(Color.parseColor("#FF26B7BC"));
            AppUtils.setCompoundDrawable(activity, scanTab, R.mipmap.icon_sweep_chose, 2);
            codeTab.setTextColor(Color.parseColor("#FFD9D9D9"));
            AppUtils.setCompoundDrawable(activity, codeTab, R.mipmap.icon_coding_unchose, 2);
            // Re-registering is needed because onScanResult removes the listener after a URI
            // result.
            activity.scanner.setScanResultListener(activity);
        }
    }
}
