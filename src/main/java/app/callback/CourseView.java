/*
 * A ViewHolder over ViewCallbackB that receives a Course list to display.
 */
package app.callback;

import com.zx.zxjy.bean.Course;
import mvp.ViewHolder;
import ui.ViewCallbackB;

import java.util.ArrayList;

public interface CourseView extends ViewHolder<ViewCallbackB>{

    void showCourseList(ArrayList<Course> list);
}
