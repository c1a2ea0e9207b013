/*
 * A Presenter contract of six requests sharing the LifecycleProvider, SendBase, HttpCallback
 * order, replying with a StudyRecord list, Strings, a LiveAppointment or a Boolean.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

import java.util.ArrayList;

public interface StudyRecordApi extends Presenter{

    void requestStudyRecords(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<StudyRecord>> callback);
    /**
     * requestPrepay and requestPayResult repeat the signatures of the same-named PaymentApi
     * methods.
     */
    void requestPrepay(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    void requestPayResult(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    void requestUpdateAppointment(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);

    void requestAppointment(LifecycleProvider provider, SendBase send, HttpCallback<LiveAppointment> callback);
    /**
     * requestCampStatus replies with a boxed Boolean.
     */
    void requestCampStatus(LifecycleProvider provider, SendBase send, HttpCallback<Boolean> callback);
}
