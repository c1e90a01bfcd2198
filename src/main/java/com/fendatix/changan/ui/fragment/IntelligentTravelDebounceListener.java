/*
 * ButterKnife click listener for IntelligentTravelFragment views: clicks that get past the
 * DebouncingOnClickListener base reach doClick, which hands the clicked view to the fragment's
 * onViewClicked to branch on.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntelligentTravelDebounceListener extends DebouncingOnClickListener {
    final IntelligentTravelFragment$$ViewBinder binder;
        final  IntelligentTravelFragment fragment;
        IntelligentTravelDebounceListener(IntelligentTravelFragment$$ViewBinder binder, IntelligentTravelFragment fragment) {
            this.binder = binder;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }
