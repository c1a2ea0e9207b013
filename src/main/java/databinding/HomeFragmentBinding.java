/*
 * Binds the home screen layout to 38 typed view references. The layout is a pull-to-refresh
 * container holding banners, tab strips with wrap-content pagers, recycler lists, section
 * containers and text links. The one-argument constructor scans the root into a 39-slot array
 * using the id table below. The second passes those slots to the base class in its parameter order
 * and keeps slot 0 as the root LinearLayout. Nothing is bound from variables, and executeBindings
 * only clears the dirty flag that invalidateAll sets.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.education.qihuivideo.R;

public class HomeFragmentBinding extends HomeFragmentBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps 38 view ids to slots 1 to 38. The title layout id is taken from a different R class
        // than every other entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quaberio.kjjl.R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.ivLeft, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivRight, 4);
        sViewsWithIds.put(R.id.pull_to_refresh, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.llCourseRang, 7);
        sViewsWithIds.put(R.id.llCourse, 8);
        sViewsWithIds.put(R.id.llExercise, 9);
        sViewsWithIds.put(R.id.llqa, 10);
        sViewsWithIds.put(R.id.llNews, 11);
        sViewsWithIds.put(R.id.bannerNews, 12);
        sViewsWithIds.put(R.id.llLiveView, 13);
        sViewsWithIds.put(R.id.flMoreLive, 14);
        sViewsWithIds.put(R.id.ivIcon, 15);
        sViewsWithIds.put(R.id.tvMoreLive, 16);
        sViewsWithIds.put(R.id.liveList, 17);
        sViewsWithIds.put(R.id.llCourseView, 18);
        sViewsWithIds.put(R.id.courseTabLayout, 19);
        sViewsWithIds.put(R.id.coursePager, 20);
        sViewsWithIds.put(R.id.llMoreCourse, 21);
        sViewsWithIds.put(R.id.llExerciseView, 22);
        sViewsWithIds.put(R.id.exerciseTabLayout, 23);
        sViewsWithIds.put(R.id.exercisePager, 24);
        sViewsWithIds.put(R.id.llFreeCourse, 25);
        sViewsWithIds.put(R.id.tvMoreFreeCourse, 26);
        sViewsWithIds.put(R.id.freeCourseBanner, 27);
        sViewsWithIds.put(R.id.llHotComboCourse, 28);
        sViewsWithIds.put(R.id.rvHotComboCourse, 29);
        sViewsWithIds.put(R.id.rvList, 30);
        sViewsWithIds.put(R.id.llVideo, 31);
        sViewsWithIds.put(R.id.tabVideo, 32);
        sViewsWithIds.put(R.id.vpVideo, 33);
        sViewsWithIds.put(R.id.tvNews, 34);
        sViewsWithIds.put(R.id.llNewsList, 35);
        sViewsWithIds.put(R.id.newsTabLayout, 36);
        sViewsWithIds.put(R.id.newsPager, 37);
        sViewsWithIds.put(R.id.llMoreNews, 38);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 39 slots hold the root plus ids 1 to 38; an id given slot 39 would need this count
        // raised to 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the base constructor's parameter order, so the slot numbers jump about:
        // the first three are slots 6, 12 and 20. Each cast must match the view at that slot. Slot
        // 20 is cast to the wrapping pager and slot 19 to a TabLayout, so swapping those two
        // indexes throws ClassCastException when the binding is built. Swapping two slots of the
        // same type instead hands each field the wrong view without any error.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[6]
            , (com.youth.banner.Banner) bindings[12]
            , (com.zx.zxjy.widget.WrapContentViewPager) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (com.zx.zxjy.widget.WrapContentViewPager) bindings[24]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[14]
            , (com.youth.banner.Banner) bindings[27]
            , (com.fenterex.app.librarycore.view.OvalImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.fenterex.app.librarycore.view.NoScrollRecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zx.zxjy.widget.WrapContentViewPager) bindings[37]
            , (com.google.android.material.tabs.TabLayout) bindings[36]
            , (com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.google.android.material.tabs.TabLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (com.zx.zxjy.widget.WrapContentViewPager) bindings[33]
            );
        // Slot 0 is the root view itself, kept in this class rather than passed to the base.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass; with no expressions, that pass only
        // clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until the scheduled pass has cleared the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
