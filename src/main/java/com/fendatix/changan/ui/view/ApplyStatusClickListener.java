/*
 * Forwards a click to the owning ApplyStatuesView's reApplyListener with the position fixed at
 * construction, so each instance serves one item.
 */
package com.fendatix.changan.ui.view;

import android.view.View;

class ApplyStatusClickListener implements View.OnClickListener
{
    final ApplyStatuesView statusView;
    final int position;

    ApplyStatusClickListener(ApplyStatuesView view, int position)
    {
        this.statusView = view;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        statusView.reApplyListener.onReApply(position);
    }
}
