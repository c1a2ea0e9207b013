package app.callback;

import com.zx.zxjy.bean.SendBase;

/**
 * The password-reset page's requests (OrderPresenter): submitOrder sends the SMS code, payOrder
 * resets the password.
 */
public interface OrderCallback {
    void payOrder(SendBase sendBase);

    void submitOrder(SendBase sendBase);
}
