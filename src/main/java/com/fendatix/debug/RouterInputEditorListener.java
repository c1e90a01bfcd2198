/*
 * On the keyboard's Go action, trims the field's text, parses it as a URI and asks DeepLinkRouter
 * to open it from the view's context.
 */
package com.fendatix.debug;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import routing.deeplink.api.core.DeepLinkRouter;

/**
 * Opens the short link typed into the debug index row when the keyboard's Go action fires.
 */
class RouterInputEditorListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            DeepLinkRouter.build(Uri.parse(v.getText().toString().trim())).open(v.getContext());
        }
        // Returns false for every action, so the keyboard's default handling still runs.
        return false;
    }
}
