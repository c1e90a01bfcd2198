/*
 * On a click, starts DebugShowActivityList with an explicit Intent built from the clicked view's
 * context.
 */
package com.fendatix.debug;

import android.content.Intent;
import android.view.View;

/**
 * Opens the list of the app's activities from the debug index row.
 */
class ActivityListClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), DebugShowActivityList.class));
    }
}
