package app.api;

import com.education.qihuivideo.R;
import com.zx.zxjy.MyAppliaction;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import network.ApiCall;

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
                        boolean named = args.length == 1;
                        String path = named ? method.getName() : (String) args[0];
                        Type returned = method.getGenericReturnType();
                        Type result = returned instanceof ParameterizedType
                                ? ((ParameterizedType) returned).getActualTypeArguments()[0] : Object.class;
                        return new ApiCall<>(baseUrl + path, (String) args[named ? 0 : 1], result);
                    });
        }
        return service;
    }

    public static ApiService getInstance() {
        return getService();
    }
}
