/*
 * Adds a single callback that takes no arguments to RxBaseView.
 */
package com.fendatix.changan.review;

import com.fendatix.common.base.RxBaseView;

public interface TickReviewView extends RxBaseView
{
    void showTickReviewEmpty();
}
