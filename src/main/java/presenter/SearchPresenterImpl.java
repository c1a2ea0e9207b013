/*
 * Runs one keyword search as two requests built from the same SendBase and issued one after the
 * other in one call. Recorded courses go through the CourseTeacherRequest held by BasePresenter,
 * and lives go through the separate liveApi field. Each request has its own onError. One search
 * can therefore report two errors, or fill one list while reporting an error for the other.
 */
package presenter;

import app.api.CourseTeacherRequest;
import app.api.LiveRemote;
import app.callback.CourseTeacherApi;

import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import base.BasePresenter;
import callback.LiveApi;
import contract.SearchPresenter;
import contract.SearchResultView;
import network.ApiCall;

/**
 * One search asks for the recorded courses (getCourses) and the lives (getLiveList) with the
 * same keyword; each answer goes to its own list.
 */
public class SearchPresenterImpl extends BasePresenter<SearchResultView, CourseTeacherApi> implements SearchPresenter {
    /**
     * A public, non-final field, created apart from BasePresenter's api. Assigning another LiveApi
     * here replaces only the live half of the search.
     */
    public LiveApi liveApi = new LiveRemote();

    public SearchPresenterImpl(SearchResultView view) {
        super(view, new CourseTeacherRequest());
    }

    @Override
    public void search(SendBase sendBase) {
        api.requestCourses(holder.getLifecycleOwner(), sendBase, new HttpCallback<ArrayList<Course>>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Course>>> call, ArrayList<Course> data) {
                holder.showCourses(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<ArrayList<Course>>> call, Throwable e) {
                holder.onError(e);
            }
        });
        liveApi.loadLiveList(holder.getLifecycleOwner(), sendBase, new HttpCallback<ArrayList<LiveInfo>>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<LiveInfo>>> call, ArrayList<LiveInfo> data) {
                holder.showLiveList(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<ArrayList<LiveInfo>>> call, Throwable e) {
                holder.onError(e);
            }
        });
    }
}
