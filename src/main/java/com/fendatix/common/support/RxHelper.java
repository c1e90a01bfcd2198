/*
 * Unsubscribe helpers that accept null.
 */
package com.fendatix.common.support;

import rx.Subscription;

/**
 * Ends subscriptions that may be null or already ended.
 */
public class RxHelper {

    public static void unsubscribe(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            // Skips null entries and ones already ended, so the arguments may include fields that
            // were never assigned.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    public static void unsubscribeIfNotNull(Subscription subscription) {
        // Same as calling unsubscribe with a single argument.
        unsubscribe(subscription);
    }
}
