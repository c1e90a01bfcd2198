/*
 * Opens PointServerFeeActivity for a fee shown in CarInfoFragmentNew, passing the fee name and
 * value that were fixed when this listener was created.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.ui.activity.instant.PointServerFeeActivity;

class PointServerFeeClickListener implements View.OnClickListener {
    private final CarInfoFragmentNew fragment;
    private final String feeName;
    private final String feeValue;

    PointServerFeeClickListener(CarInfoFragmentNew fragment,
                                String feeName,
                                String feeValue) {
        this.fragment = fragment;
        this.feeName = feeName;
        this.feeValue = feeValue;
    }

    @Override
    public void onClick(View view) {
        // The activity is read from the fragment at click time rather than at construction, so the
        // activity hosting the fragment at that moment is used.
        PointServerFeeActivity.start(fragment.getActivity(),
                feeName,
                feeValue);
    }
}
