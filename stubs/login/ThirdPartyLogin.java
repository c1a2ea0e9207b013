// Stand-in for the third-party (WeChat) sign-in SDK. No platform app is installed here, so it
// always answers that the platform is unavailable; the user signs in with an SMS code or a
// password instead.
package login;

import android.content.Context;

public class ThirdPartyLogin {
    public interface Callback {
        void onFailure(String message);
    }

    public static void authorize(Context context, Callback callback) {
        callback.onFailure("未安装微信，请使用验证码登录");
    }
}
