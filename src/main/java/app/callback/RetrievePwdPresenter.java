package app.callback;

import com.zx.zxjy.bean.SendBase;

/**
 * The password-reset page's requests (RetrievePwdPresenterImpl): sendSmsCode sends the SMS code,
 * resetPassword resets the password.
 */
public interface RetrievePwdPresenter {
    void resetPassword(SendBase sendBase);

    void sendSmsCode(SendBase sendBase);
}
