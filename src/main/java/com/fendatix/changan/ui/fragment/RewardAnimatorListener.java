/*
 * Carries the fragment and the countdown length from the animation's setup to its end, where it
 * calls startRewardCountdown; a cancelled animation ends there too, since Animator.cancel also
 * reports onAnimationEnd.
 */
package com.fendatix.changan.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the reward banner's countdown once its slide-in animation on CarInfoFragment123 has
 * ended.
 */
class RewardAnimatorListener extends AnimatorListenerAdapter {
    private final CarInfoFragment123 fragment;
    private final int time;

    RewardAnimatorListener(CarInfoFragment123 fragment, int time) {
        this.fragment = fragment;
        this.time = time;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.startRewardCountdown(time);
    }
}
