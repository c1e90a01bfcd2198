/*
 * One-shot builder: build wraps a URI, with and requestCode add to one RouteBundleExtras, and open
 * resolves and launches. open looks the URI up in RouterConfiguration. It runs the global
 * interceptor, then each interceptor class of the rule, created fresh, and stops at the first that
 * intercepts. A ServiceRule starts its service with the extras. Any other rule goes to its own
 * Launcher class, or else to ExecutorLauncher or ActivityLauncher. Outcomes are reported through
 * the configuration's callback, if one is set.
 */
package routing.deeplink.api.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garrotra.nonview.router.RouterConfiguration;
import com.garrotra.nonview.router.exception.NotFoundException;
import com.garrotra.nonview.router.extras.RouteBundleExtras;
import com.garrotra.nonview.router.module.ExecutorRule;
import com.garrotra.nonview.router.module.Rule;
import com.garrotra.nonview.router.module.ServiceRule;
import com.garrotra.nonview.router.route.RouteCallback;

import routing.engine.core.base.interceptor.Interceptor;
import routing.engine.core.base.launcher.ActivityLauncher;
import routing.engine.core.base.launcher.ExecutorLauncher;
import routing.engine.core.base.launcher.Launcher;

/**
 * Opens what a route URI such as {@code changan://login} is registered for in
 * {@link RouterConfiguration}: a screen, an action or a service. Interceptors (the global one,
 * then the rule's) may stop it; the configured callback hears how it ended.
 */
public final class DeepLinkRouter {

    private final Uri uri;
    /**
     * One extras object is shared by the interceptors and the launcher, so any change an
     * interceptor makes to it reaches the target.
     */
    private final RouteBundleExtras extras = new RouteBundleExtras();

    private DeepLinkRouter(Uri uri) {
        this.uri = uri;
    }

    public static DeepLinkRouter build(String url) {
        return build(Uri.parse(url));
    }

    public static DeepLinkRouter build(Uri uri) {
        return new DeepLinkRouter(uri);
    }

    public DeepLinkRouter with(Bundle bundle) {
        extras.addExtras(bundle);
        return this;
    }

    /**
     * Opens the screen for a result: the calling activity's onActivityResult hears requestCode.
     */
    public DeepLinkRouter requestCode(int requestCode) {
        // Kept as an ordinary extra; ActivityLauncher reads it and strips it from the intent it
        // starts.
        extras.getExtras().putInt(ActivityLauncher.REQUEST_CODE_KEY, requestCode);
        return this;
    }

    public void open(Context context) {
        RouterConfiguration configuration = RouterConfiguration.get();
        // Read once, before the try, so every branch below reports to the same callback, or to
        // none when it is null.
        RouteCallback callback = configuration.getCallback();
        try {
            Rule rule = configuration.find(uri);
            if (rule == null) {
                // Thrown rather than returned so a missing rule reaches the NotFoundException
                // branch and the callback's notFound.
                throw new NotFoundException(uri);
            }
            // Global interceptor first; an interception returns without reporting success or
            // failure to the callback.
            if (intercepted(configuration.getInterceptor(), context)) {
                return;
            }
            for (Class<? extends Interceptor> type : (Class<? extends Interceptor>[]) rule.getInterceptors()) {
                // Interceptor classes are instantiated with newInstance on every open, so each
                // needs a no-argument constructor; a failure there lands in the Throwable branch.
                if (intercepted(type.newInstance(), context)) {
                    return;
                }
            }
            if (rule instanceof ServiceRule) {
                context.startService(new Intent(context, ((ServiceRule) rule).getService()).putExtras(extras.getExtras()));
            } else {
                launcherOf(rule).open(context, uri, extras.getExtras(), rule);
            }
            // Reported once the launch call returns; with ExecutorLauncher the action itself may
            // still be waiting on its executor.
            if (callback != null) {
                callback.onOpenSuccess(uri, rule);
            }
        } catch (NotFoundException e) {
            if (callback != null) {
                callback.notFound(uri, e);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onOpenFailed(uri, e);
            }
        }
    }

    private boolean intercepted(Interceptor interceptor, Context context) {
        if (interceptor != null && interceptor.intercept(uri, extras, context)) {
            interceptor.onIntercepted(uri, extras, context);
            return true;
        }
        return false;
    }

    private static Launcher launcherOf(Rule rule) throws Exception {
        // The rule's own target class wins over the defaults; it must be a Launcher subclass with
        // a no-argument constructor.
        if (rule.getTarget() != null) {
            return (Launcher) rule.getTarget().newInstance();
        }
        return rule instanceof ExecutorRule ? new ExecutorLauncher() : new ActivityLauncher();
    }
}
