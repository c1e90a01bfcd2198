/*
 * Forwards each click that passes ButterKnife's debouncing, which ignores quick repeated taps, to
 * UserInfoActivity.onClick with the tapped view.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener5 extends DebouncingOnClickListener {
    final UserInfoActivity$$ViewBinder binder;
    final UserInfoActivity activity;

    UserInfoClickListener5(UserInfoActivity$$ViewBinder target, UserInfoActivity finder) {
        binder = target;
        activity = finder;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
