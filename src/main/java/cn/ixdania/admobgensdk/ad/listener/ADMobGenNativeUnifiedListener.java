/*
 * These are the callbacks for a native template slot; all loaded ads arrive in one list, then
 * exposure and clicks name the single ad involved.
 */
package cn.ixdania.admobgensdk.ad.listener;

import cn.ixdania.admobgensdk.entity.IADMobGenInformation;

import java.util.List;

/**
 * The app's listener of a native template slot: told the ads that arrived, each one seen and
 * clicked, or that none could be had.
 */
public interface ADMobGenNativeUnifiedListener {

    void onADReceiv(List<IADMobGenInformation> ads);

    void onADExposure(IADMobGenInformation ad);

    void onADClick(IADMobGenInformation ad);

    void onADFailed(String error);
}
