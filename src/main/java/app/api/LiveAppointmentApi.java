/*
 * Backs the StudyRecordApi interface with six requests: study record history, prepay, pay result,
 * appointment update, appointment lookup and a camp status check. Each method serialises the
 * SendBase with NotWriteDefaultValue, binds the call to the caller's lifecycle and subscribes the
 * callback. The records, appointment and camp status requests turn off the loading display before
 * subscribing, while prepay, pay result and update keep the callback's own setting.
 */
package app.api;

import app.callback.StudyRecordApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;

import java.util.ArrayList;

public class LiveAppointmentApi extends BaseApi implements StudyRecordApi {

    @Override
    public void requestStudyRecords(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<StudyRecord>> callback) {
        callback.setShowLoading(false);
        // This is the same endpoint as CampStudyApi.getStudyRecordHistory, but here fields holding
        // 0 or false are dropped from the body.
        ApiClient.getService().getStudyRecordHistory(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestPrepay(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // prepay and getPayResult are the same endpoints MarketingPaymentApi calls, with the same
        // serialisation, and both deliver a String.
        ApiClient.getService().prepay(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestPayResult(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        ApiClient.getService().getPayResult(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestUpdateAppointment(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // The update result arrives as a plain String rather than a typed bean, so any parsing is
        // left to the callback.
        ApiClient.getService().updateAppointment(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestAppointment(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<LiveAppointment> callback) {
        callback.setShowLoading(false);
        ApiClient.getService().getLiveAppointment(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void requestCampStatus(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<Boolean> callback) {
        // The camp status check runs without a loading indicator.
        callback.setShowLoading(false);
        // CampStudyApi.checkCampStatus calls this endpoint with default serialisation, whereas
        // here zero and false fields are left out of the body.
        ApiClient.getService().checkCampStatus(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
