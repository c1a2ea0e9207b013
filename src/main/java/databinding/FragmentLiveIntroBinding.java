/*
 * Binds a live session's intro texts and offers two setters that copy fields from session data
 * into them. Both setters write tvName, so whichever runs last decides the name shown.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveVideoInfo;

/**
 * Views of layout fragment_live_intro; its variables liveInfo and teacherInfo fill the names.
 */
public class FragmentLiveIntroBinding extends ViewDataBinding {
    public final TextView tvName;
    public final TextView tvTeacherName;
    public final TextView tvIntro;
    public final TextView tvTeacherIntro;

    public FragmentLiveIntroBinding(View root) {
        super(root);
        tvName = root.findViewById(R.id.tv_name);
        tvTeacherName = root.findViewById(R.id.tv_teacher_name);
        tvIntro = root.findViewById(R.id.tv_intro);
        tvTeacherIntro = root.findViewById(R.id.tv_teacher_intro);
    }

    /**
     * Sets the session name and teacher name; info must not be null, since its getters are called
     * directly.
     */
    public void setLiveInfo(LiveInfo info) {
        tvName.setText(info.getName());
        tvTeacherName.setText(info.getTeacherName());
    }

    /**
     * Overwrites tvName with this object's name and sets nothing else; call it before setLiveInfo
     * if the session name should win.
     */
    public void setTeacherInfo(LiveVideoInfo info) {
        tvName.setText(info.getName());
    }
}
