/*
 * Adapts the custom title bar's left-button click to
 * IntelligentFaceIdentifyActivity.onBackPressed, so tapping the title's back control behaves
 * exactly like the system back key.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class FaceIdentifyTitleBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final IntelligentFaceIdentifyActivity activity;
    
    FaceIdentifyTitleBackListener(IntelligentFaceIdentifyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
