/*
 * Thin wrapper over EventBus.getDefault() whose register and unregister can be called more than
 * once without error, which lets RxBaseFragment unregister every fragment in onDestroy.
 */
package com.fendatix.common.support;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app's event bus: the default EventBus.
 */
public class EventBusHelper {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Registers once; a second call for the same subscriber does nothing, and a subscriber without
     * any @Subscribe method is left out.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException noSubscriberMethods) {
                // nothing to deliver to this subscriber
            }
        }
    }

    public static void unregister(Object subscriber) {
        // The check makes a second call, or a call for a subscriber that was never registered, do
        // nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
