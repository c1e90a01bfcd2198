package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the InMobi SDK's native ad. No ad network is here, so the ad has no content:
 * {@link #load()} reports it loaded, its view ({@link #getPrimaryView}) is an empty view that
 * reports being shown when put on screen and each tap as a click.
 */
public class InMobiNative {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private NativeAdListener listener;

    public InMobiNative(Context context, long placementId, NativeAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Whether tapping the ad may download an app; nothing is downloaded here. */
    public void setDownloaderEnabled(boolean enabled) {
    }

    public void load() {
        main.post(() -> {
            if (listener != null) {
                listener.onAdLoadSucceeded(this);
            }
        });
    }

    /** The ad's view, {@code width} pixels wide, for {@code parent}. */
    public View getPrimaryView(ViewGroup parent, int width) {
        View view = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onAdImpressed(InMobiNative.this);
                }
            }
        };
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
        return view;
    }

    public void destroy() {
        listener = null;
    }

    /** Told when the ad is loaded, shown and clicked. */
    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdImpressed(InMobiNative ad);

        void onAdClicked(InMobiNative ad);
    }
}
