/*
 * Closes the held ServiceRegulations screen when the title bar's left control is clicked; the
 * clicked view is not used.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class ServiceRegulationsBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final ServiceRegulations regulations;

    ServiceRegulationsBackListener(ServiceRegulations regulations) {
        this.regulations = regulations;
    }
    @Override
    public void onClick(View v) {
        regulations.finish();
    }
}
