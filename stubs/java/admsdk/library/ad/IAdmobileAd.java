package admsdk.library.ad;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for an ad loaded by the admobile ad SDK ({@link IAdmobileAdClient}): its view, and
 * closing it.
 */
public interface IAdmobileAd {
    /** The ad's view; it reports being shown when put on screen, and each tap as a click. */
    View getAdView(Context context);

    void close();
}
