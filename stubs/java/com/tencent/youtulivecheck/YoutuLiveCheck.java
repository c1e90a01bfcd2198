package com.tencent.youtulivecheck;

import android.content.Context;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the face vendor's liveness engine YoutuLiveCheck: its licence check. The check
 * stays in force: a licence is Base64 of JSON naming the app it was issued to ({@code
 * packageName}) and its last day ({@code expireTime}, epoch milliseconds); anything else is
 * refused. Returns 0 for a licence that may be used.
 */
public final class YoutuLiveCheck {
    private static final int LICENCE_OK = 0;
    private static final int LICENCE_MALFORMED = 1;
    private static final int LICENCE_OTHER_APP = 2;
    private static final int LICENCE_EXPIRED = 3;

    private YoutuLiveCheck() {
    }

    public static int initLicenceStr(Context context, String licence) {
        JSONObject terms;
        try {
            terms = new JSONObject(new String(Base64.decode(licence, Base64.DEFAULT), "UTF-8"));
        } catch (IllegalArgumentException | JSONException | java.io.UnsupportedEncodingException e) {
            return LICENCE_MALFORMED;
        }
        if (!context.getPackageName().equals(terms.optString("packageName"))) {
            return LICENCE_OTHER_APP;
        }
        if (terms.optLong("expireTime") < System.currentTimeMillis()) {
            return LICENCE_EXPIRED;
        }
        return LICENCE_OK;
    }
}
