package util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.zx.zxjy.MyAppliaction;

import java.io.File;

/**
 * Login state, storage and error reporting shared by the screens.
 */
public class CommonUtils {
    public static boolean isLogin(Context context) {
        return (Boolean) SpUtils.get(context, "sp_key_islogin", false)
                && !TextUtils.isEmpty(SpUtils.get(context, "sp_key_login_data", ""));
    }

    /** The user has ticked the service agreement and privacy policy. */
    public static void setAgreed(boolean agreed) {
        SpUtils.put(MyAppliaction.getInstance(), "sp_key_agreed", agreed);
    }

    /** The logged-in account's id. */
    public static void setUserId(String id) {
        SpUtils.put(MyAppliaction.getInstance(), "sp_key_user_id", id);
    }

    /** The app's own folder of the given type on external storage (made if missing). */
    public static File getExternalDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir != null && !dir.exists()) dir.mkdirs();
        return dir;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void reportException(Exception e) {
        LogUtils.error(android.util.Log.getStackTraceString(e));
    }

    public static void handleException(Exception e) {
        reportException(e);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Nothing is shared in this build (no sharing platform here): the share is only logged. */
    public static void share(String platform, String title, String url, String text, android.graphics.Bitmap image, String imageUrl) {
        LogUtils.debug("share", title + " " + url);
    }
}
