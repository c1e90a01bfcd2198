package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the JPush SDK's JPushInterface. There is no push service here: the alias and tags
 * are kept on the device, and the broadcast actions and extras keep JPush's names so the app's
 * receiver reads pushes a test sends it.
 */
public final class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    private JPushInterface() {
    }

    /**
     * Sets the alias ("" clears it, null leaves it) and tags (null leaves them) this device is
     * pushed to; the callback gets the outcome on the main thread.
     */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        String resultAlias;
        Set<String> resultTags;
        synchronized (JPushInterface.class) {
            if (newAlias != null) {
                alias = newAlias;
            }
            if (newTags != null) {
                tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
            }
            resultAlias = alias;
            resultTags = tags;
        }
        if (callback != null) {
            // Always reports errorCode 0 with the values kept in memory, while the JPush SDK sends
            // them to its server and can report a nonzero error code.
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, resultAlias, resultTags));
        }
    }
}
