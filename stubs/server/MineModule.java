/*
 * Stand-in for the backend's mine endpoints (NOT the real server), part of AppServer: orders per
 * account and pay state with prepay and pay result (nothing here takes money, so orders stay
 * unpaid), activation codes and the courses redeemed with them, feedback with its replies.
 * Seeded from /server/mine.json.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class MineModule implements AppServer.Module {
    private JSONArray orders, codes, exchanged, feedback;

    @Override
    public synchronized void reset() {
        JSONObject seed = AppServer.seed("mine");
        orders = seed.getJSONArray("orders");
        codes = seed.getJSONArray("codes");
        exchanged = seed.getJSONArray("exchanged");
        feedback = seed.getJSONArray("feedback");
    }

    @Override
    public synchronized JSONObject call(String path, JSONObject req, JSONObject p, String bare, JSONObject account) {
        switch (path) {
            case "getOrderList":
            case "prepay":
            case "getPayResult":
            case "getExchangeCourses":
            case "getExchangeCourseText":
            case "getFeedbackList":
                break;
            default:
                return null;
        }
        if (account == null) return AppServer.fail(401, "请先登录");
        String me = account.getString("id");
        switch (path) {
            case "getOrderList": {
                Integer payState = p.getInteger("payState");
                List<Object> list = newestFirst(mine(orders, me), "createTime");
                if (payState != null) list.removeIf(o -> ((JSONObject) o).getIntValue("payState") != payState);
                return AppServer.paged(list, req.getJSONObject("page"));
            }
            case "prepay": {
                JSONObject order = order(me, AppServer.str(p, "orderId"));
                if (order == null) return AppServer.fail(1, "订单不存在");
                if (order.getIntValue("payState") == 1) return AppServer.fail(1, "订单已支付");
                // the string the payment app is handed; paying it is the payment app's part
                return AppServer.ok("out_trade_no=" + order.getString("orderNo") + "&total_amount=" + order.getString("salePrice")
                        + "&pay_type=" + p.getIntValue("payType"), null);
            }
            case "getPayResult": {
                JSONObject order = order(me, AppServer.str(p, "orderId"));
                if (order == null) return AppServer.fail(1, "订单不存在");
                return AppServer.ok(String.valueOf(order.getIntValue("payState")), null);
            }
            case "getExchangeCourses": {
                List<Object> list = newestFirst(mine(exchanged, me), "activeTime");
                String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                for (Object o : list) {
                    for (Object c : ((JSONObject) o).getJSONArray("productList")) {
                        JSONObject course = (JSONObject) c;
                        course.put("expireStatus", course.getString("expireTimeDesc").compareTo(today) < 0 ? 1 : 0);
                    }
                }
                return AppServer.ok(list, null);
            }
            case "getExchangeCourseText": {
                String code = AppServer.str(p, "code");
                if (code == null) return AppServer.fail(1, "请输入激活码");
                JSONObject found = null;
                for (Object o : codes) if (code.equalsIgnoreCase(((JSONObject) o).getString("code"))) found = (JSONObject) o;
                if (found == null) return AppServer.fail(1, "激活码无效");
                if (found.getString("usedBy") != null) return AppServer.fail(1, "激活码已被使用");
                found.put("usedBy", me);
                JSONObject record = new JSONObject(true);
                record.put("accountId", me);
                record.put("code", found.getString("code"));
                record.put("activeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                record.put("productList", JSON.parseArray(found.getJSONArray("productList").toJSONString()));
                exchanged.add(record);
                return AppServer.ok("兑换成功", null);
            }
            default: // getFeedbackList
                return AppServer.paged(newestFirst(mine(feedback, me), "createTime"), req.getJSONObject("page"));
        }
    }

    /** Copies of the account's rows, so an answer never shares state. */
    private static List<Object> mine(JSONArray rows, String accountId) {
        List<Object> list = new ArrayList<>();
        for (Object o : rows) {
            if (accountId.equals(((JSONObject) o).getString("accountId"))) list.add(JSON.parseObject(((JSONObject) o).toJSONString()));
        }
        return list;
    }

    private static List<Object> newestFirst(List<Object> list, String timeKey) {
        list.sort(Comparator.comparing((Object o) -> ((JSONObject) o).getString(timeKey)).reversed());
        return list;
    }

    private JSONObject order(String accountId, String orderId) {
        for (Object o : orders) {
            JSONObject order = (JSONObject) o;
            if (order.getString("id").equals(orderId) && accountId.equals(order.getString("accountId"))) return order;
        }
        return null;
    }
}
