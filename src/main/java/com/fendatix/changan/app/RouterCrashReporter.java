/*
 * Connects the router to crash reporting. register adds a RouteTable to the global
 * RouterConfiguration and installs this object as both the route callback and the interceptor.
 * Failed opens and unmatched URIs are sent to Bugly as caught exceptions. Successful opens are
 * ignored.
 */
package com.fendatix.changan.app;

import android.content.Context;
import android.net.Uri;

import com.fendatix.changan.route.RouteTable;
import com.garrotra.nonview.router.extras.RouteBundleExtras;
import com.garrotra.nonview.router.RouterConfiguration;
import com.garrotra.nonview.router.exception.NotFoundException;
import com.garrotra.nonview.router.module.Rule;
import com.garrotra.nonview.router.route.RouteCallback;
import com.tencent.bugly.crashreport.CrashReport;

import routing.engine.core.base.interceptor.Interceptor;

public class RouterCrashReporter implements RouteCallback, Interceptor {
    /**
     * create() only builds the object; nothing is wired up until register() is called.
     */
    public static RouterCrashReporter create() {
        return new RouterCrashReporter();
    }

    public void register() {
        RouterConfiguration.get().addRouteCreator(new RouteTable());
        RouterConfiguration.get().setCallback(this);
        RouterConfiguration.get().setInterceptor(this);
    }

    @Override
    public void onOpenFailed(Uri u, Throwable t) {
        CrashReport.postCatchedException(t);
    }

    @Override
    public void onOpenSuccess(Uri u, Rule r) {

    }

    @Override
    public void notFound(Uri u, NotFoundException e) {
        CrashReport.postCatchedException(e);
    }

    @Override
    public boolean intercept(Uri u, RouteBundleExtras e, Context ctx) {
        return false;
    }

    @Override
    public void onIntercepted(Uri u, RouteBundleExtras e, Context ctx) {

    }
}
