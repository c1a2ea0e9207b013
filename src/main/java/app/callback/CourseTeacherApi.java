/*
 * Declares the catalogue's three list requests; each takes the lifecycle, the SendBase to post and
 * a callback typed to the list it delivers.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TeacherInfo;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;

import mvp.Presenter;

/**
 * The course catalogue: courses, teachers and categories.
 */
public interface CourseTeacherApi extends Presenter {
    void requestCourses(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Course>> callback);

    void requestTeachers(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<TeacherInfo>> callback);

    void requestTeacherCategories(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Category>> callback);
}
