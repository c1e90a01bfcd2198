package admsdk.library.ad;

/**
 * Stand-in for the admobile ad SDK's ad client: loads one ad of a kind ("STARTUP",
 * "REWARD_VIDEO", ...).
 */
public interface IAdmobileAdClient {
    void loadAd(boolean rewarded, String adType, IAdmobileAdListener listener);

    void release();
}
