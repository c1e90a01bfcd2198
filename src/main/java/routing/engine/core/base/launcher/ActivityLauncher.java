/*
 * Builds an explicit intent from the rule's path read as a class name, and chooses how to start it
 * by the context. A non-activity context gets FLAG_ACTIVITY_NEW_TASK. An activity with
 * REQUEST_CODE_KEY in the extras starts it for a result. Any other activity starts it plainly.
 */
package routing.engine.core.base.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garrotra.nonview.router.module.Rule;

/**
 * Starts the activity an {@link com.garrotra.nonview.router.module.ActivityRule} names, with the
 * route's extras and the raw route URI under {@link #RAW_URI_KEY}.
 */
public class ActivityLauncher extends Launcher {

    /** Extra that carries the URI an activity was routed by. */
    public static final String RAW_URI_KEY = "_ROUTER_RAW_URI_KEY_";

    /** Extra a route opened for a result carries its request code under; not passed on. */
    public static final String REQUEST_CODE_KEY = "_ROUTER_REQUEST_CODE_KEY_";

    @Override
    public void open(Context context, Uri uri, Bundle extras, Rule rule) throws Exception {
        // Class.forName throws if the path names no class; DeepLinkRouter reports that as a failed
        // open.
        Intent intent = new Intent(context, Class.forName(rule.getPath()));
        intent.putExtras(extras);
        intent.putExtra(RAW_URI_KEY, uri);
        // Removed from the intent but still read from extras below, so the started activity never
        // sees the request code.
        intent.removeExtra(REQUEST_CODE_KEY);
        // A non-activity context has nothing to receive a result, so a request code is ignored in
        // this branch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (extras.containsKey(REQUEST_CODE_KEY)) {
            ((Activity) context).startActivityForResult(intent, extras.getInt(REQUEST_CODE_KEY));
        } else {
            context.startActivity(intent);
        }
    }
}
