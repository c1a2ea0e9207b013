/*
 * Receives a live course's lessons and the results of booking or cancelling a lesson's reminder.
 */
package app.callback;

import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.LiveInfo;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * The lesson list of a live course.
 */
public interface LiveListView extends ViewHolder<ViewCallbackA> {
    void showLiveInfo(LiveInfo info);

    void onSubscribeSuccess(LiveAppointment appointment, int position);

    void onCancelSubscribeSuccess(String result, int position);
}
