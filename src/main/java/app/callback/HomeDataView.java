/*
 * A ViewHolder over ViewCallbackB for four home lists; banners and courses come with a Page for
 * paging, while categories and teachers arrive without one.
 */
package app.callback;

import com.fenterex.app.librarycore.http.Page;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.TeacherInfo;
import mvp.ViewHolder;
import ui.ViewCallbackB;

import java.util.ArrayList;

public interface HomeDataView extends ViewHolder<ViewCallbackB> {

    void showBanners(ArrayList<BannerAD> banners, Page page);
    void showCategories(ArrayList<Category> list);
    void showCourses(ArrayList<Course> list, Page page);
    void showTeachers(ArrayList<TeacherInfo> list);
}
