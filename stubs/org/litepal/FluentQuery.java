// Stand-in for LitePal's query object (org.litepal.FluentQuery), returned by LitePal.where().
package org.litepal;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.litepal.crud.LitePalSupport;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        this.where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        this.args = args(conditions);
    }

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    /** The first matching row (lowest id), or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        String sql = "SELECT COUNT(*) FROM " + LitePalSupport.table(modelClass)
                + (where != null ? " WHERE " + where : "");
        Cursor c = LitePal.getDatabase().rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        // Rows always come sorted by id here; LitePal's find applies no order unless order() is
        // called.
        Cursor c = LitePal.getDatabase().query(LitePalSupport.table(modelClass), null, where, args,
                null, null, "id", limit);
        try {
            List<T> result = new ArrayList<>();
            while (c.moveToNext()) result.add(LitePalSupport.read(modelClass, c));
            return result;
        } finally {
            c.close();
        }
    }
}
