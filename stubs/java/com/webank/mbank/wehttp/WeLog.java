package com.webank.mbank.wehttp;

/**
 * Stand-in for the face vendor's HTTP client log settings: how much of each exchange
 * {@link WeHttp} writes to a {@link Logger}.
 */
public final class WeLog {
    private WeLog() {
    }

    /** How much is written: nothing, the request and status lines, or those and the bodies. */
    public enum Level {
        NONE, BASIC, BODY
    }

    /** Takes one line of the log. */
    public interface Logger {
        void log(String message);
    }
}
