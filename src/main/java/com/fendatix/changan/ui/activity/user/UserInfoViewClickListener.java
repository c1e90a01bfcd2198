package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the user-info activity's onViewClicked. This is separate from the
 * route to onClick, and the view is passed on unchanged.
 */
class UserInfoViewClickListener extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;
    final UserInfoActivity activity;

    UserInfoViewClickListener(UserInfoActivity$$ViewBinder userInfoActivity$$ViewBinder, UserInfoActivity userInfoActivity) {
        super();
        this.binder = userInfoActivity$$ViewBinder;
        this.activity = userInfoActivity;
    }

    /**
     * Only clicks that the debouncing base class lets through reach onViewClicked.
     */
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
