package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.Realm (native Android only, can't load on the JVM): a small store
 * kept in memory, one map per model class keyed by its @PrimaryKey field, shared by every instance
 * (as Realm shares one database per thread). Fields are read by reflection over the model's declared
 * non-static fields (String, long, int, boolean).
 * <p>
 * As in Realm, queries return the stored ("managed") objects themselves, so setters called on them
 * inside a transaction change what the commit saves; copyToRealmOrUpdate copies an unmanaged
 * object's fields into the stored one with its key. commitTransaction writes the whole store to
 * {@value #FILE_NAME} in the app's files directory, one line per object, and init(Context) empties
 * the store and reads that file back, so data survives a restart.
 */
public final class Realm {

    private static final String FILE_NAME = "default.realm.txt";
    private static final Realm INSTANCE = new Realm();
    private static final Map<Class<?>, Map<Object, RealmObject>> sStore = new LinkedHashMap<>();
    private static File sFile;
    private static boolean sInTransaction;

    private Realm() {
    }

    public static void init(Context context) {
        sFile = new File(context.getFilesDir(), FILE_NAME);
        sStore.clear();
        sInTransaction = false;
        if (!sFile.exists())
            return;
        try {
            for (String line : Files.readAllLines(sFile.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t");
                Class<?> clazz = Class.forName(parts[0]);
                RealmObject object = (RealmObject) clazz.getDeclaredConstructor().newInstance();
                for (int i = 1; i < parts.length; i++) {
                    int equals = parts[i].indexOf('=');
                    Field field = field(clazz, parts[i].substring(0, equals));
                    field.set(object, parse(field.getType(), unescape(parts[i].substring(equals + 1))));
                }
                objects(clazz).put(primaryKey(object), object);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unreadable " + sFile, e);
        }
    }

    public static Realm getDefaultInstance() {
        if (sFile == null)
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return INSTANCE;
    }

    /**
     * Nothing to release: the store stays in memory for the whole process, and every commit is
     * already in the file.
     */
    public void close() {
    }

    public void beginTransaction() {
        if (sInTransaction)
            throw new IllegalStateException("The Realm is already in a write transaction.");
        sInTransaction = true;
    }

    public void commitTransaction() {
        requireTransaction();
        sInTransaction = false;
        save();
    }

    /**
     * Returns the stored object with the given object's primary key, after copying the given
     * object's fields into it (a new stored object if there was none).
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        requireTransaction();
        Map<Object, RealmObject> objects = objects(object.getClass());
        Object key = primaryKey(object);
        RealmObject stored = objects.get(key);
        if (stored == object)
            return object;
        try {
            if (stored == null)
                stored = object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fields(object.getClass()))
                field.set(stored, field.get(object));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        objects.put(key, stored);
        return (E) stored;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, (Collection<E>) (Collection<?>) objects(clazz).values());
    }

    static void delete(RealmObject object) {
        Map<Object, RealmObject> objects = objects(object.getClass());
        Object key = primaryKey(object);
        if (objects.get(key) != object)
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        requireTransaction();
        objects.remove(key);
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz))
            if (field.getName().equals(name))
                return field;
        throw new IllegalArgumentException("Field '" + name + "' not found in " + clazz.getName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields())
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        return fields;
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : fields(object.getClass()))
            if (field.isAnnotationPresent(PrimaryKey.class))
                return get(field, object);
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }

    private static Map<Object, RealmObject> objects(Class<?> clazz) {
        return sStore.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    private static void requireTransaction() {
        if (!sInTransaction)
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    /**
     * Writes one line per object: the class name, then a tab-separated field=value per non-null
     * field, values escaped so they hold no tab or line break. Written aside and moved over the old
     * file, so a failed write leaves the last saved data.
     */
    private static void save() {
        List<String> lines = new ArrayList<>();
        for (Map<Object, RealmObject> objects : sStore.values())
            for (RealmObject object : objects.values()) {
                StringBuilder line = new StringBuilder(object.getClass().getName());
                for (Field field : fields(object.getClass())) {
                    Object value = get(field, object);
                    if (value != null)
                        line.append('\t').append(field.getName()).append('=').append(escape(value.toString()));
                }
                lines.add(line.toString());
            }
        try {
            File temp = new File(sFile.getPath() + ".tmp");
            Files.write(temp.toPath(), lines, StandardCharsets.UTF_8);
            Files.move(temp.toPath(), sFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object parse(Class<?> type, String text) {
        if (type == long.class)
            return Long.parseLong(text);
        if (type == int.class)
            return Integer.parseInt(text);
        if (type == boolean.class)
            return Boolean.parseBoolean(text);
        if (type == String.class)
            return text;
        throw new IllegalArgumentException("Unsupported field type " + type.getName());
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String unescape(String text) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                c = text.charAt(++i);
                c = c == 't' ? '\t' : c == 'n' ? '\n' : c == 'r' ? '\r' : c;
            }
            result.append(c);
        }
        return result.toString();
    }
}
