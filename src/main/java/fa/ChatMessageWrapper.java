package fa;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a list around its data; item type 20 unless set.
 */
public class ChatMessageWrapper<T> implements MultiItemEntity {
    public T data;
    public int itemType = 20;

    public ChatMessageWrapper(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
