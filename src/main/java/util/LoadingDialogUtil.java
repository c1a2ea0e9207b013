package util;

import android.content.Context;
import android.widget.Toast;

/**
 * A short tip over the screen.
 */
public class LoadingDialogUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
