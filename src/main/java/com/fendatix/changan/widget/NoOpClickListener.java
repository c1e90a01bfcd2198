/*
 * Consumes clicks without acting; the held SlideShowView reference is not read here.
 */
package com.fendatix.changan.widget;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final SlideShowView slideShow;

    NoOpClickListener(SlideShowView slideShowView) {
        slideShow = slideShowView;
    }

    @Override
    public void onClick(View v) {

    }
}
