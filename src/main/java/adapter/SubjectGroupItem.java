/*
 * Holds one parent subject and its child rows as the group entry of a multi-type list.
 */
package adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zx.zxjy.bean.Subject;

import java.util.List;

/**
 * A group row of the subject list: the parent subject and its children's rows.
 */
public class SubjectGroupItem implements MultiItemEntity {
    /**
     * 0 is this row's type, distinct from SubjectItem's 1, so the list can tell group rows from
     * child rows.
     */
    public static final int TYPE = 0;
    private Subject subject;
    /**
     * Null until setSubItems is called.
     */
    private List<SubjectItem> subItems;

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public List<SubjectItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<SubjectItem> subItems) {
        this.subItems = subItems;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
