package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmObject (Realm is native Android only, can't load on the JVM):
 * the base of the stored models. See Realm for how objects are kept.
 */
public abstract class RealmObject {

    /**
     * Removes this object from the store. As in Realm, it must be an object the store returned
     * (not an unmanaged copy), and it must be called inside a transaction, whose commit saves the
     * removal.
     */
    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
