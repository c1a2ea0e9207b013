/*
 * A ViewHolder over ViewCallbackB with one display callback per home-screen section; lists are
 * passed as List except banners, which come as ArrayList.
 */
package app.callback;

import com.tianhuaedu.app.common.bean.BannerAD;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.LiveAppointment;
import com.zx.zxjy.bean.LiveVideoInfo;
import com.zx.zxjy.bean.NewsCategory;
import com.zx.zxjy.bean.ShortVideo;
import com.zx.zxjy.bean.ShortVideoCategory;
import com.zx.zxjy.bean.Subject;
import mvp.ViewHolder;
import ui.ViewCallbackB;

import java.util.ArrayList;
import java.util.List;

public interface HomeListView extends ViewHolder<ViewCallbackB>{

    void showCategoryItems(List<Category> list);
    void showCourses(List<Course> list);
    void showShortVideoCategories(List<ShortVideoCategory> list);

    void showTitleText(String text);
    /**
     * The int index travels with the value, as in showIndexedAppointment, for results tied to a
     * position.
     */
    void showIndexedText(int index, String text);
    void showNewsCategories(List<NewsCategory> list);
    void showSubjects(List<Subject> list);
    void showShortVideos(List<ShortVideo> list);
    void showIndexedAppointment(int index, LiveAppointment appointment);
    void showLiveVideoList(List<LiveVideoInfo> list);
    void showBannerList(ArrayList<BannerAD> list);
    /**
     * showHomeEmpty carries no data, unlike every other callback here.
     */
    void showHomeEmpty();
}
