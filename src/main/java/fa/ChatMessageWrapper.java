package fa;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A list row wrapping one item of data; its type is 20 (a child row) unless set.
 */
public class ChatMessageWrapper<T> implements MultiItemEntity {
    private final T data;
    private int itemType = 20;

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
