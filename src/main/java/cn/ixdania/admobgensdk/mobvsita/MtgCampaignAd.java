/*
 * Wraps one Mintegral campaign as a feed ad whose view is a plain empty View registered with the
 * native handler, so the handler tracks taps on it and reports clicks to its own listener. The
 * first time the view is attached to a window, the given exposure listener is told, once.
 */
package cn.ixdania.admobgensdk.mobvsita;

import android.content.Context;
import android.view.View;

import cn.ixdania.admobgensdk.entity.IADMobGenInformation;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

/**
 * One Mintegral native ad (campaign) as the app shows it: a view registered with its handler, so
 * taps reach the handler's listener as clicks, that counts as seen when put on screen.
 */
public class MtgCampaignAd implements IADMobGenInformation {

    /** Told when the ad's view was put on screen. */
    public interface ExposureListener {
        void onExposure(MtgCampaignAd ad);
    }

    private final Campaign campaign;
    private final View view;

    public MtgCampaignAd(Context context, MtgNativeHandler handler, Campaign campaign, final ExposureListener listener) {
        this.campaign = campaign;
        view = new View(context);
        handler.registerView(view, campaign);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing the listener before reporting makes exposure fire only on the first
                // attach, even if the view is detached and attached again.
                v.removeOnAttachStateChangeListener(this);
                listener.onExposure(MtgCampaignAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Identity comparison: clicks arrive with a Campaign object, and this finds the wrapper made
     * from that exact object.
     */
    public boolean isOf(Campaign campaign) {
        return this.campaign == campaign;
    }

    @Override
    public View getInformationAdView() {
        return view;
    }
}
