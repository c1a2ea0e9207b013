package callback;

import com.zx.zxjy.bean.SendBase;

/**
 * What the activation-code screen asks its presenter for.
 */
public interface ExchangeContract {
    void loadExchangeCourses(SendBase sendBase);

    void exchangeCode(SendBase sendBase);
}
