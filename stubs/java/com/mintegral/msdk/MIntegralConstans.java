package com.mintegral.msdk;

/**
 * Stand-in for the Mintegral ad SDK's MIntegralConstans: its debug-log switch.
 */
public final class MIntegralConstans {
    public static boolean DEBUG;

    private MIntegralConstans() {
    }
}
