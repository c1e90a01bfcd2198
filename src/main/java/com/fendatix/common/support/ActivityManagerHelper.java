/*
 * Process-wide list of open activities, kept in the order they were added. Callers add and remove
 * activities themselves, and finishApplication closes everything still on the list.
 */
package com.fendatix.common.support;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, so the whole app can be closed at once.
 */
public class ActivityManagerHelper {

    private static final ActivityManagerHelper INSTANCE = new ActivityManagerHelper();

    /**
     * Not synchronized, so all calls must come from one thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerHelper getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every living activity, newest first.
     */
    public void finishApplication() {
        // Walks the list by index from the end; the list is cleared afterwards, so later remove
        // calls from the finishing activities find nothing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
        activities.clear();
    }
}
