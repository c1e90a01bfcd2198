/*
 * Listener that locks HomeActivity's start drawer again each time it closes.
 */
package com.fendatix.changan.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

/**
 * The user drawer of HomeActivity opens only from the avatar (openDrawer unlocks it); once closed
 * it is locked again, so a swipe cannot open it.
 */
class HomeDrawerListener extends DrawerLayout.SimpleDrawerListener {

    final HomeActivity activity;

    HomeDrawerListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut against swipes until code unlocks it; only
        // the START drawer is affected.
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START);
    }
}
