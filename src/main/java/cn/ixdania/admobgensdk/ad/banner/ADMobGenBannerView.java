/*
 * Banner slot view that is also its own ad container: getParam returns the view itself, so
 * adapters add their banner straight into it, and the slot's lifetime is tied to the activity
 * passed in.
 */
package cn.ixdania.admobgensdk.ad.banner;

import android.app.Activity;
import android.widget.RelativeLayout;

import cn.ixdania.admobgensdk.ad.IADMobGenAd;

/**
 * The app's banner slot: a view on the app's screen that the platform's banner goes into, and
 * that asks for a new banner every refresh time.
 */
public class ADMobGenBannerView extends RelativeLayout implements IADMobGenAd {

    private final Activity activity;
    private final int adIndex;
    /**
     * Stored as given; nothing here checks it, so any value passes through to whatever reads
     * getRefreshTime.
     */
    private final int refreshTime;

    /**
     * @param refreshTime seconds between banners; 0 keeps the first one
     */
    public ADMobGenBannerView(Activity activity, int adIndex, int refreshTime) {
        super(activity);
        this.activity = activity;
        this.adIndex = adIndex;
        this.refreshTime = refreshTime;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    /** A banner slot ends with its screen. */
    @Override
    public boolean isDestroy() {
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed,
        // so adapters stop placing ads once the screen starts closing.
        return activity.isFinishing();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public int getAdIndex() {
        return adIndex;
    }

    /** The banner goes into this view itself. */
    @Override
    public Object getParam() {
        return this;
    }

    @Override
    public int getInformationOrNativeType() {
        // Banners use no feed id list and no exposure delay, so both return 0.
        return 0;
    }

    @Override
    public long getExposureDelay() {
        return 0;
    }
}
