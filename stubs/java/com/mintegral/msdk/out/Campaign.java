package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral ad SDK's Campaign: one ad of a {@link MtgNativeHandler} load, named
 * by its unit and place in the load. No ad network is here, so it has no content.
 */
public class Campaign {
    private final String unitId;
    private final int index;

    Campaign(String unitId, int index) {
        this.unitId = unitId;
        this.index = index;
    }

    @Override
    public String toString() {
        return unitId + "#" + index;
    }
}
