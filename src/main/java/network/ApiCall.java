/*
 * Runs one POST request with a JSON body. subscribe works out the result type, calls onStart, then
 * does the network call and the JSON parsing on a pooled thread. The outcome is posted back to the
 * main thread, where nothing is delivered if the bound lifecycle has been destroyed. Otherwise
 * onFinish runs, followed by exactly one of onError or onSuccessWithPage. An error code of 401
 * from the server also posts event 2 on the app's EventBus before onError.
 */
package network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.app.librarycore.http.ApiException;
import com.fenterex.app.librarycore.http.Page;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bus.EventBus;
import user.UserManager;

/**
 * One request to the server: a path and its JSON body. It runs when subscribed, off the main
 * thread, and hands the answer to the callback on the main thread unless the screen it is bound
 * to has been destroyed.
 */
public class ApiCall<T> {
    /** Server answer for a login that has expired: the app asks for a new login (event 2). */
    public static final int CODE_LOGIN_REQUIRED = 401;
    /**
     * A cached pool, so each subscribe gets a thread, and idle threads are reused for later calls.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String body;
    private final Type resultType;
    /**
     * Null means no lifecycle is bound, and the answer is always delivered.
     */
    private LifecycleProvider lifecycle;

    public ApiCall(String url, String body, Type resultType) {
        this.url = url;
        this.body = body;
        this.resultType = resultType;
    }

    public ApiCall<T> bindToLifecycle(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public ApiCall<T> bindLifecycle(LifecycleProvider lifecycle) {
        return bindToLifecycle(lifecycle);
    }

    public ApiCall<T> bindUntilEvent(LifecycleProvider lifecycle, Lifecycle.Event event) {
        return bindToLifecycle(lifecycle);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribe(HttpCallback<T> callback) {
        // Resolved on the calling thread, before any work is queued, so the background task only
        // uses the result.
        Type type = typeOf(callback);
        // Called on the caller's thread before the request starts, so a loading indicator appears
        // at once.
        callback.onStart();
        EXECUTOR.execute(() -> {
            ApiResponse<T> response = null;
            Throwable error = null;
            try {
                // Any failure here, whether network, an HTTP error status that makes
                // getInputStream throw, or bad JSON, is caught below and reaches the callback as
                // onError.
                JSONObject json = JSON.parseObject(post());
                response = new ApiResponse<>();
                response.setSuccess(json.getBooleanValue("success"));
                response.setErrorCode(json.getIntValue("errorCode"));
                response.setErrorMessage(json.getString("errorMessage"));
                response.setPage(json.getObject("page", Page.class));
                // The result field is parsed into the type from typeOf, such as Camp or
                // ArrayList<StudyRecord>. The unchecked cast trusts that type.
                response.setResult((T) json.getObject("result", type));
            } catch (Exception e) {
                error = e;
            }
            // Copied into final locals so the main-thread lambda can capture them.
            ApiResponse<T> answer = response;
            Throwable failure = error;
            MAIN.post(() -> {
                // Once the screen is destroyed the answer is dropped, including onFinish, so no
                // callback touches a dead view.
                if (!isAlive()) return;
                callback.onFinish();
                ApiCall call = this;
                if (failure != null) {
                    callback.onError(call, failure);
                } else if (!answer.success()) {
                    // An expired login still reaches onError after event 2 is posted, so the
                    // screen also sees the failure.
                    if (answer.getErrorCode() == CODE_LOGIN_REQUIRED) {
                        EventBus.getInstance().post(2, answer.getErrorMessage());
                    }
                    callback.onError(call, new ApiException(answer.getErrorCode(), answer.getErrorMessage()));
                } else {
                    callback.onSuccessWithPage(call, answer.getResult(), answer.getPage());
                }
            });
        });
    }

    private boolean isAlive() {
        // The answer is delivered unless a lifecycle is bound and is in the DESTROYED state.
        return lifecycle == null || lifecycle.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** The result type: the callback's own type argument where it has one, else the call's. */
    private Type typeOf(HttpCallback<T> callback) {
        // For example, an anonymous new HttpCallback<Camp>(holder) {} has the superclass
        // HttpCallback<Camp>, which gives Camp. If the argument is a type variable, like T in
        // AppPresenter's callback, the type passed to the constructor is used instead.
        Type superType = callback.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (!(argument instanceof java.lang.reflect.TypeVariable)) return argument;
        }
        return resultType;
    }

    private String post() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // the logged-in account, for calls whose body doesn't name it
        String accountId = UserManager.getLoginData().getId();
        // The header is only added when there is a logged-in id. This runs on the pool thread.
        if (!TextUtils.isEmpty(accountId)) connection.setRequestProperty("X-Account-Id", accountId);
        try (OutputStream out = connection.getOutputStream()) {
            // A null body is sent as an empty body rather than failing.
            out.write(body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // Reads until read returns no more bytes, then decodes the whole buffer as UTF-8.
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Disconnects even when reading throws.
            connection.disconnect();
        }
    }
}
