/*
 * Calls onCrossedUp or onCrossedDown when successive update values cross a fixed threshold. With
 * threshold 5 and the initial last value 0, updates 6, 7 and 4 fire up, nothing, then down; a
 * value equal to the threshold fires nothing.
 */
package com.fendatix.changan.utils;

public abstract class ThresholdTrigger {

    private float threshold;

    private float lastValue;

    public ThresholdTrigger(float threshold) {
        this.threshold = threshold;
    }

    public void update(float newValue) {
        if (newValue > threshold && lastValue <= threshold) {
            lastValue = newValue;
            onCrossedUp(newValue);
        } else if (newValue < threshold && lastValue >= threshold) {
            lastValue = newValue;
            onCrossedDown(newValue);
        }
    }

    protected abstract void onCrossedUp(float sample);

    protected abstract void onCrossedDown(float sample);

}
