package io.realm;

/**
 * Stand-in for Realm's io.realm.Sort (Realm is native Android only, can't load on the JVM): the
 * order RealmResults.sort puts a field's values in.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
