/*
 * Opens the red packet selection screen from the pay activity, offering the prepay bean's usable
 * coins and the activity's currently selected redPacketIds.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import com.fendatix.changan.bean.IntelligentPrePayBean;
import com.fendatix.changan.ui.activity.instant.SelectRedPacketsForPayActivity;

import java.util.ArrayList;

class RedPacketSelectClickListener implements View.OnClickListener {
    final IntelligentTravelPayActivity activity;
    final IntelligentPrePayBean bean;

    RedPacketSelectClickListener(IntelligentTravelPayActivity activity, IntelligentPrePayBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // getUsableCoins is cast to ArrayList, so it must return one or the click throws
        // ClassCastException; the choice comes back to onActivityResult under request code 101.
        this.activity.startActivityForResult(SelectRedPacketsForPayActivity.newIntent((ArrayList)this.bean.getUsableCoins(), this.activity.redPacketIds), 101);
    }
}
