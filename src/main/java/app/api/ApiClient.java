/*
 * Builds the app's single ApiService as a dynamic proxy, so no class implements the interface.
 * Each call on it becomes an ApiCall with three parts: a URL of app_url plus a path, a JSON string
 * body, and a result type taken from the method's generic return type. The proxy is created on the
 * first getService call and kept in a static field, and getInstance returns that same object.
 */
package app.api;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.zx.zxjy.MyAppliaction;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import network.ApiCall;
import okhttp3.MultipartBody;
import okio.Buffer;

/**
 * Entry to the server: the base URL is the string resource app_url.
 */
public class ApiClient {
    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            String baseUrl = MyAppliaction.getInstance().getString(R.string.app_url);
            service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class[]{ApiService.class}, (proxy, method, args) -> {
                        // One argument means a named method, which posts to its own name:
                        // getCampList(json) goes to app_url + "getCampList". Two arguments mean
                        // post, request, postJson or uploadFile, whose first argument is the path.
                        boolean named = args.length == 1;
                        String path = named ? method.getName() : (String) args[0];
                        Type returned = method.getGenericReturnType();
                        // ApiCall<ArrayList<Camp>> yields ArrayList<Camp>; a raw ApiCall, as post
                        // returns, yields Object.
                        Type result = returned instanceof ParameterizedType
                                ? ((ParameterizedType) returned).getActualTypeArguments()[0] : Object.class;
                        Object body = args[named ? 0 : 1];
                        return new ApiCall<>(baseUrl + path, body instanceof MultipartBody.Part
                                ? partJson((MultipartBody.Part) body) : (String) body, result);
                    });
        }
        return service;
    }

    public static ApiService getInstance() {
        return getService();
    }

    /**
     * A file part as the server takes it in a JSON body: {"param": {part name: {"fileName", "data"
     * (base64)}}}.
     */
    static String partJson(MultipartBody.Part part) throws IOException {
        String disposition = part.headers() == null ? "" : part.headers().get("Content-Disposition");
        Buffer buffer = new Buffer();
        part.body().writeTo(buffer);
        JSONObject file = new JSONObject();
        file.put("fileName", quoted(disposition, "filename=\""));
        file.put("data", Base64.encodeToString(buffer.readByteArray(), Base64.NO_WRAP));
        JSONObject param = new JSONObject();
        // The leading space keeps this key from matching the name=" inside filename=". For
        // form-data; name="file"; filename="a.png" the key is file and fileName is a.png.
        param.put(quoted(disposition, " name=\""), file);
        JSONObject body = new JSONObject();
        body.put("param", param);
        return body.toJSONString();
    }

    private static String quoted(String header, String key) {
        int from = header.indexOf(key);
        if (from < 0) return null;
        from += key.length();
        return header.substring(from, header.indexOf('"', from));
    }
}
