/*
 * Relays touch start and stop from an inner SeekBar to the owning IndicatorSeekBar's optional
 * seekBarListener, checking for null each time; progress changes go nowhere.
 */
package com.fendatix.changan.ui.view;

import android.widget.SeekBar;

class IndicatorSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    final IndicatorSeekBar seekBar;

    IndicatorSeekBarListener(IndicatorSeekBar bar)
    {
        seekBar = bar;
    }

    /**
     * Empty on purpose of the shown code: the outer listener only hears touch start and stop.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // The parameter shadows the field, so this.seekBar means the owner and the bare name means
        // the touched inner bar, which is what gets passed on.
        if (this.seekBar.seekBarListener != null)
        {
            this.seekBar.seekBarListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        if (this.seekBar.seekBarListener != null)
        {
            this.seekBar.seekBarListener.onStopTrackingTouch(seekBar);
        }
    }
}
