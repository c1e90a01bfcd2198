package io.realm;

/**
 * Stand-in for the accessor interface Realm's annotation processor generates for the app's
 * address history model: one getter and setter per stored field.
 */
public interface AddressHistoryBeanRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String id);

    long realmGet$member();

    void realmSet$member(long member);

    String realmGet$address();

    void realmSet$address(String address);

    String realmGet$description();

    void realmSet$description(String description);

    String realmGet$lat();

    void realmSet$lat(String lat);

    String realmGet$lon();

    void realmSet$lon(String lon);

    int realmGet$status();

    void realmSet$status(int status);

    long realmGet$modtime();

    void realmSet$modtime(long modtime);

    long realmGet$addtime();

    void realmSet$addtime(long addtime);
}
