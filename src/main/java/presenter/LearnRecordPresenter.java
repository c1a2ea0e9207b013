/*
 * Loads the study history one page at a time and the learning statistics, each passed to its own
 * screen method. The history comes through the api given to the base presenter. The statistics
 * come through a separate LearnStatisticsApi held in a field. Both requests are bound to the
 * screen's lifecycle owner.
 */
package presenter;

import app.api.LearnStatisticsApi;
import app.api.LiveAppointmentApi;
import app.callback.StudyRecordApi;

import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.bean.UserLearnStatistics;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import base.BasePresenter;
import contract.LearnRecordView;
import contract.StudyRecordView;
import network.ApiCall;

/**
 * Loads the study history (getStudyRecordHistory) page by page and the learning statistics for
 * the "my course" tab.
 */
public class LearnRecordPresenter extends BasePresenter<StudyRecordView, StudyRecordApi> implements LearnRecordView {
    /**
     * A second api used only for statistics; the base class's api handles the history.
     */
    public LearnStatisticsApi statisticsApi = new LearnStatisticsApi();

    public LearnRecordPresenter(StudyRecordView view) {
        // A LiveAppointmentApi serves as the StudyRecordApi that loads the history.
        super(view, new LiveAppointmentApi());
    }

    @Override
    public void loadStudyRecords(SendBase sendBase) {
        api.requestStudyRecords(holder.getLifecycleOwner(), sendBase, new HttpCallback<ArrayList<StudyRecord>>(holder) {
            @Override
            public void onSuccessWithPage(ApiCall<ApiResponse<ArrayList<StudyRecord>>> call, ArrayList<StudyRecord> data, Page page) {
                // The page comes with the records so the screen can tell whether more pages
                // remain.
                holder.showStudyRecords(data, page);
            }

            @Override
            public void onError(ApiCall<ApiResponse<ArrayList<StudyRecord>>> call, Throwable e) {
                // The view shows the error and stops its refresh spinner.
                holder.onError(e);
            }
        });
    }

    @Override
    public void loadStatistics(SendBase sendBase) {
        // Runs separately from the history request, so the two answers can arrive in either order.
        statisticsApi.requestStatistics(holder.getLifecycleOwner(), sendBase, new HttpCallback<UserLearnStatistics>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<UserLearnStatistics>> call, UserLearnStatistics data) {
                holder.showStatistics(data);
            }
        });
    }
}
