/*
 * Callbacks that show a search's course and live lists, close the dialog and report an error, on a
 * ViewHolder typed by ViewCallbackB.
 */
package contract;

import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.LiveInfo;

import java.util.ArrayList;

import mvp.ViewHolder;
import ui.ViewCallbackB;

/**
 * Shows a search's courses and lives.
 */
public interface SearchResultView extends ViewHolder<ViewCallbackB> {
    void showCourses(ArrayList<Course> courses);

    void showLiveList(ArrayList<LiveInfo> lives);

    void dismissDialog();

    void onError(Throwable e);
}
