/*
 * Shows a course and a count in a scrolling layout. setCourse and setCount store their value,
 * raise their own dirty bit, notify listeners and ask for a rebind. executeBindings copies and
 * clears the flags under the lock. It reads the course fields only when the course bit or the
 * full-refresh bit is set, and formats the count only when the count bit or the full-refresh bit
 * is set. Each group of views is written only for its own bits, so a count change leaves the
 * course views untouched. The constructor sets the full-refresh bit, so the first pass fills every
 * view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.education.qihuivideo.R;
import com.zx.zxjy.MyAppliaction;
import com.zx.zxjy.bean.Course;

public class CourseIntroBinding extends CourseIntroBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two intro text views are found by id. The views written by executeBindings take
        // slots 0 to 6 and have their tags cleared below.
        sViewsWithIds.put(R.id.tvCourseIntro, 7);
        sViewsWithIds.put(R.id.tvTeacherIntro, 8);
    }
    // views
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.ImageView teacherAvatarView;
    public final android.widget.TextView teacherNameView;

    public CourseIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CourseIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.teacherAvatarView = (android.widget.ImageView) bindings[5];
        this.teacherAvatarView.setTag(null);
        this.teacherNameView = (android.widget.TextView) bindings[6];
        this.teacherNameView.setTag(null);
        this.tvCount.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTeacher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, while setCourse and setCount raise 0x1 and 0x2. The
                // masks 0x5 and 0x6 in executeBindings each include this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public void setCourse(Course Course) {
        // The course is stored before its bit is raised, so the pass started by the rebind request
        // reads the new value.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the change, using a property id different from the one
        // setCount uses.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // sets its bit afresh and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Course course = mCourse;
        String courseTeacherName = null;
        String courseTechAvatar = null;
        String stringFormatCourseTeacherIntro = null;
        String courseName = null;
        Integer count = mCount;
        String stringFormatCourseCount = null;
        String stringFormatSkuPrice = null;
        String coursePrice = null;

        // With flags 0x1 after setCourse, 0x1 & 0x5 is nonzero and the course is read. After
        // setCount alone, 0x2 & 0x5 is zero and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null course leaves every course string null, and those nulls are passed on to the
            // views below.
            if(course != null){
                // read course.teacherName
                courseTeacherName = course.getTeacherName();
                // read course.name
                courseName = course.getName();
                // read course.teacherAvatar
                courseTechAvatar = course.getTeacherAvatar();
                // read course.price
                coursePrice = course.getPrice();
            }


            // read String.format("", course.teacherName)
            stringFormatCourseTeacherIntro = String.format("", courseTeacherName);
            // read "" + course.price
            stringFormatSkuPrice = "" + coursePrice;
        }
        // After setCount alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so only the count text is
        // rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
            // read String.format("", count)
            stringFormatCourseCount = String.format("", count);
        }
        // Views are written only after all values are computed, and the same mask as above picks
        // which group to refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar image is loaded through the application's helper with the avatar value
            // read above, or null.
            MyAppliaction.loadImage(this.teacherAvatarView, courseTechAvatar);
            BindingAdapters.setText(this.teacherNameView, courseTeacherName);
            BindingAdapters.setText(this.tvCourseName, courseName);
            BindingAdapters.setText(this.tvPrice, stringFormatSkuPrice);
            BindingAdapters.setText(this.tvTeacher, stringFormatCourseTeacherIntro);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setText(this.tvCount, stringFormatCourseCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
