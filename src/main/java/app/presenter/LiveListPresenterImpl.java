/*
 * Drives a live-lesson list. Lesson details go through a second API object, liveInfoApi, while
 * booking and cancelling a reminder use the inherited api. The row position is carried through
 * each reminder call and handed back with the result, so the view can update that row without
 * searching for it.
 */
package app.presenter;

import app.api.LiveAppointmentApi;
import app.api.LiveInfoApi;
import app.callback.LiveListPresenter;
import app.callback.LiveListView;

import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import base.BasePresenter;
import network.ApiCall;

/**
 * Lessons through LiveInfoApi; reminders through LiveAppointmentApi (book: getLiveAppointment,
 * cancel: updateAppointment).
 */
public class LiveListPresenterImpl extends BasePresenter<LiveListView, LiveAppointmentApi> implements LiveListPresenter {
    /**
     * Public, and created together with the presenter; only getLiveInfo uses it.
     */
    public final LiveInfoApi liveInfoApi = new LiveInfoApi();

    public LiveListPresenterImpl(LiveListView view) {
        super(view, new LiveAppointmentApi());
    }

    @Override
    public void getLiveInfo(SendBase send) {
        // The caller's SendBase is sent unchanged; the LiveInfo goes to showLiveInfo.
        liveInfoApi.requestGeneric(holder.getLifecycleOwner(), send, new HttpCallback<LiveInfo>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LiveInfo>> call, LiveInfo data) {
                holder.showLiveInfo(data);
            }
        });
    }

    @Override
    public void subscribe(SendBase send, int position) {
        // position is captured by the anonymous callback: booking row 3 ends in
        // onSubscribeSuccess(data, 3).
        api.requestAppointment(holder.getLifecycleOwner(), send, new HttpCallback<LiveAppointment>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LiveAppointment>> call, LiveAppointment data) {
                holder.onSubscribeSuccess(data, position);
            }
        });
    }

    @Override
    public void cancelSubscribe(SendBase send, int position) {
        // Same shape as subscribe, but the reply is a plain string, passed with position to
        // onCancelSubscribeSuccess.
        api.requestUpdateAppointment(holder.getLifecycleOwner(), send, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onCancelSubscribeSuccess(data, position);
            }
        });
    }
}
