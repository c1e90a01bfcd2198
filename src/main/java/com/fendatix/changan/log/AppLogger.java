/*
 * A static logging facade tagged "acme_log". Every log method has an empty body, so calls are
 * accepted and their messages and throwables are dropped. withCallerInfo can prefix a message with
 * the name of the code that called a logger method.
 */
package com.fendatix.changan.log;

public class AppLogger {
    protected static final String TAG = "acme_log";

    /**
     * A private constructor means the class is only used through its static methods.
     */
    private AppLogger() { }

    protected static String withCallerInfo(String message) {
        // Stack index 0 is withCallerInfo itself, 1 is its direct caller and 2 is that caller's
        // caller. For example, if Foo.bar calls a logger method that calls this, the result is
        // "Foo.bar(): msg".
        StackTraceElement calledBy = new Throwable().fillInStackTrace().getStackTrace()[2];

        String className = calledBy.getClassName();
        String methodName = calledBy.getMethodName();

        return className + "." + methodName + "(): " + message;
    }

    public static void logError(final String body, Throwable cause) {
    }

    public static void logError(Throwable cause) {
    }

    public static void logWarning(final String body) {
    }

    public static void logWarning(final String body, Throwable cause) {
    }

    public static void logInfo(final String body) {
    }

    public static void logInfo(final String body, Throwable cause) {
    }

    public static void logDebug(final String body) {
    }

    public static void logDebug(final String body, Throwable cause) {
    }

    public static void logVerbose(final String body) {
    }

    public static void logVerbose(final String body, Throwable cause) {
    }

    public static void logTrace(final String body) {
    }
}
