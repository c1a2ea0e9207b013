package app.callback;

import com.zx.zxjy.bean.SendBase;

import mvp.EmptyPresenter;

/**
 * Loads the catalogue's banners, categories, courses and teachers.
 */
public interface CourseListPresenter extends EmptyPresenter {
    void loadBanners(SendBase sendBase);

    void loadCategories(SendBase sendBase);

    void loadCourses(SendBase sendBase);

    void loadTeachers(SendBase sendBase);
}
