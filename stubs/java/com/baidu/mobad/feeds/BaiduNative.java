package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu ad SDK's feed (native) ad loader. No ad network is here: a request
 * answers, once the main thread comes back to it, with as many empty ads as it asks for.
 */
public class BaiduNative {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private BaiduNativeNetworkListener listener;

    public BaiduNative(Context context, String adPlaceId, BaiduNativeNetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void makeRequest(final RequestParameters parameters) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<NativeResponse> ads = new ArrayList<>();
                // Always gives adsCount empty ads and never calls onNativeFail, while the Baidu
                // SDK fetches them over the network and reports failures there.
                for (int i = 0; i < parameters.getAdsCount(); i++) {
                    ads.add(new NativeResponse(context));
                }
                listener.onNativeLoad(ads);
            }
        });
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }

    /** Told the ads a request brought, or why it brought none. */
    public interface BaiduNativeNetworkListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(String message);
    }
}
