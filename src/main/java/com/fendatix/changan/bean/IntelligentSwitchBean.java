/*
 * Wraps one int switch value and treats two instances as equal exactly when that value matches.
 */
package com.fendatix.changan.bean;

public class IntelligentSwitchBean {

    // 是否显示自动驾驶:0不显示,1显示
    public int isSelfDrivingShow;

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof IntelligentSwitchBean) {
            return this.isSelfDrivingShow == ((IntelligentSwitchBean) obj).isSelfDrivingShow;
        }
        return false;
    }
}
