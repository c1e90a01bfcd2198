/*
 * Adds nothing to WheelEntry. create returns a new blank instance on each call.
 */
package com.fendatix.changan.widget;

/**
 * Blank wheel entry that BaseWheelView pads the list with, before the first and after the last
 * item, so those can reach the centre row.
 */
class EmptyWheelEntry extends WheelEntry {

    static WheelEntry create() {
        return new EmptyWheelEntry();
    }
}
