/*
 * Posts to the given config address through WeHttp, which parses the answer into WbFaceActConfig
 * and hands the result or the failure to the listener, such as ConfigRequestCallback.
 */
package com.webank.faceaction.Request;

import com.webank.mbank.wehttp.WeHttp;
import com.webank.mbank.wehttp.WeReq;

import java.io.Serializable;

/**
 * Fetches the face capture settings the face service publishes as a JSON file.
 */
public class GetWbFaceActConfig {

    public static void requestExec(String configUrl, WeReq.WeCallback<WbFaceActConfig> listener) {
        WeHttp.post(configUrl).execute(WbFaceActConfig.class, listener);
    }

    /**
     * Bounds of the light check: the share of the frame the face may take, and the share and
     * visibility of lit points. Values arrive as strings.
     */
    public static class WbFaceActConfig implements Serializable {
        /**
         * Absent fields stay null, and ConfigRequestCallback treats null or empty as "keep the
         * default".
         */
        public String lightFaceAreaMin;
        public String lightFaceAreaMax;
        public String lightPointsPercent;
        public String lightPointsVis;
    }
}
