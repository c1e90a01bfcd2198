/*
 * Responds to the title bar's left button on IntelligentTravelPayActivity by starting the home
 * activity and finishing the pay screen.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.widget.CustomTitleView;

class HomeExitClickListener2 implements CustomTitleView.CustomTitleLeftClickListener {
    final IntelligentTravelPayActivity activity;

    HomeExitClickListener2(IntelligentTravelPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Starting home before finish keeps a screen visible; finish then removes the pay activity
        // so Back does not reopen it.
        this.activity.startActivity(HomeActivity.createIntent());
        this.activity.finish();
    }
}
