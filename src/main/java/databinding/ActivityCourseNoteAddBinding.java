/*
 * Gives the note-adding screen typed access to its title bar, content field and save button, each
 * resolved by id under the root passed in. The title bar view is wrapped in a TitleBarBinding, so
 * its inner views are reached through that nested object.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_course_note_add.
 */
public class ActivityCourseNoteAddBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    public final EditText etContent;
    public final Button btnSave;

    public ActivityCourseNoteAddBinding(View root) {
        super(root);
        titleBar = new TitleBarBinding(root.findViewById(R.id.title_bar));
        etContent = root.findViewById(R.id.et_content);
        btnSave = root.findViewById(R.id.btn_save);
    }
}
