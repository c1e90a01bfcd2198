package cn.ixdania.admobgensdk.entity;

/**
 * One configured ad of a platform.
 */
public interface IAdvertisingInfo {

    /** 1 when the ad rewards the user for watching it. */
    int getReward();
}
