package app.callback;

import com.zx.zxjy.bean.AssistantTeacherChatHistory;
import com.zx.zxjy.bean.LiveRewardOrder;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.pay.wxpay.WXPayData;

import java.util.ArrayList;

import mvp.ViewHolder;

/**
 * The live player's chat panel: the room's settings, saved assistant messages, an uploaded image,
 * a reward order and its payment by WeChat Pay or Alipay.
 */
public interface LivePlayerView extends ViewHolder {
    void onEmpty(String message);

    void showLiveConfig(LiveVideoConfig config);

    void loadChatHistory(ArrayList<AssistantTeacherChatHistory> chatHistories);

    void sendImageMessage(String url);

    void showPaymentPopup(LiveRewardOrder rewardOrder);

    void payByWechat(WXPayData wxPayData);

    void onAlipayRequest(String orderInfo);
}
