/*
 * Robolectric tests that drive the mine tab, the order and pay pages, course-code redemption, the
 * feedback list and the download center through their real views, then check the texts shown and
 * the activity each tap starts. logIn writes a user into SpUtils preferences before a page reads
 * it. The first test instead logs in part-way and pauses and resumes the activity so the tab picks
 * the user up. texts, row and tapRow find rows by scrolling a RecyclerView one adapter position at
 * a time and matching the visible TextView texts. orders selects an OrderListFragment by its
 * pay-state argument.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.activity.ActivityComboCourseInfo;
import com.zx.zxjy.activity.ActivityCourseCdkey;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityDownLoadCenter;
import com.zx.zxjy.activity.ActivityMain;
import com.zx.zxjy.activity.ActivityOrder;
import com.zx.zxjy.activity.ActivityPay;
import com.zx.zxjy.activity.ActivitySimpleList;
import com.zx.zxjy.activity.ActivityUserLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.course.OrderListFragment;
import app.course.ExchangeCourseFragment;
import app.course.FeedbackListFragment;
import app.course.LearnRecordFragment;
import com.zx.zxjy.bean.DownLoadVideo;
import course.MineFragment;
import fragment.DownloadedFragment;
import fragment.DownloadingFragment;
import server.AppServer;
import util.CommonUtils;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestBase {

    /**
     * Stores a logged-in user where the app reads it: the islogin flag plus the LoginData
     * serialised to JSON by fastjson under sp_key_login_data. The phone number doubles as the user
     * name, and the IM token is built from the id, so id 10001 gives im_10001.
     */
    private static void logIn(String id, String phone, String nickName) {
        LoginData data = new LoginData();
        data.setId(id);
        data.setUserName(phone);
        data.setPhone(phone);
        data.setNickName(nickName);
        data.setImToken("im_" + id);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
    }


    /** The texts of a list's laid-out rows, top to bottom. */
    private static List<String> texts(View view) {
        // Walks the view tree depth first, so texts come out in layout order. A hidden group hides
        // all of its children's texts too. Buttons are TextViews, so their labels are collected as
        // well.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The row of the list that shows this text, scrolled into view; null if none. */
    private static View row(RecyclerView list, String text) {
        // Each position is scrolled to first because findViewHolderForAdapterPosition returns null
        // for a row that is not laid out. The match uses List.contains, so the text must equal a
        // whole TextView text, and the first matching row wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(20);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(text)) return row.itemView;
        }
        return null;
    }

    /** The orders page of this pay state, its list loaded. */
    private static OrderListFragment orders(ActivityOrder order, int payState) {
        // The ViewPager index doubles as the pay state: the tests use 0 for unpaid and 1 for paid.
        order.binding.viewPager.setCurrentItem(payState);
        idleFor(100);
        // Every fragment in the manager is cast to OrderListFragment, so this relies on the
        // activity hosting order pages and nothing else.
        for (androidx.fragment.app.Fragment f : order.getSupportFragmentManager().getFragments()) {
            OrderListFragment page = (OrderListFragment) f;
            if (page.getArguments().getInt("key_data") == payState) {
                // Returns only once the page's adapter holds data, so callers can count rows
                // straight away.
                waitFor(() -> !page.orderAdapter.getData().isEmpty());
                return page;
            }
        }
        throw new AssertionError("no page " + payState);
    }

    /** Taps the first goods of the order row that shows this order number. */
    private static void tapGoods(OrderListFragment page, String orderNo) {
        // Order rows are found by their order-number label, e.g. "订单编号:NO2024P1". The goods are a
        // nested RecyclerView inside that row.
        View order = row(page.binding.recyclerView, "订单编号:" + orderNo);
        RecyclerView goods = order.findViewById(R.id.rvGoodsList);
        // Gives the inner goods list time to lay out, so that getChildAt(0) has a child to click.
        idleFor(50);
        goods.getChildAt(0).performClick();
    }

    /** Scrolls the list to the row that shows this text and taps it. */
    private static void tapRow(RecyclerView list, String text) {
        // Uses the same position-by-position scan as row, but clicks the first match and fails
        // with the missing text instead of returning null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(20);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(text)) {
                row.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void mineTabPromptsLoginThenShowsTheUserAndOpensEachFunctionAndLogsOut() {
        // The server reports 1.1.0 as the latest version, with the flag false; the update check at
        // the end expects the "already latest" dialog quoting v 1.1.0.
        AppServer.setLatestVersion("1.1.0", false);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
        ActivityController<ActivityMain> main = launch(ActivityMain.class, null);
        idleFor(300);
        // No user is stored yet, so the mine tab shows the login prompt and hides its function
        // list.
        main.get().binding.llMine.performClick();
        idleFor(200);
        MineFragment mine = (MineFragment) main.get().mineFragment;
        assertEquals(View.VISIBLE, mine.binding.llNotLogin.getVisibility());
        assertEquals(View.GONE, mine.binding.recyclerView.getVisibility());
        mine.binding.btnLogin.performClick();
        assertNotNull(started(ActivityUserLogin.class));

        // back from the login page, logged in
        logIn("10001", "13800000000", "学员小明");
        // Pausing and resuming makes the tab read the stored login again, as it would on coming
        // back from the login page.
        main.pause().resume();
        idleFor(200);
        assertEquals("学员小明", mine.binding.tvName.getText().toString());
        assertEquals(View.GONE, mine.binding.llNotLogin.getVisibility());
        RecyclerView list = mine.binding.recyclerView;
        // Each tap is followed by started(...) for the activity that row should open. Camp and
        // class rows open host activities whose key_type names the fragment to show.
        tapRow(list, "我的订单");
        assertNotNull(started(ActivityOrder.class));
        tapRow(list, "兑换课程");
        assertNotNull(started(ActivityCourseCdkey.class));
        tapRow(list, "我的特训营");
        assertEquals("app.course.CampListFragment", started(com.zx.zxjy.activity.ActivityCamp.class).getIntent().getStringExtra("key_type"));
        tapRow(list, "我的班级");
        assertEquals("app.course.ClassListFragment", started(com.zx.zxjy.activity.ActivityClasses.class).getIntent().getStringExtra("key_type"));
        tapRow(list, "下载中心");
        assertNotNull(started(ActivityDownLoadCenter.class));
        tapRow(list, "反馈记录");
        assertNotNull(started(ActivitySimpleList.class));
        tapRow(list, "绑定手机");
        // Both phone binding and password retrieval reuse the login activity, told apart by the
        // int key_type page constant; -1 flags a missing extra.
        assertEquals(ActivityUserLogin.PAGE_PHONE_BIND, started(ActivityUserLogin.class).getIntent().getIntExtra("key_type", -1));
        tapRow(list, "找回密码");
        assertEquals(ActivityUserLogin.PAGE_RETRIEVE_PWD, started(ActivityUserLogin.class).getIntent().getIntExtra("key_type", -1));
        tapRow(list, "检查更新");
        // Waits for a dialog that actually holds the prompt title view, because an earlier dialog
        // may still be the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_title) != null);
        assertEquals("当前已是最新版本\nv 1.1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_title)).getText().toString());

        main.get().binding.llMyCourse.performClick();
        LearnRecordFragment course = (LearnRecordFragment) main.get().courseFragment;
        // 455 is the logged-in user's total minutes. Waiting for it proves the course tab loaded
        // real statistics before logging out.
        waitFor(() -> course.header != null && "455".equals(course.header.tvTotalMinutes.getText().toString()));
        mine.binding.btnLogout.performClick();
        assertFalse(CommonUtils.isLogin(RuntimeEnvironment.getApplication()));
        assertNotNull(started(ActivityUserLogin.class));
        // the course tab forgets the user: a guest's statistics and the login prompt
        waitFor(() -> "0".equals(course.header.tvTotalMinutes.getText().toString()));
        assertNotNull(course.adapter.getEmptyView().findViewById(R.id.btnLogin));
    }

    @Test
    public void ordersListByPayStateAndPagePayingAnUnpaidOrderLeavesItUnpaid() {
        logIn("10001", "13800000000", "学员小明");
        ActivityOrder order = launch(ActivityOrder.class, null).get();
        OrderListFragment unpaid = orders(order, 0);
        // The unpaid page holds two orders: NO2024O1 with a visible pay button, and NO2024O2, a
        // combo.
        assertEquals(2, unpaid.orderAdapter.getData().size());
        View first = row(unpaid.binding.recyclerView, "订单编号:NO2024O1");
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnAction).getVisibility());
        // the combo's two subjects are one goods row
        assertTrue(texts(row(unpaid.binding.recyclerView, "订单编号:NO2024O2")).contains("共 2 科"));

        // The pay page receives the order id o-1 in key_data, which is not the displayed order
        // number NO2024O1.
        first.findViewById(R.id.btnAction).performClick();
        ActivityPay pay = started(ActivityPay.class);
        assertEquals("o-1", pay.getIntent().getStringExtra("key_data"));
        // Choosing Alipay does not complete a payment, so the page toasts and keeps the unpaid
        // state, yet still sets RESULT_OK.
        pay.binding.llAliPay.performClick();
        waitFor(() -> "支付未完成，订单仍未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未支付", pay.binding.tvState.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // Clearing the adapter first means the size can only return to 2 if delivering the pay
        // result makes the page reload. The pay intent is passed as the request so the result
        // reaches the order activity.
        unpaid.orderAdapter.getData().clear();
        shadowOf(order).receiveResult(pay.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> unpaid.orderAdapter.getData().size() == 2);
        assertEquals(0, unpaid.orderAdapter.getData().get(0).getPayState());

        OrderListFragment paid = orders(order, 1);
        // The paid list's first page holds 10 orders. A paid order's action button is INVISIBLE
        // rather than GONE.
        assertEquals(10, paid.orderAdapter.getData().size());
        assertEquals(View.INVISIBLE, row(paid.binding.recyclerView, "订单编号:NO2024P1").findViewById(R.id.btnAction).getVisibility());
        java.util.concurrent.atomic.AtomicInteger inserted = insertions(paid.orderAdapter);
        // Scrolling to the last row asks for page 2, which adds 2 rows (10 + 2 = 12). The
        // insertion count of 2 shows the adapter was notified of those new rows.
        paid.binding.recyclerView.scrollToPosition(paid.orderAdapter.getItemCount() - 1);
        waitFor(() -> paid.orderAdapter.getData().size() == 12);
        assertEquals("the list is told of page 2's rows", 2, inserted.get());
        // Paid order NO2024P1 holds a live, so its goods open the live player with id l12, which
        // must then load its info.
        tapGoods(paid, "NO2024P1");
        ActivityLivePlayer live = started(ActivityLivePlayer.class);
        assertEquals("l12", live.liveId);
        waitFor(() -> live.liveInfo != null);
    }

    @Test
    public void boughtGoodsOpenByTheirType() {
        logIn("10001", "13800000000", "学员小明");
        ActivityOrder order = launch(ActivityOrder.class, null).get();
        OrderListFragment unpaid = orders(order, 0);
        // The goods type decides the target: a course opens the course player with c101, and a
        // combo opens the combo info page with k1.
        tapGoods(unpaid, "NO2024O1");
        assertEquals("c101", started(ActivityCoursePlayer.class).getIntent().getStringExtra("key_data"));
        tapGoods(unpaid, "NO2024O2");
        assertEquals("k1", started(ActivityComboCourseInfo.class).getIntent().getStringExtra("key_data"));
        OrderListFragment paid = orders(order, 1);
        tapGoods(paid, "NO2024P2");
        // A camp opens ActivityCamp with camp id 301 and, in key_type, the detail fragment to
        // host.
        Intent camp = started(ActivityCamp.class).getIntent();
        assertEquals("301", camp.getStringExtra("key_data"));
        assertEquals("app.course.CampDetailFragment", camp.getStringExtra("key_type"));
    }

    /**
     * Logs in, opens the redemption page and returns only after its list of already redeemed
     * courses has loaded.
     */
    private static ActivityCourseCdkey openExchange() {
        logIn("10001", "13800000000", "学员小明");
        ActivityCourseCdkey cdkey = launch(ActivityCourseCdkey.class, null).get();
        ExchangeCourseFragment list = (ExchangeCourseFragment) cdkey.topFragment();
        waitFor(() -> !list.adapter.getData().isEmpty());
        return cdkey;
    }

    private static void redeem(ActivityCourseCdkey cdkey, String code, String answer) {
        // Resetting first keeps an earlier toast with the same text, such as a repeated "兑换成功",
        // from satisfying the wait.
        ShadowToast.reset();
        cdkey.binding.etCode.setText(code);
        cdkey.binding.btnExchange.performClick();
        waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void redeemingAValidCodeAddsItsCoursesToTheList() {
        ActivityCourseCdkey cdkey = openExchange();
        ExchangeCourseFragment list = (ExchangeCourseFragment) cdkey.topFragment();
        // Redeeming a valid code grows the list from 3 to 6 rows, and one of the new rows shows
        // the code itself.
        assertEquals(3, list.adapter.getData().size());
        redeem(cdkey, "VIP-2024-A1", "兑换成功");
        waitFor(() -> list.adapter.getData().size() == 6);
        RecyclerView rows = list.binding.recyclerView;
        assertNotNull(row(rows, "激活码:VIP-2024-A1"));
        View course = row(rows, "中级会计实务精讲");
        // A usable course row carries a "去学习" button. Clicking the row opens the course player
        // with c501, and the live row opens the live player with l11.
        assertTrue(texts(course).contains("去学习"));
        course.performClick();
        assertEquals("c501", started(ActivityCoursePlayer.class).getIntent().getStringExtra("key_data"));
        row(rows, "考前直播串讲").performClick();
        assertEquals("l11", started(ActivityLivePlayer.class).getIntent().getStringExtra("key_data"));
    }

    @Test
    public void invalidUsedOrExpiredCodesAndCoursesSayWhy() {
        ActivityCourseCdkey cdkey = openExchange();
        ExchangeCourseFragment list = (ExchangeCourseFragment) cdkey.topFragment();
        // In order: an unknown code, a code already used, then a valid code that works once and is
        // refused on the second try.
        redeem(cdkey, "NO-SUCH-CODE", "激活码无效");
        redeem(cdkey, "VIP-2024-B2", "激活码已被使用");
        redeem(cdkey, "VIP-2024-A1", "兑换成功");
        redeem(cdkey, "VIP-2024-A1", "激活码已被使用");
        View expired = row(list.binding.recyclerView, "初级会计旧版课程");
        // The expired course is marked on its row. Tapping it repeats that word as a toast and
        // starts no player.
        assertTrue(texts(expired).contains("已过期"));
        ShadowToast.reset();
        expired.performClick();
        assertEquals("已过期", ShadowToast.getTextOfLatestToast());
        assertNull(started(ActivityCoursePlayer.class));
    }

    @Test
    public void feedbackListShowsMyFeedbackAndTheReplies() {
        logIn("10001", "13800000000", "学员小明");
        // ActivitySimpleList shows the fragment whose canonical class name is in key_type, and
        // titles itself to match.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySimpleList.class)
                .putExtra("key_type", FeedbackListFragment.class.getCanonicalName());
        ActivitySimpleList page = launch(ActivitySimpleList.class, intent).get();
        assertEquals("反馈记录", page.binding.titleBar.tvTitle.getText().toString());
        FeedbackListFragment list = (FeedbackListFragment) page.topFragment();
        waitFor(() -> list.feedbackAdapter.getData().size() == 2);
        RecyclerView rows = list.binding.recyclerView;
        // One feedback row shows the reply text; the other, without a reply, shows "未回复".
        assertTrue(texts(row(rows, "视频下载后无法播放")).contains("请更新到最新版本后重新下载。"));
        assertTrue(texts(row(rows, "希望增加倍速播放")).contains("未回复"));
    }

    /**
     * Saves a download record owned by user 10001, the id the tests log in with, for course c101.
     * The finished flag decides which tab lists the record.
     */
    private static void saveVideo(String name, String url, boolean finished) {
        DownLoadVideo video = new DownLoadVideo();
        video.setVideoName(name);
        video.setVideoUrl(url);
        video.setCourseId("c101");
        video.setOwner("10001");
        video.setFinish(finished);
        video.save();
    }

    @Test
    public void downloadCenterShowsFinishedAndRunningDownloadsInTheirTabs() {
        logIn("10001", "13800000000", "学员小明");
        saveVideo("第1讲 总论", AppServer.BASE + "/files/v1.mp4", true);
        saveVideo("第2讲 资产", AppServer.BASE + "/files/v2.mp4", false);
        // key_bool true makes the center open on page 1, the running-downloads tab, as the next
        // assertion checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDownLoadCenter.class).putExtra("key_bool", true);
        ActivityDownLoadCenter center = launch(ActivityDownLoadCenter.class, intent).get();
        idleFor(200);
        assertEquals(1, center.binding.viewPager.getCurrentItem());
        List<String> shown = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadingFragment) {
                // Only the unfinished video is in the running list, and it shows as paused.
                assertEquals(1, ((DownloadingFragment) f).adapter.getData().size());
                shown.addAll(texts(((DownloadingFragment) f).binding.recyclerView));
            }
        }
        assertTrue(shown.toString(), shown.contains("第2讲 资产") && shown.contains("已暂停"));
        // The finished video is looked for after switching to page 0. shown keeps page 1's texts
        // too, so only the finished name is checked here.
        center.binding.viewPager.setCurrentItem(0);
        idleFor(200);
        for (androidx.fragment.app.Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadedFragment) shown.addAll(texts(((DownloadedFragment) f).binding.recyclerView));
        }
        assertTrue(shown.toString(), shown.contains("第1讲 总论"));
    }
}
