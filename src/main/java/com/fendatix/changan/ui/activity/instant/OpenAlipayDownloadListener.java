/*
 * Dialog button handler that dismisses the prompt, then tries to open the store listing for the
 * Alipay package.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * "好的" in the install-Alipay prompt: opens the Alipay app's page in the phone's app store.
 */
class OpenAlipayDownloadListener implements DialogInterface.OnClickListener {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private final InstantOrderFreezeFreezeDepositionActivity activity;

    OpenAlipayDownloadListener(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ALIPAY_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
