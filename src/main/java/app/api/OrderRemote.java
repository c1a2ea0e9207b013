/*
 * Loads orders by building an order-list request and an order-record request from the same query
 * and passing both to g_2.j. Results then go to static handlers. onOrderResponse turns an
 * unsuccessful ApiResponse into an ApiException carrying its error code and message; otherwise it
 * passes the result to the callback as an ArrayList. onOrderError and onOrderFinish forward to the
 * callback's onError and onFinish.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.ApiException;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;

import java.util.ArrayList;

import base.BaseRemote;
import callback.OrderApi;
import callback.OrderCallback;
import le.g_2;

/**
 * 远程订单接口实现
 */
public class OrderRemote extends BaseRemote implements OrderApi {

    /**
     * 处理订单请求成功
     */
    public static void onOrderResponse(OrderCallback callback, ApiResponse response) throws Exception {
        if (!response.success()) {
            throw new ApiException(response.getErrorCode(), response.getErrorMessage());
        } else {
            callback.onSuccess((ArrayList) response.getResult());
            return;
        }
    }

    /**
     * 处理订单请求错误
     */
    public static void onOrderError(OrderCallback callback, Throwable e) throws Exception {
        callback.onError(e);
    }

    /**
     * 处理订单请求完成
     */
    public static void onOrderFinish(OrderCallback callback) throws Exception {
        callback.onFinish();
    }

    @Override
    public void loadOrders(LifecycleProvider lifecycleOwner, SendBase query, OrderCallback callback) {
        // The query is serialized once per request with NotWriteDefaultValue. The lambdas route an
        // ApiResponse to onOrderResponse, a Throwable to onOrderError and the no-argument case to
        // onOrderFinish.
        g_2.j(
                ApiClient.getService().getOrderList(JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue)),
                ApiClient.getService().getOrderRecords(JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue))
        )
        .H(oe.a_2.a())
        .W(af.a_2.b())
        .T(
                response -> onOrderResponse(callback, response),
                e -> onOrderError(callback, e),
                () -> onOrderFinish(callback)
        );
    }
}
