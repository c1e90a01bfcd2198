package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK's TagAliasCallback: the outcome of setting an alias and tags
 * (errorCode 0 is success).
 */
public interface TagAliasCallback {
    void gotResult(int errorCode, String alias, Set<String> tags);
}
