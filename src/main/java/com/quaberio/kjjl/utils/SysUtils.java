package com.quaberio.kjjl.utils;

import android.content.Context;

/**
 * Facts about the installed app.
 */
public class SysUtils {

    /** The app's name as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
