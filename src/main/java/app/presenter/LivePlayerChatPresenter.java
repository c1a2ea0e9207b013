/*
 * Serves the live player chat panel through two API objects: the inherited api for room settings
 * and reward payment, and chatApi for messages. A reward order is created by createRewardOrder,
 * and its result goes to showPaymentPopup. Payment is a separate call, through either WeChat or
 * Alipay. Each call is independent and, when it has a success handler, reports to one view method.
 */
package app.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zx.zxjy.bean.AssistantTeacherChatHistory;
import com.zx.zxjy.bean.LiveRewardOrder;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;
import com.zx.zxjy.pay.wxpay.WXPayData;

import java.util.ArrayList;

import app.api.MarketingPaymentApi;
import app.api.TeacherChatApi;
import app.callback.LivePlayerView;
import base.BasePresenter;
import network.ApiCall;

/**
 * The live player chat panel's server calls: the room's settings and a reward's order and payment
 * through MarketingPaymentApi; saved messages and image uploads through TeacherChatApi.
 */
public class LivePlayerChatPresenter extends BasePresenter<LivePlayerView, MarketingPaymentApi> {
    /**
     * Public and not final; the three chat methods use it.
     */
    public TeacherChatApi chatApi = new TeacherChatApi();

    public LivePlayerChatPresenter(LivePlayerView view) {
        super(view, new MarketingPaymentApi());
    }

    public void getLiveVideoConfig(SendBase sendBase) {
        // Room settings come back as one LiveVideoConfig and go straight to showLiveConfig.
        api.requestLiveConfig(holder.getLifecycleOwner(), sendBase, new HttpCallback<LiveVideoConfig>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LiveVideoConfig>> call, LiveVideoConfig data) {
                holder.showLiveConfig(data);
            }
        });
    }

    public void getChatHistory(String liveId) {
        // Only the live id is the SendBase body; the list is passed to the view's loadChatHistory.
        chatApi.getTeacherChatHistory(new SendBase<>(liveId), holder.getLifecycleOwner(), new HttpCallback<ArrayList<AssistantTeacherChatHistory>>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<AssistantTeacherChatHistory>>> call, ArrayList<AssistantTeacherChatHistory> data) {
                holder.loadChatHistory(data);
            }
        });
    }

    public void saveChatHistory(JSONObject param) {
        // No onSuccess is overridden here, so this method hands the reply to none of the view's
        // methods itself.
        chatApi.addTeacherChat(new SendBase<>(param), holder.getLifecycleOwner(), new HttpCallback<String>(holder, false));
    }

    public void uploadImage(JSONObject param) {
        // The JSON goes to uploadFile unwrapped; the returned string is handed to
        // sendImageMessage.
        chatApi.uploadFile(param, holder.getLifecycleOwner(), new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.sendImageMessage(data);
            }
        });
    }

    public void createRewardOrder(JSONObject param) {
        // The LiveRewardOrder that comes back is what showPaymentPopup receives.
        api.requestLiveReward(holder.getLifecycleOwner(), new SendBase<>(param), new HttpCallback<LiveRewardOrder>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LiveRewardOrder>> call, LiveRewardOrder data) {
                holder.showPaymentPopup(data);
            }
        });
    }

    public void payRewardByWechat(JSONObject param) {
        // The WXPayData returned is what payByWechat receives.
        api.requestWxPay(holder.getLifecycleOwner(), new SendBase<>(param), new HttpCallback<WXPayData>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<WXPayData>> call, WXPayData data) {
                holder.payByWechat(data);
            }
        });
    }

    /** The order string Alipay is handed (prepay, pay type 2). */
    public void payRewardByAlipay(JSONObject param) {
        // put changes the caller's own JSONObject, so the payType key stays on it after this call.
        param.put("payType", 2);
        // This uses requestPrepay, not requestWxPay; the reply string goes to onAlipayRequest.
        api.requestPrepay(holder.getLifecycleOwner(), new SendBase<>(param), new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                holder.onAlipayRequest(data);
            }
        });
    }
}
