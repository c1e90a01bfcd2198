/*
 * Declares only the context-injection method, whereas Realm's interface also declares
 * realm$getProxyState.
 */
package io.realm.internal;

/**
 * Stand-in for Realm's RealmObjectProxy, the type of the proxies Realm generates for managed
 * objects. This stand-in keeps plain objects and generates no proxies.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
