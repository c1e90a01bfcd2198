package com.tencent.youtulivecheck;

import android.content.Context;

/**
 * Stand-in for the face vendor's liveness engine YoutuLiveCheck: its licence check. The vendor's
 * check can't be had, and the check stays in force: this stand-in always refuses (a nonzero answer),
 * whatever licence it is given.
 */
public final class YoutuLiveCheck {
    private static final int LICENCE_REFUSED = 1;

    private YoutuLiveCheck() {
    }

    public static int initLicenceStr(Context context, String licence) {
        return LICENCE_REFUSED;
    }
}
