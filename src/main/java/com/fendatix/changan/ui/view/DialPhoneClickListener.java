/*
 * Click listener that hands the dial action and the app_mobile string, read from the
 * UnauthorizedView's resources, to PublicIntentUtils.startActionIntent using the context captured
 * at construction.
 */
package com.fendatix.changan.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendatix.changan.R;
import com.fendatix.common.utils.android.PublicIntentUtils;

class DialPhoneClickListener implements View.OnClickListener {
    final UnauthorizedView view;
    final Context context;

    DialPhoneClickListener(UnauthorizedView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void onClick(View view) {
        PublicIntentUtils.startActionIntent(this.context, Intent.ACTION_DIAL, this.view.getResources().getString(R.string.app_mobile));
    }
}
