// Stand-in for LitePal's entry point (org.litepal.LitePal), an ORM on Android's SQLite: only the
// members this app calls. Tables come from the model classes (see crud.LitePalSupport); the
// database file is "litepal.db", opened from the Context given to initialize().
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import org.litepal.crud.LitePalSupport;

public final class LitePal {
    private static SQLiteDatabase db;

    private LitePal() {
    }

    /** Opens (or reopens, for a new Context) the database. The Application calls this once. */
    public static synchronized void initialize(Context context) {
        if (db != null && db.isOpen()) db.close();
        db = context.getApplicationContext().openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        LitePalSupport.resetTables();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
        return db;
    }

    /** conditions[0] is the WHERE clause with '?' placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Updates the rows matching the conditions; returns the number of rows changed. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        return getDatabase().update(LitePalSupport.table(modelClass), LitePalSupport.sqlValues(values),
                where, FluentQuery.args(conditions));
    }

    /** Updates the row with this id; returns the number of rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return getDatabase().update(LitePalSupport.table(modelClass), LitePalSupport.sqlValues(values),
                "id = ?", new String[]{String.valueOf(id)});
    }
}
