/*
 * Route rule for launching an activity, keyed by a given path or by the activity class's canonical
 * name.
 */
package com.garrotra.nonview.router.module;

import android.app.Activity;

import routing.engine.core.base.launcher.ActivityLauncher;

public class ActivityRule extends Rule<ActivityRule, ActivityLauncher> {

    public ActivityRule(String path) {
        super(path);
    }

    public <T extends Activity> ActivityRule(Class<T> type) {
        super(type.getCanonicalName());
    }
}
