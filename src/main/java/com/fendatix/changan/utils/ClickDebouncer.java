/*
 * Rejects calls made within one second of the last accepted call; rejected calls leave the timer
 * unchanged, and the first call always passes.
 */
package com.fendatix.changan.utils;

public class ClickDebouncer {

    private long lastTriggerTime = 0;

    private long intervalMillis = 1000;

    public boolean isTooFrequent() {
        long now = System.currentTimeMillis();
        if (now - lastTriggerTime < intervalMillis) {
            return true;
        }
        lastTriggerTime = System.currentTimeMillis();
        return false;
    }

}
