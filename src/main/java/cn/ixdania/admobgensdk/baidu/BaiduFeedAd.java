/*
 * Wraps one Baidu native response's view as a feed item. Attaching the view to a window starts a
 * timer of exposureDelay on the main thread, and detaching cancels it, so only a stay that long
 * counts as seen. After the first exposure, later attaches start no timer. Taps on the view go to
 * the Events owner.
 */
package cn.ixdania.admobgensdk.baidu;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.ixdania.admobgensdk.entity.IADMobGenInformation;

import com.baidu.mobad.feeds.NativeResponse;

/**
 * One Baidu feed ad as the app shows it. It counts as seen once its view has been on screen for
 * the exposure delay, and reports each tap.
 */
public class BaiduFeedAd implements IADMobGenInformation {

    /** Told when a feed ad was seen or clicked. */
    public interface Events {
        void onExposure(BaiduFeedAd ad);

        void onClick(BaiduFeedAd ad);
    }

    private final View view;

    /**
     * Written by the exposure runnable and read by the attach callback, both on the main thread,
     * so exposure is reported at most once per ad.
     */
    private boolean exposed;

    public BaiduFeedAd(NativeResponse response, final long exposureDelay, final Events events) {
        view = response.getAdView();
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable exposure = new Runnable() {
            @Override
            public void run() {
                exposed = true;
                events.onExposure(BaiduFeedAd.this);
            }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed) {
                    // With a delay of 0, as the feed listener passes, exposure is reported on the
                    // main loop's next turn after attaching.
                    main.postDelayed(exposure, exposureDelay);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                main.removeCallbacks(exposure);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                events.onClick(BaiduFeedAd.this);
            }
        });
    }

    @Override
    public View getInformationAdView() {
        return view;
    }
}
