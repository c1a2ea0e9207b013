/*
 * Groups the camp study requests: video info and detail, study records and their history, and two
 * Boolean status checks. Every method serialises the SendBase with fastjson's default settings,
 * binds the call to the caller's lifecycle and subscribes the typed callback. None passes a
 * SerializerFeature, so null fields are left out of the body while fields holding 0 or false are
 * still written.
 */
package app.api;

import app.callback.CampStudyCallback;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.CampVideoInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;

import java.util.ArrayList;

public class CampStudyApi extends BaseApi implements CampStudyCallback {
    @Override
    public void getCampVideoInfo(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<CampVideoInfo> callback) {
        ApiClient.getService().getCampVideoInfo(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void getStudyRecords(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<StudyRecord>> callback) {
        // getStudyRecords is the only method here that turns off the loading display, and it does
        // so before subscribing so the setting applies to this request.
        callback.setShowLoading(false);
        ApiClient.getService().getStudyRecords(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void checkStudyState(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<Boolean> callback) {
        // checkStatus is also the endpoint MarketingPaymentApi.requestPayStatus calls, so the
        // state it reports depends on what the SendBase carries.
        ApiClient.getService().checkStatus(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void getCampVideoDetail(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<CampVideoInfo> callback) {
        ApiClient.getService().getCampVideoDetail(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void checkCampStatus(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<Boolean> callback) {
        // This is a different endpoint from checkStatus above, although both deliver a Boolean.
        ApiClient.getService().checkCampStatus(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }

    @Override
    public void getStudyRecordHistory(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<StudyRecord>> callback) {
        // LiveAppointmentApi.requestStudyRecords calls this same endpoint, but it serialises with
        // NotWriteDefaultValue and turns off the loading display.
        ApiClient.getService().getStudyRecordHistory(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
