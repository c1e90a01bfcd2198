/*
 * Starts the home screen from ServiceRegulations and then finishes ServiceRegulations, so one
 * click replaces the regulations screen with home.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.ui.activity.HomeActivity;

class ServiceRegulationsHomeListener implements View.OnClickListener {
    final ServiceRegulations regulations;

    ServiceRegulationsHomeListener(ServiceRegulations regulations) {
        this.regulations = regulations;
    }
    @Override
    public void onClick(View v) {
        regulations.startActivity(HomeActivity.createIntent());
        regulations.finish();
    }
}
