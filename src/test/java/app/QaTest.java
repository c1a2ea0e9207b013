/*
 * Robolectric tests of the question-and-answer feature. They cover paging a class's question list,
 * opening a question with its replies, following and unfollowing it, and replying. They also cover
 * what a guest may not do, asking a question with uploaded images, and the ask form's limits.
 * Every test first writes the subject and login preferences with chooseSubject and logIn, then
 * launches the screen under test. The helpers chain as openQaTab, then shownList, then layOut,
 * then text. Stored questions are read back through QaModule.storedQuestion by the id passed in
 * the chat screen's PARAM_CONTENT extra.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.quaberio.kjjl.ui.qa.AskQuestionActivity;
import com.quaberio.kjjl.ui.qa.ChatQuestionActivity;
import com.quaberio.kjjl.utils.FileSelectUtil;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityMain;
import com.zx.zxjy.activity.ActivityQaInfo;
import com.zx.zxjy.activity.ActivityUserLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import app.course.QaListFragment;
import course.QaFragment;
import server.QaModule;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class QaTest extends AppTestBase {

    /**
     * Stores subject id "11" under the subject preference key; the tests then expect the Q&A tab
     * to show exactly two question classes.
     */
    private static void chooseSubject() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
    }

    /**
     * Marks the app as logged in by writing the flag and a JSON-serialized LoginData. The guest
     * test undoes it by setting the flag false and removing the data.
     */
    private static void logIn() {
        LoginData data = new LoginData();
        data.setId("10001");
        data.setUserName("13800000000");
        data.setPhone("13800000000");
        data.setImToken("rong-10001-old");
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
    }

    /** The Q&A tab of a new main screen, its question classes loaded. */
    private static QaFragment openQaTab() {
        // The short idle lets the main screen settle before the tab click. The wait is needed
        // because the question classes arrive asynchronously; two is the count the tests expect
        // for subject 11.
        ActivityMain main = launch(ActivityMain.class, null).get();
        idleFor(300);
        main.binding.llQa.performClick();
        QaFragment qa = (QaFragment) main.qaFragment;
        waitFor(() -> qa.types.size() == 2);
        return qa;
    }

    /** The list of the tab's page showing now, its first page loaded. */
    private static QaListFragment shownList(QaFragment qa) {
        // The pager can keep neighbouring pages' lists alive at the same time. Only the resumed
        // QaListFragment whose "key_obj" argument equals the current page's class id is the one on
        // screen. The one-element array lets the lambda hand the fragment out.
        String classId = String.valueOf(qa.types.get(qa.binding.viewPager.getCurrentItem()).getQuesClassId());
        QaListFragment[] list = new QaListFragment[1];
        waitFor(() -> {
            for (Fragment f : qa.getChildFragmentManager().getFragments()) {
                if (f instanceof QaListFragment && f.isResumed() && classId.equals(f.getArguments().getString("key_obj"))) {
                    list[0] = (QaListFragment) f;
                }
            }
            // Returning only once the adapter holds rows means the first page has arrived, not
            // just that the fragment exists.
            return list[0] != null && !list[0].adapter.getData().isEmpty();
        });
        return list[0];
    }

    /** Lays the rows out on a tall screen, so all are bound (the load-more footer too). */
    private static RecyclerView layOut(RecyclerView list) {
        // Measuring with 0 (unspecified) and laying out 20000 pixels tall gives every row a view
        // holder. Without it, findViewHolderForAdapterPosition returns null for rows not laid out.
        // Laying out also binds the load-more footer, which is what triggers page 2.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Precondition: the list was laid out with layOut after its latest data change. Otherwise the
     * holder is null and this throws NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void qaTabPagesQuestionsOpensOneWithRepliesAndFollowsIt() {
        chooseSubject();
        logIn();
        QaFragment qa = openQaTab();
        assertEquals("初级会计实务", qa.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("经济法基础", qa.binding.tabLayout.getTabAt(1).getText().toString());
        QaListFragment list = shownList(qa);
        // The first page holds 10 questions.
        assertEquals(10, list.adapter.getData().size());
        // Counts insertions reported by the adapter from here on, so the next check can tell rows
        // were announced to the list.
        java.util.concurrent.atomic.AtomicInteger inserted = insertions(list.adapter);
        layOut(list.binding.recyclerView);
        // Laying out binds the footer and loads page 2. Its 2 rows take the list from 10 to 12,
        // and the insertion count must match those 2.
        waitFor(() -> list.adapter.getData().size() == 12);
        assertEquals("the list is told of page 2's rows", 2, inserted.get());
        // Laid out again so the holders of the two new rows exist.
        RecyclerView rows = layOut(list.binding.recyclerView);
        assertEquals("请问老师，财务报表列报这一节怎么理解？", text(rows, 0, R.id.tvContent));
        // Row 0 is answered ("已答") and row 1 unanswered ("未答"); the date is shown as
        // year-month-day.
        assertEquals("已答", text(rows, 0, R.id.tvStatus));
        assertEquals("未答", text(rows, 1, R.id.tvStatus));
        assertEquals("2026-11-12", text(rows, 0, R.id.tvDate));

        // Tapping a row opens the detail screen for that question. It shows the same text and two
        // replies, and the follow button starts unfollowed ("关注").
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityQaInfo info = started(ActivityQaInfo.class);
        waitFor(() -> info.adapter.getData().size() == 2);
        assertEquals("请问老师，财务报表列报这一节怎么理解？", info.binding.layoutQuestion.tvContent.getText().toString());
        assertEquals("补充：注意一年内到期的非流动负债。", info.adapter.getItem(1).getContents());
        assertEquals("关注", info.binding.btnFollow.getText().toString());

        // Following turns the button into "取消关注" and toasts success.
        info.binding.btnFollow.performClick();
        waitFor(() -> "取消关注".equals(info.binding.btnFollow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Relaunching with the same intent checks that the follow state comes back on load rather
        // than living only in the button.
        ActivityQaInfo again = launch(ActivityQaInfo.class, info.getIntent()).get();
        waitFor(() -> again.adapter.getData().size() == 2);
        assertEquals("a follow is kept", "取消关注", again.binding.btnFollow.getText().toString());

        // Unfollowing restores the label and shows its own toast.
        again.binding.btnFollow.performClick();
        waitFor(() -> "关注".equals(again.binding.btnFollow.getText().toString()));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyMessageJoinsTheRepliesAndAGuestCannotFollow() {
        chooseSubject();
        logIn();
        // Opens question 5013 directly by its PARAM_CONTENT extra; it starts with one reply.
        Intent open = new Intent().putExtra("PARAM_CONTENT", 5013);
        ActivityQaInfo info = launch(ActivityQaInfo.class, open).get();
        waitFor(() -> info.adapter.getData().size() == 1);
        // Sending appends the reply under the logged-in user's name and clears the input box.
        info.binding.etReply.setText("明白了，谢谢老师");
        info.binding.btnSend.performClick();
        waitFor(() -> info.adapter.getData().size() == 2);
        assertEquals("学员小明", info.adapter.getItem(1).getUserName());
        assertEquals("明白了，谢谢老师", info.adapter.getItem(1).getContents());
        assertEquals("", info.binding.etReply.getText().toString());

        // Logs out. The guest still sees 2 replies, so the earlier reply was kept. Following then
        // only shows the "请先登录" toast and leaves the button unfollowed.
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", false);
        SpUtils.remove(RuntimeEnvironment.getApplication(), "sp_key_login_data");
        ActivityQaInfo guest = launch(ActivityQaInfo.class, open).get();
        waitFor(() -> guest.adapter.getData().size() == 2);
        guest.binding.btnFollow.performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", guest.binding.btnFollow.getText().toString());
    }

    @Test
    public void askingWithTwoImagesUploadsThemStoresTheQuestionAndListsIt() throws Exception {
        chooseSubject();
        logIn();
        // Granting storage permission lets tapping "add" go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QaFragment qa = openQaTab();
        qa.binding.btnAsk.performClick();
        AskQuestionActivity ask = started(AskQuestionActivity.class);
        // The two tags are the subject's classes; tapping index 1 picks the class later stored as
        // 102.
        waitFor(() -> ask.vb.tagsView.getChildCount() == 2);
        ask.vb.tagsView.getChildAt(1).performClick();
        ask.vb.etContent.setText("诉讼时效届满后还能起诉吗？");
        // The counter shows the text's 13 characters against the 300 limit.
        assertEquals("13/300", ask.vb.tvContentLength.getText().toString());

        // "add" asks the system's picker; it answers with three images, one is deleted again
        RecyclerView pics = layOut(ask.vb.mRecyclerViewPic);
        // Each image has its own size (2049, 2050 and 2051 bytes) and fill byte, so an uploaded
        // file can be matched to its source.
        byte[][] images = {image("a.png", 1), image("b.png", 2), image("c.png", 3)};
        pick(ask, "a.png", "b.png", "c.png");
        // Three image tiles plus the trailing "add" tile make four items.
        assertEquals("three images and add", 4, pics.getAdapter().getItemCount());
        // Deleting tile 0 drops a.png, which leaves b.png at position 0.
        layOut(pics).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDel).performClick();
        assertEquals(3, pics.getAdapter().getItemCount());
        // Tapping an image tile, not "add", asks the system to view it. Its URI therefore ends in
        // b.png.
        layOut(pics).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();
        Intent preview = shadowOf(ask).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertTrue(preview.getData().toString().endsWith("b.png"));

        // The title bar's right text submits. Submitting closes the ask screen and opens the chat
        // screen for the new question.
        ask.vb.mTitleBarView.getTv_right().performClick();
        waitFor(ask::isFinishing);
        ChatQuestionActivity chat = started(ChatQuestionActivity.class);
        JSONObject stored = QaModule.storedQuestion(chat.getIntent().getIntExtra("PARAM_CONTENT", 0));
        assertEquals(102, stored.getIntValue("quesClassId"));
        assertEquals("诉讼时效届满后还能起诉吗？", stored.getString("contents"));
        waitFor(() -> "诉讼时效届满后还能起诉吗？".equals(chat.binding.layoutQuestion.tvContent.getText().toString().trim()));
        // Image URLs are stored joined by ";". The two remaining images must download, in order,
        // as exactly b.png's and c.png's bytes (images[1], images[2]).
        String[] urls = stored.getString("imgUrls").split(";");
        assertEquals(2, urls.length);
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(urls[i]).openStream()) {
                assertArrayEquals(images[i + 1], in.readAllBytes());
            }
        }

        // A fresh main screen on page 1 (the second class) lists the new question first, as
        // unanswered.
        QaFragment tab = openQaTab();
        tab.binding.viewPager.setCurrentItem(1);
        QaListFragment list = shownList(tab);
        assertEquals("诉讼时效届满后还能起诉吗？", text(layOut(list.binding.recyclerView), 0, R.id.tvContent));
        assertEquals("未答", text(list.binding.recyclerView, 0, R.id.tvStatus));
    }

    /** Taps "add" (the last tile); the system's picker answers with these files. */
    private static void pick(AskQuestionActivity ask, String... names) {
        RecyclerView pics = layOut(ask.vb.mRecyclerViewPic);
        pics.findViewHolderForAdapterPosition(pics.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.ivImage).performClick();
        ShadowActivity.IntentForResult request = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(dir, names[0])));
        for (int i = 1; i < names.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(dir, names[i]))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(ask).receiveResult(request.intent, Activity.RESULT_OK, picked);
    }

    /**
     * Writes a file of 2048 + seed bytes, each equal to seed, into the app's files directory and
     * returns them for comparison. For example, seed 2 gives 2050 bytes of value 2.
     */
    private static byte[] image(String name, int seed) throws Exception {
        byte[] bytes = new byte[2048 + seed];
        Arrays.fill(bytes, (byte) seed);
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(), bytes);
        return bytes;
    }

    @Test
    public void askingRefusesGuestsNoClassEmptyTextAndKeepsThreeHundredCharactersAndNineImages() throws Exception {
        chooseSubject();
        // No logIn here, so the user is a guest. Submitting with a class and text opens the login
        // screen and keeps the ask screen open.
        AskQuestionActivity ask = launch(AskQuestionActivity.class, new Intent()).get();
        waitFor(() -> ask.vb.tagsView.getChildCount() == 2);
        ask.vb.etContent.setText("请问这题怎么做");
        ask.vb.tagsView.getChildAt(0).performClick();
        ask.vb.mTitleBarView.getTv_right().performClick();
        assertNotNull("a guest is sent to login", started(ActivityUserLogin.class));
        assertFalse(ask.isFinishing());

        logIn();
        // A new screen after logging in. Submitting without a class gives one toast; picking a
        // class but clearing the text gives a second. Neither finishes the screen or opens the
        // chat screen.
        AskQuestionActivity noClass = launch(AskQuestionActivity.class, new Intent()).get();
        waitFor(() -> noClass.vb.tagsView.getChildCount() == 2);
        noClass.vb.etContent.setText("请问这题怎么做");
        ShadowToast.reset();
        noClass.vb.mTitleBarView.getTv_right().performClick();
        assertEquals("no class picked: refused", 1, ShadowToast.shownToastCount());
        noClass.vb.tagsView.getChildAt(0).performClick();
        noClass.vb.etContent.setText("");
        assertEquals("0/300", noClass.vb.tvContentLength.getText().toString());
        noClass.vb.mTitleBarView.getTv_right().performClick();
        assertEquals("empty text: refused", 2, ShadowToast.shownToastCount());
        idleFor(300);
        assertFalse(noClass.isFinishing());
        assertNull(started(ChatQuestionActivity.class));

        // at most nine images: the tenth is dropped and "add" goes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Ten files p0 to p9 with seeds 0 to 9; p0 is 2048 zero bytes.
        String[] ten = new String[10];
        for (int i = 0; i < 10; i++) image(ten[i] = "p" + i + ".png", i);
        pick(noClass, ten);
        // Only nine are kept, and the "add" tile goes away at the limit, so there are 9 items
        // rather than ten.
        assertEquals(9, noClass.vb.mRecyclerViewPic.getAdapter().getItemCount());

        // 301 characters are entered; the field keeps 300, and the stored question has 300
        // characters and nine image URLs.
        char[] longText = new char[301];
        Arrays.fill(longText, '问');
        noClass.vb.etContent.setText(new String(longText));
        assertEquals("300/300", noClass.vb.tvContentLength.getText().toString());
        noClass.vb.mTitleBarView.getTv_right().performClick();
        waitFor(noClass::isFinishing);
        ChatQuestionActivity chat = started(ChatQuestionActivity.class);
        JSONObject stored = QaModule.storedQuestion(chat.getIntent().getIntExtra("PARAM_CONTENT", 0));
        assertEquals(300, stored.getString("contents").length());
        assertEquals(9, stored.getString("imgUrls").split(";").length);
    }
}
