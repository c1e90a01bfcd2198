/*
 * Handles the result of a push tag request made with a non-empty value. A zero code is logged as
 * success, and any other code except 6002 is only logged. Code 6002 is logged and the same stored
 * value is sent again at once through JPushAliasHelper.setAlias.
 */
package com.fendatix.changan.support;

import cn.jpush.android.api.TagAliasCallback;

import com.fendatix.changan.log.AppLogger;

import java.util.Set;

final class SetAliasCallback implements TagAliasCallback {
    final String alias;

    SetAliasCallback(String alias) {
        this.alias = alias;
    }

    @Override
    public void gotResult(int errorCode, String returnedAlias, Set<String> tags) {
        switch (errorCode) {
            case 0:
                AppLogger.logDebug("Set tag and alias success");
                break;
            case 6002:
                AppLogger.logDebug("Failed to set alias and tags due to timeout. Try again after 60s.");
                // For a non-empty value, setAlias builds another SetAliasCallback, so each further
                // 6002 result starts one more request.
                JPushAliasHelper.setAlias(alias);
                break;
            default:
                AppLogger.logDebug("Failed with errorCode = " + errorCode);
                break;
        }
    }
}
