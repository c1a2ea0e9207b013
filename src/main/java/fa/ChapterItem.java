package fa;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An expandable group row (type 10) holding its data and its child rows.
 */
public class ChapterItem<T> extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 10;
    }
}
