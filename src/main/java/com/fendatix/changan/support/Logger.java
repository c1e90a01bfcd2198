/*
 * Static logging facade: the one-argument methods pass a null tag to the two-argument ones, whose
 * bodies are empty, so every call discards its message.
 */
package com.fendatix.changan.support;

/**
 * Logging facade; all output is disabled.
 */
public class Logger {
    private static final String TAG = "r";

    public static void info(String msg) {
        info(null, msg);
    }

    public static void debug(String msg) {
        debug(null, msg);
    }

    public static void warn(String msg) {
        warn(null, msg);
    }

    public static void info(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void warn(String tag, String msg) {
    }
}
