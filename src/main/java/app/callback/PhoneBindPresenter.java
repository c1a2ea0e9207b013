package app.callback;

import com.zx.zxjy.bean.SendBase;

/**
 * The phone-binding page's requests: the SMS code (a bare phone) and the binding.
 */
public interface PhoneBindPresenter {
    void sendPhoneCode(SendBase sendBase);

    void bindPhone(SendBase sendBase);
}
