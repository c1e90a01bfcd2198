/*
 * Makes the home screen's top card visible once its show animation has finished.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener. 动画结束后显示顶部卡片
 */
class HomeCardShowAnimationListener implements Animation.AnimationListener {

    final HomeActivity homeActivity;

    HomeCardShowAnimationListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility changes only when the animation ends; the start and repeat events do nothing.
        homeActivity.cardTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
