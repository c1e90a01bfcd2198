/*
 * Keeps a Baidu feed request and its listener together, so release can stop events before the
 * request is destroyed; buildRequest supplies the parameters for a one-ad request.
 */
package cn.ixdania.admobgensdk.baidu.ad;

import cn.ixdania.admobgensdk.baidu.listener.BaiduInformationListener;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.RequestParameters;

/**
 * One Baidu feed request and its listener, kept until the slot is destroyed.
 */
public class BaiduInformationAdHolder {

    private final BaiduNative nativeAd;
    private final BaiduInformationListener listener;

    public BaiduInformationAdHolder(BaiduNative nativeAd, BaiduInformationListener listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    /** A feed slot shows one ad per request. */
    public static RequestParameters buildRequest() {
        return new RequestParameters(1);
    }

    public void release() {
        // The listener is cut off first, so nothing reported while the native ad is destroyed
        // reaches the app.
        listener.release();
        nativeAd.destroy();
    }
}
