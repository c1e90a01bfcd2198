/*
 * Provides one static method that returns at once and does nothing, for callers that need a no-op
 * to call.
 */
package com.fendatix.changan.log;

public class NoOpHelper {
    public static void doNothing() {
    }
}
