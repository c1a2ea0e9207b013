/*
 * Serves a live-class screen: it pages through live appointments, loads one live video's info by
 * id, and books an appointment for a list row. Each request goes through a LiveRequest created in
 * the constructor and uses the view's lifecycle owner. Each result goes to one view method. The
 * appointment position is carried through the callback so the view knows which row the reply
 * belongs to.
 */
package app.presenter;

import api.LiveRequest;
import callback.LiveApi;
import callback.LiveContract;
import callback.LiveView;

import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.LiveVideoInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import java.util.ArrayList;

import base.BasePresenter;

public class LivePresenter extends BasePresenter<LiveView, LiveApi> implements LiveContract {

    public LivePresenter(LiveView liveView) {
        super(liveView, new LiveRequest());
    }

    @Override
    public void loadAppointments(SendBase sendBase) {
        api.loadAppointments(holder.getLifecycleOwner(), sendBase, new HttpCallback<ArrayList<LiveAppointment>>(holder) {

            // Empty: appointments reach the view only through onSuccessWithPage, together with the
            // Page.
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<LiveAppointment>>> call, ArrayList<LiveAppointment> data) {
            }

            @Override
            public void onSuccessWithPage(ApiCall<ApiResponse<ArrayList<LiveAppointment>>> call, ArrayList<LiveAppointment> data, Page page) {
                // super runs first, then the view gets the data and the page.
                super.onSuccessWithPage(call, data, page);

                holder.showAppointments(data, page);
            }

            @Override
            public void onError(ApiCall<ApiResponse<ArrayList<LiveAppointment>>> call, Throwable error) {
                super.onError(call, error);

                // After the base error handling, the view is also told about the error.
                holder.showError(error);
            }
        });
    }

    @Override
    public void loadLiveVideo(String id) {
        // The bare id is wrapped in a new SendBase so that the api gets the same request type as
        // the other calls.
        api.loadLiveVideo(holder.getLifecycleOwner(), new SendBase<>(id), new HttpCallback<LiveVideoInfo>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<LiveVideoInfo>> call, LiveVideoInfo data) {
                holder.showLiveVideo(data);
            }
        });
    }

    @Override
    public void sendAppointment(final int position, SendBase sendBase) {
        api.sendAppointment(holder.getLifecycleOwner(), sendBase, new HttpCallback<String>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.showAppointmentResult(position, data);
            }
        });
    }
}
