package contract;

import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.bean.UserLearnStatistics;

import java.util.ArrayList;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * The "my course" tab: one page of study records with the server's page, the learning
 * statistics, and a failed record request.
 */
public interface StudyRecordView extends ViewHolder<ViewCallbackA> {
    void showStudyRecords(ArrayList<StudyRecord> results, Page page);

    void showStatistics(UserLearnStatistics statistics);

    void onError(Throwable e);
}
