/*
 * Forwards clicks to UserHomeMoreActivity.onClick. ButterKnife's DebouncingOnClickListener drops
 * further clicks until its posted re-enable runs, so a rapid double tap reaches onClick once.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeMoreClickListener extends DebouncingOnClickListener {
    
    final UserHomeMoreActivity$$ViewBinder binder;
    final UserHomeMoreActivity activity;
    
    UserHomeMoreClickListener(UserHomeMoreActivity$$ViewBinder binder,UserHomeMoreActivity target){
        super();
        this.binder = binder;
        activity = target;
    
    }
    
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
