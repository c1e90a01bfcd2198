/*
 * A tap first closes the dialog, then opens the system settings screen for this app, named through
 * a "package:" address built from the app's package name.
 */
package com.fendatix.changan.app;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.fendatix.changan.support.DialogHelper;

/**
 * "去设置" of the permission dialog a web page asks for: closes it and opens this app's settings.
 */
class ExchangeButtonClickListener implements View.OnClickListener {

    final JsBridge bridge;

    ExchangeButtonClickListener(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        // bridge.activity must still be alive when the button is tapped, since it starts the
        // settings screen.
        bridge.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", bridge.activity.getPackageName(), null)));
    }
}
