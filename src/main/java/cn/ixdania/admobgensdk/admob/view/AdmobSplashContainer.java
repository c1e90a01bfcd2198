/*
 * Full-screen admobile splash view. show replaces any earlier content with the ad's view, lays a
 * skip label over its top-right corner and schedules a close after SHOW_MILLIS. A skip tap and the
 * timer run the same close runnable. destroy cancels any pending close and empties the view.
 */
package cn.ixdania.admobgensdk.admob.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import admsdk.library.ad.IAdmobileAd;

import com.fendatix.changan.R;

/**
 * The full-screen splash of the admobile platform: shows the ad with a skip button that closes it,
 * as does the end of its five seconds.
 */
public class AdmobSplashContainer extends RelativeLayout {

    private static final long SHOW_MILLIS = 5000;

    /**
     * destroy clears every callback on this handler, which only this view posts to.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public AdmobSplashContainer(Context context) {
        super(context);
    }

    public void show(final IAdmobileAd ad) {
        removeAllViews();
        addView(ad.getAdView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                // Cancels the pending timer, so after a skip tap the ad is not closed a second
                // time when the five seconds pass.
                main.removeCallbacks(this);
                ad.close();
            }
        };
        TextView skip = new TextView(getContext());
        skip.setId(R.id.ad_splash_skip);
        skip.setText(R.string.sdks_ad_skip);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x99000000);
        // This is 8 dp in pixels: on a density-3 screen padding is 24 px, so the label gets 48 px
        // left and right and 24 px top and bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        skip.setPadding(padding * 2, padding, padding * 2, padding);
        skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close.run();
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_TOP);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.setMargins(padding, padding, padding, padding);
        addView(skip, params);
        main.postDelayed(close, SHOW_MILLIS);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
