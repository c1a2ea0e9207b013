// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): save() plus the
// mapping used by org.litepal.LitePal. Table = simple class name lower-cased; columns = the
// non-static, non-transient fields of type String, int, long, float, double or boolean (stored
// as 0/1), or their wrappers;
// "id" is the INTEGER PRIMARY KEY AUTOINCREMENT (a model's own long/int "id" field, if it has one).
// Tables are created on first use.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.litepal.LitePal;

public class LitePalSupport {
    private static final Set<String> CREATED = new HashSet<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /** Row id when the model has no "id" field of its own. */
    private transient long baseObjId;

    /** Inserts this object, or updates its row when it already has an id; false on failure. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                if (!f.getName().equals("id")) put(values, f.getName(), f.get(this));
            }
            long id = getRowId();
            if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) return true;
            if (id > 0) values.put("id", id);
            long newId = db.insert(table, null, values);
            if (newId == -1) return false;
            setRowId(newId);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    private long getRowId() throws IllegalAccessException {
        Field f = idField(getClass());
        return f == null ? baseObjId : ((Number) f.get(this)).longValue();
    }

    private void setRowId(long id) throws IllegalAccessException {
        Field f = idField(getClass());
        if (f == null) baseObjId = id;
        else if (f.getType() == int.class || f.getType() == Integer.class) f.set(this, (int) id);
        else f.set(this, id);
    }

    private static Field idField(Class<?> c) {
        for (Field f : fields(c)) if (f.getName().equals("id")) return f;
        return null;
    }

    /** Forgets which tables exist (LitePal.initialize opened another database). */
    public static void resetTables() {
        synchronized (LitePal.class) {
            CREATED.clear();
        }
    }

    /** The table of a model class, created if it does not exist yet. */
    public static String table(Class<?> c) {
        String name = c.getSimpleName().toLowerCase();
        synchronized (LitePal.class) {
            if (CREATED.contains(name)) return name;
            // A table that already exists is left as it is, so a field added to a model later gets
            // no column in this stub; LitePal itself changes its tables when the version in
            // litepal.xml is raised.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(c)) {
                if (f.getName().equals("id")) continue;
                Class<?> t = f.getType();
                String type = t == String.class ? "TEXT"
                        : t == float.class || t == double.class || t == Float.class || t == Double.class ? "REAL"
                        : "INTEGER";
                sql.append(", ").append(f.getName()).append(' ').append(type);
            }
            LitePal.getDatabase().execSQL(sql.append(')').toString());
            CREATED.add(name);
        }
        return name;
    }

    /** Copies values, turning booleans into 0/1 as they are stored. */
    public static ContentValues sqlValues(ContentValues in) {
        ContentValues out = new ContentValues();
        for (String key : in.keySet()) put(out, key, in.get(key));
        return out;
    }

    private static void put(ContentValues v, String key, Object value) {
        if (value == null) v.putNull(key);
        else if (value instanceof Boolean) v.put(key, ((Boolean) value) ? 1 : 0);
        else if (value instanceof Float || value instanceof Double) v.put(key, ((Number) value).doubleValue());
        else if (value instanceof Number) v.put(key, ((Number) value).longValue());
        else v.put(key, value.toString());
    }

    /** Builds a model object from the cursor's current row. */
    public static <T> T read(Class<T> c, Cursor cursor) {
        try {
            Constructor<T> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            T obj = ctor.newInstance();
            Map<String, Field> byName = new HashMap<>();
            for (Field f : fields(c)) byName.put(f.getName().toLowerCase(), f);
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field f = byName.get(cursor.getColumnName(i).toLowerCase());
                if (f == null) {
                    if (obj instanceof LitePalSupport && cursor.getColumnName(i).equals("id")) {
                        ((LitePalSupport) obj).baseObjId = cursor.getLong(i);
                    }
                    continue;
                }
                if (cursor.isNull(i)) {
                    if (!f.getType().isPrimitive()) f.set(obj, null);
                    continue;
                }
                Class<?> t = f.getType();
                if (t == String.class) f.set(obj, cursor.getString(i));
                else if (t == boolean.class || t == Boolean.class) f.set(obj, cursor.getLong(i) != 0);
                else if (t == int.class || t == Integer.class) f.set(obj, cursor.getInt(i));
                else if (t == long.class || t == Long.class) f.set(obj, cursor.getLong(i));
                else if (t == float.class || t == Float.class) f.set(obj, cursor.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(obj, cursor.getDouble(i));
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot read " + c.getName(), e);
        }
    }

    private static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = FIELDS.get(c);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only String, boolean, int, long, float, double and their wrappers become columns
                // here. Fields of other types, such as java.util.Date, which LitePal does store,
                // are skipped and are never saved or read.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !simple(f.getType())) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(c, list);
        return list;
    }

    private static boolean simple(Class<?> t) {
        return t == String.class || t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class || t == float.class || t == Float.class
                || t == double.class || t == Double.class;
    }
}
