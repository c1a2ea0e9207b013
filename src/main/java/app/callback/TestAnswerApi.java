/*
 * Extends GenericApi with T fixed to TestAnswer, so the inherited requestGeneric replies with a
 * TestAnswer; two String requests are added.
 */
package app.callback;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TestAnswer;
import com.zx.zxjy.http.HttpCallback;

public interface TestAnswerApi extends GenericApi<TestAnswer>{

    void addFavorite(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
    void removeFavorite(LifecycleProvider provider, SendBase send, HttpCallback<String> callback);
}
