/*
 * Holds one header row of a grouped list, with a title and data of any type. As an
 * AbstractExpandableItem it keeps its child rows of type S. getItemType reports itemType, so an
 * adapter treats the row as type 10 unless setItemType is called.
 */
package fa;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A group header of a list (item type 10) holding its rows.
 */
public class ChapterItem<D, S> extends AbstractExpandableItem<S> implements MultiItemEntity {
    public String title;
    public D data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int itemType = 10;
    /**
     * Set through setLevel; no code here reads it.
     */
    public int level;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
