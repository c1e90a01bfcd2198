package admsdk.library.ad;

/**
 * Stand-in for the admobile ad SDK's ad listener: told when an ad is loaded, shown, clicked and
 * closed.
 */
public interface IAdmobileAdListener {
    void onAdLoaded(IAdmobileAd ad);

    void onAdExposure();

    void onAdClick();

    void onAdClose();
}
