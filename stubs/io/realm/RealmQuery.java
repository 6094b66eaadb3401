package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm's io.realm.RealmQuery (Realm is native Android only, can't load on the JVM):
 * starts from the stored objects of one class and drops, condition by condition, those that don't
 * match.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<E> objects;

    RealmQuery(Class<E> clazz, Collection<E> objects) {
        this.clazz = clazz;
        this.objects = new ArrayList<>(objects);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keepEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return keepEqual(fieldName, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, objects);
    }

    /**
     * Returns the first match in store order, or null if none matches.
     */
    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }

    public long count() {
        return objects.size();
    }

    private RealmQuery<E> keepEqual(String fieldName, Object value) {
        Field field = Realm.field(clazz, fieldName);
        objects.removeIf(object -> !Objects.equals(Realm.get(field, object), value));
        return this;
    }
}
