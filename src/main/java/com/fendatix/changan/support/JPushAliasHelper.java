/*
 * Sends a value to the push service. A non-empty value goes as the only tag, with a null alias,
 * and uses SetAliasCallback. An empty or null value goes as an empty alias with no tags and uses
 * ClearAliasCallback. Both callbacks come back here on a 6002 result.
 */
package com.fendatix.changan.support;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.fendatix.changan.app.GlobalContext;

import java.util.HashSet;
import java.util.Set;

/**
 * 极光推送别名设置工具类
 */
public class JPushAliasHelper {
    public static void setAlias(String alias) {
        Set<String> tempSet = new HashSet<>();
        if (TextUtils.isEmpty(alias)) {
            JPushInterface.setAliasAndTags(GlobalContext.getInstance(), "", tempSet, new ClearAliasCallback(alias));
        } else {
            tempSet.add(alias);
            JPushInterface.setAliasAndTags(GlobalContext.getInstance(), null, tempSet, new SetAliasCallback(alias));
        }
    }
}
