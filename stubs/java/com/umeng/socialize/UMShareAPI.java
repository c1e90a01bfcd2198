/*
 * onActivityResult drops results here; Umeng's passes them to the share's listener.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK's UMShareAPI. Shares here never leave the app (see
 * {@link ShareAction}), so no platform's screen returns a result for it to take.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Takes a platform screen's result; none comes back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Lets go of the screen a share ran from; this stand-in holds none. */
    public void release() {
    }
}
