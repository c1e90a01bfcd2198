/*
 * Hides the home screen's top card once its hide animation has finished.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener. 动画结束后隐藏顶部卡片
 */
class HomeCardHideAnimationListener implements Animation.AnimationListener {
    final HomeActivity homeActivity;

    HomeCardHideAnimationListener(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Setting GONE only at the end leaves the card visible while it animates out and removes
        // it from layout afterwards.
        homeActivity.cardTop.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
