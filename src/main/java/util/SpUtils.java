/*
 * Every call opens the single app_config file from the application context, so any Context works.
 * put picks the typed setter by the value's runtime class, and get picks the getter by the
 * default's class, so a key must be read with a default of the class it was written with.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (one SharedPreferences file). A value is read back with the type of
 * its default.
 */
public class SpUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, String.valueOf(value));
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after put already sees the value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences prefs = prefs(context);
        Object value;
        if (defaultValue instanceof Integer) value = prefs.getInt(key, (Integer) defaultValue);
        else if (defaultValue instanceof Boolean) value = prefs.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Long) value = prefs.getLong(key, (Long) defaultValue);
        else if (defaultValue instanceof Float) value = prefs.getFloat(key, (Float) defaultValue);
        else value = prefs.getString(key, (String) defaultValue);
        // A default of any other class, or null, reads a String. A key stored as another type
        // makes the SharedPreferences getter throw ClassCastException. A null passed to put was
        // stored as the text "null".
        return (T) value;
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
