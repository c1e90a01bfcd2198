/*
 * Has one implementation per ad platform, named by getPlatform and started with that platform's
 * configuration.
 */
package cn.ixdania.admobgensdk.common;

import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;

/**
 * Starts one ad platform's SDK for the app.
 */
public interface ISdkInit {

    String getPlatform();

    String getSdkVersion();

    /** Runs before {@link #init}. */
    void beforInit();

    void init(IADMobGenConfiguration configuration);
}
