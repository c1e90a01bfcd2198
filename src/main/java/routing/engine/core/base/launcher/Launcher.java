package routing.engine.core.base.launcher;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.garrotra.nonview.router.module.Rule;

/**
 * Opens the target of a matched route rule: the router hands it the route's URI and extras.
 */
public abstract class Launcher {

    /**
     * @param context where the route is opened from
     * @param uri     the route URI as it was asked for
     * @param extras  extras given with the route, never null
     * @param rule    the rule the URI matched
     */
    public abstract void open(Context context, Uri uri, Bundle extras, Rule rule) throws Exception;
}
