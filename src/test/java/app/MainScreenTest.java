/*
 * Tests the main screen under Robolectric: subject choice on start, bottom-tab switching, app
 * update dialogs, launch banners, device-info upload, the exit dialog, chat kicks and download
 * prompts. Each test stores preferences or database rows first, launches `ActivityMain`, then
 * waits for the dialogs, preferences or records that the `AppServer` answers produce. The static
 * `main` field holds the screen under test, and `dialogView` uses it to find only dialogs owned by
 * that screen, because activities from earlier tests keep running. `launch()` must be called
 * before `dialogView` so that `main` is set.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.education.qihuivideo.R;
import com.hyphenate.chat.EMClient;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityDownLoadCenter;
import com.zx.zxjy.activity.ActivityMain;
import com.zx.zxjy.activity.ActivitySubject;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.bean.DownLoadVideo;
import com.zx.zxjy.fragment.FragmentTabHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.course.ExamEntryFragment;
import app.course.LearnRecordFragment;
import bus.EventBus;
import course.MineFragment;
import course.QaFragment;
import prompt.PromptDialog;
import server.AppServer;
import util.SpUtils;

/**
 * Tests that call `launch()` twice replace `main`, and dialogs of the first screen are then no
 * longer found.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    /**
     * Stores subject id "11" so the main screen skips the subject choice.
     */
    private static void chooseSubject() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
    }

    /**
     * Seeds a logged-in session for user "10001" whose IM token still starts with "rong", so the
     * refresh test can see it replaced.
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

    /** The screen under test; activities of earlier tests live on (static singletons, timers). */
    private static ActivityMain main;

    /**
     * Unlike the two-argument `launch` it wraps, this overload records the screen in `main` for
     * `dialogView` and waits 300 ms for start-up answers.
     */
    private static ActivityMain launch() {
        main = launch(ActivityMain.class, null).get();
        idleFor(300);
        return main;
    }

    /** The view with this id in the showing dialog of the screen under test opened last that has one. */
    private static View dialogView(int id) {
        // Walks the shown dialogs from newest to oldest and unwraps each dialog's context through
        // its `ContextWrapper` chain until it reaches `main` or a context that is not a wrapper. A
        // dialog built on a themed wrapper around `main` therefore still counts. The first dialog
        // that is still showing, belongs to `main` and has the id wins, and the method returns
        // null when none matches.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context context = dialog.getContext();
            while (context != main && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (dialog.isShowing() && context == main && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        return null;
    }

    /**
     * The cast assumes the id names a `TextView`; callers pass only text ids.
     */
    private static TextView latestDialogText(int id) {
        return (TextView) dialogView(id);
    }

    @Test
    public void withoutSubjectEachResumeOpensTheChoiceUntilOneIsPicked() {
        // With no subject stored, start-up shows a toast and opens the subject choice.
        ActivityController<ActivityMain> controller = launch(ActivityMain.class, null);
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        ActivitySubject subject = started(ActivitySubject.class);
        waitFor(() -> subject.adapter.getItemCount() > 3);
        RecyclerView list = subject.findViewById(R.id.recycler_view);
        // Without a measure and layout the `RecyclerView` creates no view holders, and
        // `findViewHolderForAdapterPosition` returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 0 is a group header and only selects nothing; row 1 is a real subject, and picking
        // it finishes the chooser and stores its name.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse("a group row is no choice", subject.isFinishing());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(subject.isFinishing());
        assertEquals("初级会计", SpUtils.get(subject, "sp_key_subject_name", ""));
        // Once a subject is stored, a later resume does not open the chooser again.
        controller.pause().resume();
        assertNull(started(ActivitySubject.class));
    }

    @Test
    public void bottomItemsAndEventOneSwitchTabsKeepingTheirFragments() {
        chooseSubject();
        ActivityMain main = launch();
        assertTrue(main.homeFragment instanceof FragmentTabHome);
        main.binding.llQa.performClick();
        assertTrue(main.qaFragment instanceof QaFragment);
        main.binding.llMyCourse.performClick();
        assertTrue(main.courseFragment instanceof LearnRecordFragment);
        main.binding.llQuestionBank.performClick();
        assertTrue(main.questionBankFragment instanceof ExamEntryFragment);
        main.binding.llMine.performClick();
        // The mine tab needs a moment before its icon and text colour show the selection.
        idleFor(100);
        assertTrue(main.mineFragment instanceof MineFragment);
        assertEquals(R.mipmap.icon_wode_s, shadowOf(((ImageView) main.binding.ivMine).getDrawable()).getCreatedFromResId());
        assertEquals(main.getResources().getColor(R.color.text_red), main.binding.tvMine.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.text_silver), main.binding.tvHome.getCurrentTextColor());

        Fragment home = main.homeFragment;
        // Posting event 1 with argument 0 switches back to home using the same fragment instance,
        // and the other four tabs stay hidden rather than being removed.
        EventBus.getInstance().post(1, 0);
        idleFor(100);
        assertSame(home, main.currentFragment);
        assertTrue(home.isVisible());
        for (Fragment other : new Fragment[]{main.qaFragment, main.courseFragment, main.questionBankFragment, main.mineFragment}) {
            assertTrue(other.isHidden());
        }
        assertEquals(R.mipmap.icon_shouye_s, shadowOf(((ImageView) main.binding.ivHome).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void newerVersionOffersUpdateThatDownloadsAndInstalls() throws Exception {
        chooseSubject();
        // The server reports 1.2.0 without forcing, so the update dialog shows its cancel row.
        AppServer.setLatestVersion("1.2.0", false);
        ActivityMain main = launch();
        waitFor(() -> latestDialogText(R.id.tv_update_name) != null);
        assertEquals("1.2.0", latestDialogText(R.id.tv_update_name).getText().toString());
        assertEquals(View.VISIBLE, dialogView(R.id.ll_update_cancel).getVisibility());

        // The download into public storage needs the write permission granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric keeps the public folders apart from the storage root that FileProvider reads
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // Confirming downloads the APK and then starts a view intent with the package-archive type
        // to install it.
        latestDialogText(R.id.tv_update_update).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "com.education.qihuivideo/网校.apk");
        // The saved APK must hold the full 256 × 1024 = 262144 bytes.
        assertEquals(256 * 1024, apk.length());
    }

    @Test
    public void forcedUpdateHidesCancelAndNoUpdateSaysLatestOnClick() {
        chooseSubject();
        // A forced update hides the cancel row, so the dialog cannot be dismissed.
        AppServer.setLatestVersion("2.0", true);
        launch();
        waitFor(() -> dialogView(R.id.ll_update_cancel) != null);
        assertEquals(View.GONE, dialogView(R.id.ll_update_cancel).getVisibility());

        // 1.1.0 matches the version the app reports (see the device-info test), so a fresh start
        // shows no update dialog.
        AppServer.setLatestVersion("1.1.0", false);
        ActivityMain main = launch();
        idleFor(500);
        assertNull(latestDialogText(R.id.tv_update_name));
        // With `true` the check shows an "already latest" prompt with the version when there is no
        // update.
        main.requestAppVersion(true);
        waitFor(() -> latestDialogText(R.id.tv_prompt_title) != null);
        assertEquals("当前已是最新版本\nv 1.1.0", latestDialogText(R.id.tv_prompt_title).getText().toString());
    }

    @Test
    public void alertBannerShowsOnceAndSplashBannerIsDownloadedAndStored() {
        chooseSubject();
        ActivityMain main = launch();
        waitFor(() -> dialogView(R.id.iv_banner_close) != null);
        // The splash banner is stored under "launch_banner" as JSON, and its picture is queued for
        // download.
        waitFor(() -> !SpUtils.get(main, "launch_banner", "").isEmpty());
        BannerAD splash = JSON.parseObject(SpUtils.get(main, "launch_banner", ""), BannerAD.class);
        assertTrue(Aria.download(main).taskExists(splash.getPic()));

        dialogView(R.id.iv_banner_close).performClick();
        // A banner that was closed does not show on the next start.
        launch();
        idleFor(500);
        assertNull("a closed banner does not pop up again", dialogView(R.id.iv_banner_close));

        // An empty banner list clears the stored splash banner.
        main.showLaunchBanner(new ArrayList<>());
        assertEquals("", SpUtils.get(main, "launch_banner", ""));
    }

    @Test
    public void loggedInStartUploadsDeviceInfoOnceAndRefreshesRongToken() {
        chooseSubject();
        logIn();
        launch();
        // A logged-in start stores the build time and reports version "1.1.0" for user 10001 to
        // the server.
        waitFor(() -> "202306191528".equals(SpUtils.get(RuntimeEnvironment.getApplication(), "APP_BUILD_TIME", "")));
        assertEquals("1.1.0", AppServer.userAppInfo("10001").getString("currentVersion"));
        // The old "rong" token is replaced by a fresh one starting with "im_".
        waitFor(() -> !user.UserManager.getLoginData().getImToken().contains("rong"));
        assertTrue(user.UserManager.getLoginData().getImToken().startsWith("im_"));
    }

    @Test
    public void backAsksAndConfirmLeaves() {
        chooseSubject();
        ActivityMain main = launch();
        // Back does not leave at once; it asks first, and only the confirm button finishes the
        // screen.
        main.onBackPressed();
        assertEquals("确认退出?", latestDialogText(R.id.tv_prompt_title).getText().toString());
        latestDialogText(R.id.tv_prompt_confirm).performClick();
        assertTrue(main.isFinishing());
    }

    /** A main screen that ends without the exit dialog no longer hears the chat's kicks. */
    @Test
    public void aClosedMainScreenLeavesNoChatListener() {
        chooseSubject();
        logIn();
        org.robolectric.android.controller.ActivityController<ActivityMain> closing = launch(ActivityMain.class, null);
        idleFor(300);                                         // the start's answers land first
        // After destroy, a 206 kick must leave the session in place.
        closing.pause().stop().destroy();
        EMClient.getInstance().notifyDisconnected(206);
        idleFor(100);
        assertTrue(util.CommonUtils.isLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void chatKickCodesAndEventTwoLogOutToTheLoginScreen() {
        chooseSubject();
        logIn();
        ActivityMain main = launch();
        // Code 2 is not a kick and keeps the session; 206 shows the other-device toast, logs out
        // and opens login.
        EMClient.getInstance().notifyDisconnected(2);
        assertTrue(util.CommonUtils.isLogin(main));
        EMClient.getInstance().notifyDisconnected(206);
        assertEquals("当前用户在其他设备登录.", ShadowToast.getTextOfLatestToast());
        assertFalse(util.CommonUtils.isLogin(main));
        assertNotNull(started(ActivityUserLogin.class));

        // Event 2 with a message logs out as well, shows that message as a toast and opens login.
        EventBus.getInstance().post(2, "请先登录");
        idleFor(100);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(ActivityUserLogin.class));
        // Ends this screen through the exit dialog, since activities of earlier tests otherwise
        // live on into later ones.
        main.onBackPressed();
        latestDialogText(R.id.tv_prompt_confirm).performClick();
    }

    @Test
    public void aGuestStartingWithStorageMountedIsNotAskedAboutAnotherUsersDownload() {
        chooseSubject();
        // The stored download belongs to user 10001, while this test starts as a guest.
        DownLoadVideo video = new DownLoadVideo();
        video.setCourseId("c1");
        video.setOwner("10001");
        video.save();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<Throwable> uncaught = new ArrayList<>();
        // Collects RxJava errors that no subscriber handled, so a failing start-up check shows up
        // in the list instead of being missed.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            launch();
            idleFor(3000);
        } finally {
            // Resetting in `finally` restores the default handler for later tests even if the
            // launch throws.
            RxJavaPlugins.reset();
        }
        // A guest start must raise no errors and no prompt about another user's download.
        assertEquals("[]", uncaught.toString());
        assertNull(latestDialogText(R.id.tv_prompt_title));
    }

    @Test
    public void unfinishedDownloadPromptsAndCompletedVideoIsEncrypted() throws Exception {
        chooseSubject();
        logIn();
        String url = AppServer.BASE + "/files/lesson.mp4";
        DownLoadVideo video = new DownLoadVideo();
        video.setVideoUrl(url);
        video.setCourseId("c1");
        video.setOwner("10001");
        video.save();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityMain main = launch();
        // A logged-in owner with an unfinished download record is asked whether to open the
        // download center.
        waitFor(() -> latestDialogText(R.id.tv_prompt_title) != null
                && "有下载任务未完成,是否前往查看".equals(latestDialogText(R.id.tv_prompt_title).getText().toString()));
        latestDialogText(R.id.tv_prompt_confirm).performClick();
        // Confirming opens the download center on its second page (index 1).
        assertEquals(1, started(ActivityDownLoadCenter.class).binding.viewPager.getCurrentItem());

        File file = new File(main.getExternalFilesDir(null), "lesson.mp4");
        // Starts the real download to the app's files folder. Completion marks the record finished
        // and sets its `encrypt` field to 1.
        Aria.download(main).load(url).setFilePath(file.getPath()).create();
        waitFor(() -> LitePal.where("videoUrl=?", url).findFirst(DownLoadVideo.class).getEncrypt() == 1);
        assertTrue(LitePal.where("videoUrl=?", url).findFirst(DownLoadVideo.class).isFinish());
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertNotNull(bytes);
        new encrypt.VideoEncryptor().encrypt(file.getPath());
        // Encrypting the finished file again leaves its length at 256 × 1024 bytes.
        assertEquals(256 * 1024, Files.readAllBytes(file.toPath()).length);
    }
}
