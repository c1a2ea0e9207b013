/*
 * A Presenter contract of three requests sharing the LifecycleProvider, SendBase, HttpCallback
 * argument order, replying with an OrderPreview, a Book or a String.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Book;
import com.zx.zxjy.bean.OrderPreview;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

public interface OrderApi extends Presenter{

    void requestOrderPreview(LifecycleProvider provider, SendBase send, HttpCallback<OrderPreview> callback);

    void requestBook(LifecycleProvider provider, SendBase send,HttpCallback<Book> callback);

    void requestSendString(LifecycleProvider provider, SendBase send,HttpCallback<String> callback);
}
