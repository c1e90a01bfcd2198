/*
 * Builds and starts implicit intents from an action and a uri string.
 */
package com.fendatix.common.utils.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens system screens such as the dialer through an implicit intent.
 */
public class PublicIntentUtils {

    /**
     * Starts the action on the uri ("tel:10086" with ACTION_DIAL opens the dialer); a bare number
     * is taken as a phone number.
     */
    public static void startActionIntent(Context context, String action, String uri) {
        // Text that contains a colon is used as a uri unchanged; "12345" becomes "tel:12345".
        Uri data = Uri.parse(uri.contains(":") ? uri : "tel:" + uri);
        Intent intent = new Intent(action, data);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when no app on the device handles the intent.
        context.startActivity(intent);
    }
}
