package admsdk.library.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import admsdk.library.ad.IAdmobileAd;
import admsdk.library.ad.IAdmobileAdClient;
import admsdk.library.ad.IAdmobileAdListener;

/**
 * Stand-in for the admobile ad SDK's entry point (name kept as the calling code spells it):
 * {@code a()} is the SDK, {@code b()} a new ad client. No ad network is here, so a loaded ad has no
 * content.
 */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    public IAdmobileAdClient b() {
        return new Client();
    }

    /** A client whose loads answer on the main thread, until it is released. */
    private static final class Client implements IAdmobileAdClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private IAdmobileAdListener listener;

        @Override
        public void loadAd(boolean rewarded, String adType, IAdmobileAdListener listener) {
            this.listener = listener;
            main.post(() -> {
                if (this.listener != null) {
                    this.listener.onAdLoaded(new Ad());
                }
            });
        }

        @Override
        public void release() {
            listener = null;
            main.removeCallbacksAndMessages(null);
        }

        private final class Ad implements IAdmobileAd {
            private boolean closed;

            @Override
            public View getAdView(Context context) {
                View view = new View(context) {
                    @Override
                    protected void onAttachedToWindow() {
                        super.onAttachedToWindow();
                        if (listener != null && !closed) {
                            listener.onAdExposure();
                        }
                    }
                };
                view.setOnClickListener(v -> {
                    if (listener != null && !closed) {
                        listener.onAdClick();
                    }
                });
                return view;
            }

            @Override
            public void close() {
                if (!closed && listener != null) {
                    closed = true;
                    listener.onAdClose();
                }
            }
        }
    }
}
