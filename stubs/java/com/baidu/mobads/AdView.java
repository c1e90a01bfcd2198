package com.baidu.mobads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Baidu ad SDK's banner view. No ad network is here, so the banner is an empty
 * view: it is ready as soon as it is put on screen, reports being shown, each tap as a click, and
 * its destruction as a close.
 */
public class AdView extends RelativeLayout {
    private static String appSid;

    private AdViewListener listener;
    private boolean closed;

    public AdView(Context context, String adPlaceId) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null && !closed) {
                listener.onAdClick();
            }
        });
    }

    /** Names the app the SDK serves ads to; no ad is loaded without it. */
    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reports ready and shown without fetching any ad, where the Baidu SDK does so after
        // loading one over the network.
        if (listener != null && appSid != null && !closed) {
            post(() -> {
                if (listener != null && !closed) {
                    listener.onAdReady(this);
                    listener.onAdShow();
                }
            });
        }
    }

    public void destroy() {
        if (!closed && listener != null) {
            listener.onAdClose();
        }
        closed = true;
        listener = null;
    }
}
