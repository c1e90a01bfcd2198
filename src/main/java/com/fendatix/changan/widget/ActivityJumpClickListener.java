/*
 * Opens an activity whose class is named at construction, loading the class by reflection when
 * clicked. If the JSON params hold a non-empty modelId, it is passed on as the long extra
 * testDriveCarModelId.
 */
package com.fendatix.changan.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

class ActivityJumpClickListener implements View.OnClickListener {
    final SlideShowView slideShow;
    final String className;
    final JSONObject params;

    ActivityJumpClickListener(SlideShowView slideShowView, String className, JSONObject params) {
        slideShow = slideShowView;
        this.className = className;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        try {
            Class<?> clazz = Class.forName(className);
            Intent intent = new Intent(slideShow.mContext, clazz);
            // optString gives an empty string for a missing key, so the extra is skipped then. A
            // present value must parse as a decimal long.
            if (!TextUtils.isEmpty(params.optString("modelId"))) {
                intent.putExtra("testDriveCarModelId", Long.parseLong(params.optString("modelId")));
            }
            slideShow.mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
