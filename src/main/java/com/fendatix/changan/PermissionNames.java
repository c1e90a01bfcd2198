/*
 * Holds the package-scoped JPush message permission name as a string constant.
 */
package com.fendatix.changan;

public final class PermissionNames {

    public static final class JPushPermission {
        public static final String jpushMessage = "com.fendatix.changan.permission.JPUSH_MESSAGE";
    }
}
