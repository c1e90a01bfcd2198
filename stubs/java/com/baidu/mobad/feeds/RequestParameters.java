package com.baidu.mobad.feeds;

/**
 * Stand-in for a Baidu feed ad request: how many ads it asks for.
 */
public class RequestParameters {

    private final int adsCount;

    public RequestParameters(int adsCount) {
        this.adsCount = adsCount;
    }

    public int getAdsCount() {
        return adsCount;
    }
}
