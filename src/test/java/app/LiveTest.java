package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.education.qihuivideo.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tianhuaedu.app.common.bean.LoginData;
import com.tianhuaedu.app.common.view.InputPanel;
import com.zx.zxjy.activity.ActivityChat;
import com.zx.zxjy.activity.ActivityCoupon;
import com.zx.zxjy.activity.ActivityCouponProduct;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLiveSellCourse;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.course.CouponListFragment;
import app.course.LiveChatFragment;
import app.course.LiveChatFragment2;
import app.course.LivePlayerChatFragment;
import app.course.ProductPickFragment;
import fa.ChatMessageWrapper;
import prompt.PromptDialog;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AppTestBase {

    /** Logs the app in as this account and the chat client out, as after a restart. */
    private static void logIn(String id, String nickName) {
        LoginData data = new LoginData();
        data.setId(id);
        data.setUserName(id);
        data.setNickName(nickName);
        data.setImToken("im_" + id);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
        EMClient.getInstance().notifyDisconnected(207);
    }

    private static ActivityLivePlayer openLive(String liveId) {
        ActivityLivePlayer player = launch(ActivityLivePlayer.class, new Intent().putExtra("key_data", liveId)).get();
        waitFor(() -> player.chatFragment != null && player.chatFragment.interactionEnabled);
        return player;
    }

    private static void send(InputPanel panel, String text) {
        ((EditText) panel.findViewById(R.id.etContent)).setText(text);
        panel.findViewById(R.id.btnSend).performClick();
        idleFor(100);
    }

    private static List<String> texts(List<ChatMessageWrapper<EMMessage>> items) {
        List<String> list = new ArrayList<>();
        for (ChatMessageWrapper<EMMessage> item : items) list.add(((EMTextMessageBody) item.getData().getBody()).getMessage());
        return list;
    }

    /** A drag on the list that ends where it began: the list settles, as after a scroll. */
    private static void drag(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 200, 0));
        idleFor(100);
    }

    /** Job 1: a bought live room's chat logs in, joins, shows sent messages in order; the popup pages back. */
    @Test
    public void openLiveRoomAndChat() {
        logIn("10001", "小明");
        // two messages others sent to the room before it was opened
        List<EMMessage> earlier = new ArrayList<>();
        for (String text : new String[]{"早1", "早2"}) {
            EMMessage m = EMMessage.createTxtSendMessage(text, "room12");
            m.setChatType(EMMessage.ChatType.ChatRoom);
            m.setFrom("10003");
            m.setAttribute("extra", "{\"msgType\":1,\"contentType\":1,\"content\":\"" + text + "\",\"userId\":\"10003\",\"userRole\":2}");
            earlier.add(m);
        }
        EMClient.getInstance().chatManager().notifyMessagesReceived(earlier);

        ActivityLivePlayer player = openLive("l12");
        LiveChatFragment chat = player.chatFragment;
        assertEquals("10001", EMClient.getInstance().getCurrentUser());
        // the assistant's saved notice is in the assistant list
        waitFor(() -> chat.messageAdapter.getData().size() == 1);
        assertTrue(texts(chat.messageAdapter.getData()).get(0).startsWith(LiveChatFragment.MENTION_ALL_TAG));

        send(chat.binding.inputPanel, "大家好");
        send(chat.binding.inputPanel, "老师好");
        waitFor(() -> chat.chatAdapter.getData().size() == 2);
        assertEquals(java.util.Arrays.asList("大家好", "老师好"), texts(chat.chatAdapter.getData()));
        assertEquals(-1, chat.chatAdapter.getData().get(0).getItemType());
        assertEquals("老师好", ((EMTextMessageBody) chat.barrageAdapter.getData().get(1).getBody()).getMessage());

        // the popup holds the room's list; scrolled to its top it loads the earlier messages
        chat.binding.inputPanel.findViewById(R.id.ivChatList).performClick();
        assertTrue(chat.chatPopup.isShowing());
        drag(chat.chatRecycler);
        List<String> all = texts(chat.chatAdapter.getData());
        assertEquals(java.util.Arrays.asList("早1", "早2", "大家好", "老师好"), all.subList(all.size() - 4, all.size()));
        assertEquals(1, chat.chatAdapter.getData().get(all.size() - 4).getItemType());
    }

    /** Lays the list out and clicks the row at this position, or its child view with this id. */
    private static void click(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        idleFor(100);
    }

    /** The row at this position, the list laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A coupon card the room's assistant offers. */
    private static EMMessage couponCard() {
        EMMessage m = EMMessage.createTxtSendMessage("[优惠券],请升级后查看", "room12");
        m.setChatType(EMMessage.ChatType.ChatRoom);
        m.setFrom("10002");
        com.alibaba.fastjson.JSONObject card = new com.alibaba.fastjson.JSONObject();
        card.put("id", "cp1");
        card.put("title", "会计基础满减券");
        card.put("type", 1);
        card.put("price", "20");
        card.put("originPrice", "100");
        com.alibaba.fastjson.JSONObject extra = new com.alibaba.fastjson.JSONObject();
        extra.put("msgType", 1);
        extra.put("contentType", 11);
        extra.put("content", "[优惠券]");
        extra.put("userId", "10002");
        extra.put("userRole", 1);
        extra.put("contentExtra", card.toJSONString());
        m.setAttribute("extra", extra.toJSONString());
        return m;
    }

    /** Job 2: the assistant shares course and coupon cards through the pickers; a viewer receives the coupon once. */
    @Test
    public void shareCourseAndReceiveCoupon() {
        logIn("10002", "张老师");
        ActivityLivePlayer player = openLive("l12");
        LiveChatFragment chat = player.chatFragment;
        chat.binding.inputPanel.findViewById(R.id.ivAdd).performClick();
        click(chat.binding.inputPanel.findViewById(R.id.rvFunc), 0, 0);
        ActivityLiveSellCourse sell = started(ActivityLiveSellCourse.class);
        idleFor(100);
        click(((ProductPickFragment) sell.topFragment()).binding.recyclerView, 0, 0);
        assertTrue(sell.isFinishing());
        shadowOf(player).receiveResult(sell.getIntent(), shadowOf(sell).getResultCode(), shadowOf(sell).getResultIntent());
        waitFor(() -> chat.messageAdapter.getData().size() == 2);
        assertEquals(-6, chat.chatAdapter.getData().get(chat.chatAdapter.getData().size() - 1).getItemType());
        assertEquals(6, chat.messageAdapter.getData().get(1).getItemType());
        // the card opens the course
        click(chat.binding.rvMessage, 1, R.id.llContent);
        assertEquals("c101", started(ActivityCoursePlayer.class).getIntent().getStringExtra("key_data"));
        // a coupon of the room's products, picked in the coupon list
        click(chat.binding.inputPanel.findViewById(R.id.rvFunc), 2, 0);
        ActivityCoupon coupons = started(ActivityCoupon.class);
        CouponListFragment list = (CouponListFragment) coupons.topFragment();
        waitFor(() -> list.adapter.getData().size() == 2);
        // the two products' coupons come back in either order
        click(list.binding.recyclerView, list.adapter.getData().get(0).getCouponId().equals("cp1") ? 0 : 1, 0);
        shadowOf(player).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        waitFor(() -> chat.messageAdapter.getData().size() == 3);
        assertEquals(11, chat.messageAdapter.getData().get(2).getItemType());

        logIn("10001", "小明");
        // the app's main screen is under the player: it passes chat messages on (ChatRoomManager)
        launch(ActivityMain.class, null);
        idleFor(300);
        ActivityLivePlayer viewer = openLive("l12");
        LiveChatFragment room = viewer.chatFragment;
        waitFor(() -> viewer.rewardFragment.interactive);
        // the shared cards were saved with the room's history
        waitFor(() -> room.messageAdapter.getData().size() == 3);
        EMClient.getInstance().chatManager().notifyMessagesReceived(Collections.singletonList(couponCard()));
        waitFor(() -> room.messageAdapter.getData().size() == 4);
        // a live card is offered in a dialog too; receiving from the saved card marks it held
        assertTrue(viewer.rewardFragment.couponDialog.isShowing());
        click(room.binding.rvMessage, 2, R.id.llContent);
        waitFor(() -> viewer.getReceivedCoupons().size() == 1);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(room.binding.rvMessage, 2).findViewById(R.id.btnReceived).getVisibility());
        // a held coupon's card shows where it applies
        waitFor(() -> viewer.getReceivedCoupons().get(0).getUseProductType() == 1);
        click(room.binding.rvMessage, 2, R.id.llContent);
        assertEquals("会计基础精讲", started(ActivityCouponProduct.class).adapter.getData().get(0).getCourseNum());
        // receiving it again from the dialog: the server refuses
        viewer.rewardFragment.couponDialog.findViewById(R.id.btnReceive).performClick();
        waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, viewer.getReceivedCoupons().size());
    }

    /** Job 3: a reward makes an order; Alipay leaves it unpaid and the code says so. */
    @Test
    public void rewardTeacher() {
        logIn("10001", "小明");
        // a bare text in the room, without the app's "extra"
        EMMessage bare = EMMessage.createTxtSendMessage("有人吗", "room12");
        bare.setChatType(EMMessage.ChatType.ChatRoom);
        bare.setFrom("10003");
        EMClient.getInstance().chatManager().notifyMessagesReceived(java.util.Collections.singletonList(bare));
        ActivityLivePlayer player = openLive("l12");
        LivePlayerChatFragment panel = player.rewardFragment;
        waitFor(() -> panel.interactive);
        View reward = player.chatFragment.binding.inputPanel.findViewById(R.id.ivReward);
        assertEquals(View.VISIBLE, reward.getVisibility());
        reward.performClick();
        assertTrue(panel.rewardPopup.isShowing());
        assertEquals("6.66", panel.amountInput.getText().toString());
        // no amount, no order
        panel.amountInput.setText("");
        panel.rewardPopup.getContentView().findViewById(R.id.btnCommit).performClick();
        assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.paymentPopup == null);
        panel.amountInput.setText("6.66");
        panel.rewardPopup.getContentView().findViewById(R.id.btnCommit).performClick();
        waitFor(() -> panel.paymentPopup != null && panel.paymentPopup.isShowing());
        assertTrue(panel.rewardOrder.getLiveGratuityId().startsWith("g"));
        panel.paymentPopup.getContentView().findViewById(R.id.llAliPay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("订单支付失败", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_title)).getText().toString());
    }

    /** The room's assistant sends in the reward panel's chat as the assistant. */
    @Test
    public void assistantSendsWithTheAssistantsRole() {
        logIn("10002", "张老师");
        ActivityLivePlayer player = openLive("l12");
        LivePlayerChatFragment panel = player.rewardFragment;
        waitFor(() -> panel.interactive);
        send(panel.binding.inputPanel, "同学们好");
        waitFor(() -> texts(panel.chatAdapter.getData()).contains("同学们好"));
        List<ChatMessageWrapper<EMMessage>> sent = panel.chatAdapter.getData();
        String extra = sent.get(sent.size() - 1).getData().getStringAttribute("extra", "");
        assertTrue(extra, extra.contains("\"userRole\":1") && extra.contains("\"userTitle\":\"助教\""));
    }

    private static EMMessage fromService(String text) {
        EMMessage m = EMMessage.createTxtSendMessage(text, "10001");
        m.setFrom("s301");
        return m;
    }

    /** Job 4: consult the room's service teacher; then the service chat from the my-course tab. */
    @Test
    public void consultServiceTeacher() {
        logIn("10001", "小明");
        ActivityLivePlayer player = openLive("l12");
        player.binding.tabConsult.performClick();
        LiveChatFragment2 consult = player.consultFragment;
        assertTrue(consult.isVisible());
        assertEquals(View.VISIBLE, consult.binding.inputPanel.getVisibility());
        assertEquals("经济法直播精讲", consult.binding.tvName.getText().toString());

        send(consult.binding.inputPanel, "请问有回放吗");
        consult.binding.btnSendCourse.performClick();
        idleFor(100);
        waitFor(() -> consult.chatAdapter.getData().size() == 2);
        assertEquals(-1, consult.chatAdapter.getData().get(0).getItemType());
        assertEquals(-7, consult.chatAdapter.getData().get(1).getItemType());
        String card = JSON.parseObject(consult.chatAdapter.getData().get(1).getData().getStringAttribute("extra", "")).getString("contentExtra");
        assertEquals("l12", JSON.parseObject(card).getString("id"));
        assertEquals(View.GONE, consult.binding.layoutCourse.getVisibility());
        // the service teacher's answer arrives in the consult tab
        EMClient.getInstance().chatManager().notifyMessagesReceived(Collections.singletonList(fromService("有的")));
        waitFor(() -> consult.chatAdapter.getData().size() == 3);
        assertEquals(1, consult.chatAdapter.getData().get(2).getItemType());

        ActivityMain main = launch(ActivityMain.class, null).get();
        idleFor(300);
        main.binding.llMyCourse.performClick();
        idleFor(300);
        ((app.course.LearnRecordFragment) main.courseFragment).binding.btnChat.performClick();
        ActivityChat chat = started(ActivityChat.class);
        // the conversation with the service account so far, then the user's text
        List<String> before = texts(chat.chatAdapter.getData());
        assertEquals("有的", before.get(before.size() - 1));
        send(chat.binding.inputPanel, "我想报名");
        List<String> after = texts(chat.chatAdapter.getData());
        assertEquals("我想报名", after.get(after.size() - 1));
        assertEquals(-1, chat.chatAdapter.getData().get(after.size() - 1).getItemType());
    }

    /** Nothing is sent in a room whose live is not on, nor by a guest. */
    @Test
    public void closedRoomAndGuestCannotSend() {
        logIn("10001", "小明");
        ActivityLivePlayer closed = openLive("l11");
        send(closed.chatFragment.binding.inputPanel, "你好");
        assertEquals("互动未开启", ShadowToast.getTextOfLatestToast());
        ActivityLivePlayer player = openLive("l12");
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", false);
        send(player.chatFragment.binding.inputPanel, "你好");
        assertEquals("无法发送信息，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, closed.chatFragment.chatAdapter.getData().size() + player.chatFragment.chatAdapter.getData().size());
    }
}
