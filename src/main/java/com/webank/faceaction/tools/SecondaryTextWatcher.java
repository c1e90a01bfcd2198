/*
 * A WeLog.Logger that forwards each line from the HTTP client to WLogger at debug level under the
 * tag WeHttp.
 */
package com.webank.faceaction.tools;

import com.webank.mbank.wehttp.WeLog;
import com.webank.normal.tools.WLogger;

/**
 * Writes the face HTTP client's log lines to the SDK's log.
 */
class SecondaryTextWatcher implements WeLog.Logger {

    final WbCloudFaceVerifySdk sdk;

    SecondaryTextWatcher(WbCloudFaceVerifySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void log(String message) {
        WLogger.d("WeHttp", message);
    }
}
