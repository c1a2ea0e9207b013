/*
 * Declares the presenter side of a camp task. Each method takes the caller's lifecycle provider,
 * the SendBase to post and the callback, so the caller chooses both who owns the call and where
 * its answer goes.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.CampVideoInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.StudyRecord;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import mvp.Presenter;

/**
 * A camp task's course, study records and states.
 */
public interface CampStudyCallback extends Presenter {
    void getCampVideoInfo(LifecycleProvider provider, SendBase send, HttpCallback<CampVideoInfo> callback);

    void getStudyRecords(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<StudyRecord>> callback);

    /**
     * checkStudyState and checkCampStatus both answer with a Boolean.
     */
    void checkStudyState(LifecycleProvider provider, SendBase send, HttpCallback<Boolean> callback);

    void getCampVideoDetail(LifecycleProvider provider, SendBase send, HttpCallback<CampVideoInfo> callback);

    void checkCampStatus(LifecycleProvider provider, SendBase send, HttpCallback<Boolean> callback);

    void getStudyRecordHistory(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<StudyRecord>> callback);
}
