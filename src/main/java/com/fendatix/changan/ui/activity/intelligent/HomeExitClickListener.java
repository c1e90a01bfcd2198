/*
 * Handles the title bar's left button on IntelligentTravelPayActivity by opening the home screen
 * and then closing the pay screen.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.widget.CustomTitleView;

class HomeExitClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    final IntelligentTravelPayActivity activity;

    HomeExitClickListener(IntelligentTravelPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish runs after startActivity so the pay screen leaves the back stack, and Back from
        // home cannot return to it.
        this.activity.startActivity(HomeActivity.createIntent());
        this.activity.finish();
    }
}
