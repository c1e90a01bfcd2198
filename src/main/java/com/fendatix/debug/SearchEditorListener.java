/*
 * Handles the editor action of the search field in DebugShowActivityList by opening the trimmed,
 * typed text as a deep link.
 */
package com.fendatix.debug;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import routing.deeplink.api.core.DeepLinkRouter;

class SearchEditorListener implements TextView.OnEditorActionListener {
    final DebugShowActivityList activity;

    SearchEditorListener(DebugShowActivityList activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Route to the typed short link
            DeepLinkRouter.build(Uri.parse(v.getText().toString().trim())).open(activity);
        }
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs. Other action ids are ignored.
        return false;
    }
}
