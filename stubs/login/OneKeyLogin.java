// Stand-in for the carrier one-key sign-in SDK (signs in with the SIM's own number through the
// operator). No operator can be reached here, so it always answers that one-key sign-in is
// unavailable; the user signs in with an SMS code or a password instead.
package login;

import android.content.Context;

public class OneKeyLogin {
    public interface Callback {
        void onFailure(String message);
    }

    public static void login(Context context, Callback callback) {
        callback.onFailure("本机号码一键登录不可用，请使用验证码登录");
    }
}
