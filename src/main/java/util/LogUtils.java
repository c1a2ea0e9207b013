package util;

import android.util.Log;

/**
 * The app's log, under the tag "app" unless one is given.
 */
public class LogUtils {
    public static void debug(String msg) {
        Log.d("app", msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String msg) {
        Log.i("app", msg);
    }

    public static void error(String msg) {
        Log.e("app", msg);
    }
}
