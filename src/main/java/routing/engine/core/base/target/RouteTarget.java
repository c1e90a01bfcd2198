/*
 * Implementations are created by class name through a no-argument constructor and run on their
 * rule's executor.
 */
package routing.engine.core.base.target;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * An action a route opens instead of a screen (see {@link com.garrotra.nonview.router.module.ExecutorRule}).
 */
public interface RouteTarget {

    void execute(Context context, Uri uri, Bundle extras);
}
