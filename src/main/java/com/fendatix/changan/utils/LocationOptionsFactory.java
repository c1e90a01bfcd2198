/*
 * Builds AMap location options: a one-shot, high-accuracy fix with address lookup and a 15 000 ms
 * network timeout, plus a continuous variant.
 */
package com.fendatix.changan.utils;

import com.amap.api.location.AMapLocationClientOption;

public class LocationOptionsFactory {

    public static AMapLocationClientOption createDefaultOptions() {
        return new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setHttpTimeOut(15000)
                .setInterval(2000)
                .setOnceLocation(true)
                .setNeedAddress(true);
    }

    /**
     * Only the one-shot flag changes, so continuous mode uses the 2000 ms interval set in
     * createDefaultOptions.
     */
    public static AMapLocationClientOption createContinuousOptions() {
        return createDefaultOptions()
                .setOnceLocation(false);
    }
}
