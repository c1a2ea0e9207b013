/*
 * A ViewHolder over ViewCallbackA receiving an OrderPreview, a Book, or an int paired with a
 * String.
 */
package app.callback;

import com.zx.zxjy.bean.Book;
import com.zx.zxjy.bean.OrderPreview;
import mvp.ViewHolder;
import ui.ViewCallbackA;

public interface OrderView extends ViewHolder<ViewCallbackA>{

    void showOrderPreview(OrderPreview preview);

    void showBook(Book book);

    void showIntString(int value, String text);
}
