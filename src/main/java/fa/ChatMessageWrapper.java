package fa;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a list of several row kinds: the data and the row's item type.
 */
public class ChatMessageWrapper<T> implements MultiItemEntity {
    private final T data;
    private int itemType;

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
