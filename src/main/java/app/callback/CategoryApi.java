/*
 * A Presenter contract for category requests and an image upload, each answered through an
 * HttpCallback.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import mvp.Presenter;

import java.util.ArrayList;

public interface CategoryApi extends Presenter{

    /**
     * The callback here is a raw HttpCallback, so its reply type is not fixed by this signature.
     */
    void requestCategoryRaw(LifecycleProvider provider, SendBase send, HttpCallback callback);
    /**
     * Takes the local image file's path instead of a SendBase.
     */
    void uploadImage(LifecycleProvider provider, String path, HttpCallback<String> callback);

    void requestCategories(LifecycleProvider provider, SendBase send, HttpCallback<ArrayList<Category>> callback);
}
