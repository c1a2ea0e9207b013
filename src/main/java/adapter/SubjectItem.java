package adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zx.zxjy.bean.Subject;

/**
 * A choosable row of the subject list, under its group.
 */
public class SubjectItem implements MultiItemEntity {
    public static final int TYPE = 1;
    private final Subject subject;

    public SubjectItem(Subject subject) {
        this.subject = subject;
    }

    public Subject getSubject() {
        return subject;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
