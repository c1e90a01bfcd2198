/*
 * Keeps the countdown length until the animation finishes, then passes it to the fragment's
 * startRewardCountdown; the other animator events keep the adapter's empty handlers, and a cancel
 * still reaches onAnimationEnd.
 */
package com.fendatix.changan.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the reward banner's countdown once its slide-in animation has ended.
 */
class RewardShowAnimatorListener extends AnimatorListenerAdapter {
    private final CarInfoFragmentNew fragment;
    private final int time;

    RewardShowAnimatorListener(CarInfoFragmentNew fragment, int time) {
        this.fragment = fragment;
        this.time = time;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.startRewardCountdown(time);
    }
}
