/*
 * Fetches exchange courses either as raw text or as a parsed ArrayList of ExchangeCourse. Both
 * calls serialize the SendBase with WriteSlashAsSpecial, so each '/' in a string value is written
 * escaped as "\/".
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.ExchangeCourse;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.ExchangeCourseApi;
import app.base.BaseApi;

import java.util.ArrayList;

public class ExchangeCourseRequest extends BaseApi implements ExchangeCourseApi{

    /**
     * The SendBase comes before the lifecycle provider in both methods here, which is the reverse
     * of most request classes, so callers must follow this parameter order.
     */
    @Override
    public void requestExchangeCourseText(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback<String> callback) {
        ApiClient.getInstance().getExchangeCourseText(JSON.toJSONString(sendBase, SerializerFeature.WriteSlashAsSpecial)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestExchangeCourses(SendBase sendBase, LifecycleProvider lifecycle, HttpCallback<ArrayList<ExchangeCourse>> callback) {
        ApiClient.getInstance().getExchangeCourses(JSON.toJSONString(sendBase, SerializerFeature.WriteSlashAsSpecial)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
