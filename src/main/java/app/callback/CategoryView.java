/*
 * A ViewHolder over ViewCallbackA showing category and teacher lists, plus live videos that come
 * with a Page so the screen can page them.
 */
package app.callback;

import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.LiveVideoInfo;
import com.zx.zxjy.bean.TeacherInfo;
import mvp.ViewHolder;
import ui.ViewCallbackA;

import java.util.ArrayList;

public interface CategoryView extends ViewHolder<ViewCallbackA>{

    void showCategoryList(ArrayList<Category> list);
    void showTeacherList(ArrayList<TeacherInfo> list);
    void showLiveVideos(ArrayList<LiveVideoInfo> list, Page page);
}
