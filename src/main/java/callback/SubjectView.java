package callback;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zx.zxjy.bean.Subject;

import java.util.ArrayList;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * The subject screen: every choosable subject, and the same grouped under their parents.
 */
public interface SubjectView extends ViewHolder<ViewCallbackA> {
    void showSubjects(ArrayList<Subject> subjects);

    void showSubjectItems(ArrayList<MultiItemEntity> items);
}
