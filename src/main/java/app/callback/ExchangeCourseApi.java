package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.ExchangeCourse;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

/**
 * Activation codes: redeem one (the answer is the server's text) and the courses redeemed. The
 * SendBase comes before the lifecycle.
 */
public interface ExchangeCourseApi extends GenericApi<ArrayList<ExchangeCourse>> {

    void requestExchangeCourseText(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback<String> callback);

    void requestExchangeCourses(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback<ArrayList<ExchangeCourse>> callback);

    /** The redeemed courses, as a list screen's presenter asks for them. */
    @Override
    default void requestGeneric(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<ExchangeCourse>> callback) {
        requestExchangeCourses(send, provider, callback);
    }
}
