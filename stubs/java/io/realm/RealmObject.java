package io.realm;

/**
 * Stand-in for Realm's RealmObject: the base of the models a {@link Realm} stores.
 */
public abstract class RealmObject {
}
