package routing.engine.core.base.interceptor;

import android.content.Context;
import android.net.Uri;

import com.garrotra.nonview.router.extras.RouteBundleExtras;

/**
 * Checked before a route opens; a route it intercepts is not opened.
 */
public interface Interceptor {

    /** @return true to stop the route from opening */
    boolean intercept(Uri uri, RouteBundleExtras extras, Context context);

    /** Called when {@link #intercept} stopped the route. */
    void onIntercepted(Uri uri, RouteBundleExtras extras, Context context);
}
