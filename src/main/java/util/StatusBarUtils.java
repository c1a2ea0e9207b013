/*
 * Sets the window's status bar to color, which is a colour value, not a resource id.
 */
package util;

import android.app.Activity;

/**
 * Colours the status bar.
 */
public class StatusBarUtils {
    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
