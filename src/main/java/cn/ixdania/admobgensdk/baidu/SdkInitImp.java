/*
 * Describes the Baidu channel to the SDK with a fixed platform name and version string, and on
 * init registers the configured app id with AdView using the SDK context. beforInit does nothing.
 */
package cn.ixdania.admobgensdk.baidu;

import cn.ixdania.admobgensdk.common.ADMobGenSDK;
import cn.ixdania.admobgensdk.common.ISdkInit;
import cn.ixdania.admobgensdk.entity.IADMobGenConfiguration;

import com.baidu.mobads.AdView;

/**
 * 百度SDK初始化实现方法
 */
public class SdkInitImp implements ISdkInit {
    /**
     * 广告渠道名
     * @return 广告渠道名
     */
    @Override
    public String getPlatform() {
        return "baidu";
    }

    /**
     * 广告sdk版本号
     * @return 广告sdk版本号
     */
    @Override
    public String getSdkVersion() {
        return "1.2.4.2";
    }

    /**
     * SDK初始化前需要做的事情
     */
    @Override
    public void beforInit() {

    }

    /**
     * SDK初始化
     */
    @Override
    public void init(IADMobGenConfiguration configuration) {
        // A null configuration makes init a silent no-op, so no app id is registered.
        if(configuration == null){
            return;
        }
        AdView.setAppSid(ADMobGenSDK.instance().getAdMobSdkContext(), configuration.getAppId());
    }
}
