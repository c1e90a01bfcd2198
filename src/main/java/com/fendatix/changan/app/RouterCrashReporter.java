package com.fendatix.changan.app;

import android.content.Context;
import android.net.Uri;

import com.fendatix.changan.route.RouteTable;
import com.garrotra.nonview.router.extras.RouteBundleExtras;
import com.garrotra.nonview.router.module.f_2;
import com.tencent.bugly.crashreport.CrashReport;

import f.h.a.a.c.b_2;
import f.h.a.a.e.a_2;
import f.h.a.a.e_2;
import f.h.a.a.i.l;

public class RouterCrashReporter implements l, a_2 {
    public static RouterCrashReporter create() {
        return new RouterCrashReporter();
    }

    public void register() {
        e_2.a().a(new RouteTable());
        e_2.a().a((l) this);
        e_2.a().a((a_2) this);
    }

    @Override
    public void a(Uri u, Throwable t) {
        CrashReport.postCatchedException(t);
    }

    @Override
    public void a(Uri u, f_2 r) {

    }

    @Override
    public void a(Uri u, b_2 e) {
        CrashReport.postCatchedException(e);
    }

    @Override
    public boolean a(Uri u, RouteBundleExtras e, Context ctx) {
        return false;
    }

    @Override
    public void b(Uri u, RouteBundleExtras e, Context ctx) {

    }
}
