/*
 * Forwards a tap on one promotion row to PromotionAdapter's current listener, using the position
 * captured at bind time. If no listener is set, the tap is ignored.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

class PromotionClickListener implements View.OnClickListener {

    final int position;
    final PromotionAdapter adapter;

    PromotionClickListener(PromotionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PromotionAdapter.OnPromotionClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onPromotionSelected(position);
        }
    }
}
