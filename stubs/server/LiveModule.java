/*
 * Stand-in for the backend's live room endpoints (NOT the real server), part of AppServer: a
 * live's info (the catalogue's live with its introductions), its chat settings, the assistants'
 * saved chat messages, coupons per product and their receipt (once per account), and reward
 * orders (nothing here takes money, so they stay unpaid). Seeded from /server/live.json and the
 * lives of /server/home.json.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class LiveModule implements AppServer.Module {
    private JSONArray lives, infos, configs, teacherChats, coupons, received, rewards;

    @Override
    public synchronized void reset() {
        JSONObject seed = AppServer.seed("live");
        lives = AppServer.seed("home").getJSONArray("lives");
        infos = seed.getJSONArray("infos");
        configs = seed.getJSONArray("configs");
        teacherChats = seed.getJSONArray("teacherChats");
        coupons = seed.getJSONArray("coupons");
        received = seed.getJSONArray("received");
        rewards = seed.getJSONArray("rewards");
    }

    @Override
    public synchronized JSONObject call(String path, JSONObject req, JSONObject p, String bare, JSONObject account) {
        switch (path) {
            case "getLiveInfo": {
                JSONObject live = by(lives, "id", bare);
                if (live == null) return AppServer.fail(404, "直播不存在");
                JSONObject r = (JSONObject) live.clone();
                r.remove("buyers");
                r.put("buyed", account != null && live.getJSONArray("buyers").contains(account.getString("id")));
                r.put("coverImg", AppServer.url(live.getString("coverImg")));
                JSONObject info = by(infos, "id", bare);
                if (info != null) r.putAll(info);
                return AppServer.ok(r, null);
            }
            case "getLiveConfig":
            case "getLiveVideoConfig": {
                JSONObject config = by(configs, "liveId", bare);
                return config == null ? AppServer.fail(404, "直播不存在") : AppServer.ok(config, null);
            }
            case "getTeacherChatHistory": {
                // asked for by the config's id or by the live's
                JSONObject config = by(configs, "id", bare);
                if (config == null) config = by(configs, "liveId", bare);
                List<Object> list = new ArrayList<>();
                for (Object o : teacherChats) if (config != null && config.getString("id").equals(((JSONObject) o).getString("liveInfoId"))) list.add(o);
                return AppServer.ok(list, null);
            }
            case "Live/AddTeacherChat": {
                if (account == null) return AppServer.fail(401, "请先登录");
                if (by(configs, "id", p.getString("liveInfoId")) == null) return AppServer.fail(404, "直播不存在");
                JSONObject chat = new JSONObject();
                chat.put("id", String.valueOf(AppServer.nextId++));
                chat.put("liveInfoId", p.getString("liveInfoId"));
                chat.put("detail", p.getString("detail"));
                teacherChats.add(chat);
                return AppServer.ok(chat.getString("id"), null);
            }
            case "getProductCoupons": {
                List<Object> list = new ArrayList<>();
                for (Object o : coupons) {
                    for (Object g : ((JSONObject) o).getJSONArray("goods")) {
                        JSONObject goods = (JSONObject) g;
                        if (goods.getString("goodsId").equals(p.getString("goodsId")) && goods.getIntValue("goodsType") == p.getIntValue("goodsType")) {
                            list.add(o);
                            break;
                        }
                    }
                }
                return AppServer.paged(list, req.getJSONObject("page"));
            }
            case "getCoupons": {
                // the coupons the account has received
                List<Object> list = new ArrayList<>();
                if (account != null) {
                    for (Object o : received) {
                        if (account.getString("id").equals(((JSONObject) o).getString("accountId"))) list.add(by(coupons, "couponId", ((JSONObject) o).getString("couponId")));
                    }
                }
                return AppServer.ok(list, null);
            }
            case "Marketing/ReceiveCoupon": {
                if (account == null) return AppServer.fail(401, "请先登录");
                String couponId = p.getString("couponId");
                if (by(coupons, "couponId", couponId) == null) return AppServer.fail(404, "优惠券不存在");
                for (Object o : received) {
                    JSONObject r = (JSONObject) o;
                    if (couponId.equals(r.getString("couponId")) && account.getString("id").equals(r.getString("accountId"))) {
                        return AppServer.fail(1, "您已领取过该优惠券");
                    }
                }
                JSONObject r = new JSONObject();
                r.put("couponId", couponId);
                r.put("accountId", account.getString("id"));
                received.add(r);
                return AppServer.ok("领取成功", null);
            }
            case "getRewardOrder":
            case "getLiveRewardOrder": {
                if (account == null) return AppServer.fail(401, "请先登录");
                JSONObject config = by(configs, "id", p.getString("liveInfoId"));
                if (config == null) return AppServer.fail(404, "直播不存在");
                if (by(config.getJSONArray("teacherAssistant"), "accountId", p.getString("teacherAccountId")) == null) return AppServer.fail(2, "老师不存在");
                float amount;
                try {
                    amount = Float.parseFloat(p.getString("amount"));
                } catch (RuntimeException e) {
                    amount = 0;
                }
                if (amount <= 0) return AppServer.fail(3, "打赏金额有误");
                JSONObject order = new JSONObject();
                order.put("liveGratuityId", "g" + AppServer.nextId++);
                order.put("amount", p.getString("amount"));
                order.put("accountId", account.getString("id"));
                order.put("teacherAccountId", p.getString("teacherAccountId"));
                order.put("paid", false);
                rewards.add(order);
                return AppServer.ok(order, null);
            }
            case "prepay":
            case "getWxPayData": {
                // a reward order's payment; other orders are not this module's
                JSONObject order = by(rewards, "liveGratuityId", AppServer.str(p, "orderId"));
                if (order == null) return null;
                if (account == null || !account.getString("id").equals(order.getString("accountId"))) return AppServer.fail(1, "订单不存在");
                if (order.getBooleanValue("paid")) return AppServer.fail(1, "订单已支付");
                if (path.equals("prepay")) {
                    return AppServer.ok("out_trade_no=" + order.getString("liveGratuityId") + "&total_amount=" + order.getString("amount")
                            + "&pay_type=" + p.getIntValue("payType"), null);
                }
                JSONObject wx = new JSONObject();
                wx.put("partnerId", "stand-in");
                wx.put("prepayId", "wx" + order.getString("liveGratuityId"));
                wx.put("nonceStr", Integer.toHexString(AppServer.nextId++));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign here is only the hex hashCode of the order's liveGratuityId. WeChat
                // Pay's app payment instead expects a signature computed over the payment
                // parameters with the merchant's key, so this value would not pass a real WeChat
                // Pay check.
                wx.put("sign", Integer.toHexString(order.getString("liveGratuityId").hashCode()));
                return AppServer.ok(wx, null);
            }
            default:
                return null;
        }
    }

    private static JSONObject by(JSONArray list, String key, String value) {
        for (Object o : list) if (value != null && value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }
}
