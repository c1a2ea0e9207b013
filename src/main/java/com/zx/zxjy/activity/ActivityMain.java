package com.zx.zxjy.activity;

import app.callback.AppVersionView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import presenter.MainPresenter;

import ui.BannerDialog;
import app.ui.UpdateDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.fenterex.app.librarycore.http.Page;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.APPVersion;
import com.zx.zxjy.bean.DownLoadCourse;
import com.zx.zxjy.bean.DownLoadVideo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.fragment.FragmentTabHome;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.CommonUtils;
import util.DialogUtils;
import util.LogUtils;
import util.SpUtils;
import util.StatusBarUtils;

import io.reactivex.Observable;

import org.litepal.LitePal;

import databinding.ActivityMainBinding;

import app.course.LearnRecordFragment;
import course.MineFragment;
import course.QaFragment;

import bus.EventBus;
import user.UserManager;
import router.Router;
import chat.ChatRoomManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import prompt.PromptDialog;
import encrypt.VideoEncryptor;
import service.AppServiceManager;

/**
 * Main screen hosting five tabs in R.id.fl_content. It also receives Aria download callbacks for
 * this context and owns the chat connection listener. Exactly one tab fragment is visible at a
 * time, and currentFragment tracks it.
 */
public class ActivityMain extends ActivityBase<ActivityMainBinding, MainPresenter> implements AppVersionView, DownloadTaskListener {
    public Fragment homeFragment;
    public Fragment qaFragment;
    public Fragment courseFragment;
    public Fragment questionBankFragment;
    public Fragment mineFragment;
    /**
     * The fragment shown last. Each show*Fragment method hides it before showing its own tab, so
     * it must always point at the fragment that is actually visible.
     */
    public Fragment currentFragment;
    public GlobalConnectionListener connectionListener;


    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Creates the Q&A fragment once, up front. Every other tab fragment is created the first time
     * its tab is shown.
     */
    public final void initViews() {

        //优先通过路由获取答疑页, 获取不到时使用本地的答疑页
        qaFragment = (Fragment) Router.getInstance().build("/exam/fragmentQAHome").navigation();
        // Router navigation can return null. In that case the local QaFragment is used, so
        // showQaFragment always has a fragment to add.
        if (qaFragment == null) {
            qaFragment = QaFragment.newInstance();
        }
        binding.llHome.setOnClickListener(this::onHomeClick);
        binding.llQa.setOnClickListener(this::onQaClick);
        binding.llMyCourse.setOnClickListener(this::onCourseClick);
        binding.llQuestionBank.setOnClickListener(this::onQuestionBankClick);
        binding.llMine.setOnClickListener(this::onMineClick);
        // Home is the tab selected on start.
        showHomeFragment();
    }

    @Override
    public void showAppVersion(APPVersion data, boolean isOnClick) {
        if (data.isHasNewVersion() && !TextUtils.isEmpty(data.getVersoinUrl())) {
            UpdateDialog dialog = new UpdateDialog(context);
            dialog.setAppVersion(data);
            dialog.setContentText("APP有新版本，需要更新，更新APP会给你最新最好的体验。");
            dialog.showDialog();
        } else if (isOnClick) {
            // The version text here must be kept in step with the "1.1.0" sent in
            // requestAppVersion and reportDeviceInfo.
            showAlertDialog(2, "当前已是最新版本\nv 1.1.0");
        }
    }

    @Override
    public void showStringS(String datas) {
        // Stores the same build stamp that reportDeviceInfo compares against. Once it is written,
        // reportDeviceInfo stops uploading on later resumes.
        SpUtils.put(context, "APP_BUILD_TIME", "202306191528");
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask downloadTask) {
    }

    @Override
    public void onPre(DownloadTask downloadTask) {
    }

    @Override
    public void onTaskCancel(DownloadTask downloadTask) {
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        // Only keys ending in .mp4, compared case-insensitively, are encrypted. Every other
        // completed download, such as the splash image, is ignored.
        if (!task.getKey().toLowerCase().endsWith(".mp4")) return;
        File file = new File(task.getFilePath());
        // Encryption and the database update run on the io scheduler because they do file and
        // database work. The result is handled on the main thread.
        if (file.exists()) {
            //在后台加密下载完成的视频并更新下载记录
            Observable.just(task.getFilePath())
                    .subscribeOn(Schedulers.io())
                    .map(s -> encryptDownloadedVideo(task, s))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> reportEncryptError(task, aBoolean));

        }
    }

    @Override
    public void onTaskFail(DownloadTask downloadTask, Exception e) {
    }

    @Override
    public void onTaskPre(DownloadTask downloadTask) {
    }

    @Override
    public void onTaskResume(DownloadTask downloadTask) {
    }

    @Override
    public void onTaskRunning(DownloadTask downloadTask) {
    }

    @Override
    public void onTaskStart(DownloadTask downloadTask) {
    }

    @Override
    public void onTaskStop(DownloadTask downloadTask) {
    }

    /**
     * Clears both stored login keys before leaving, so the next launch does not treat the user as
     * logged in.
     */
    public void forceLogout(String msg) {
        ActivityMain.this.showToast(msg);
        SpUtils.remove(context, "sp_key_islogin");
        SpUtils.remove(context, "sp_key_login_data");
        openActivity(ActivityUserLogin.class);
    }

    @Override
    public void onWait(DownloadTask downloadTask) {
    }

    /**
     * Two banner requests that differ only in VGSpaceCode. The app_alert result arrives in
     * showBannerL and the app_screen result in showBannerU.
     */
    public final void initData() {
        JSONObject obj = new JSONObject();
        obj.put("VGSpaceCode", "app_alert");
        obj.put("ByRegion", "1");
        obj.put("ByTime", "1");
        SendBase<JSONObject> sendBase = new SendBase<>(obj, new Page(1, 10));
        presenter.requestAlertBanner(sendBase);
        JSONObject obj2 = new JSONObject();
        obj2.put("VGSpaceCode", "app_screen");
        obj2.put("ByRegion", "1");
        obj2.put("ByTime", "1");
        SendBase<JSONObject> sendBase2 = new SendBase<>(obj2, new Page(1, 10));
        presenter.requestLaunchBanner(sendBase2);
    }


    @Override
    public void showStringJ(String data) {
        // Replaces only the IM token in the current login data, then persists the whole object
        // under the same key that forceLogout removes.
        LoginData loginData = UserManager.getLoginData();
        loginData.setImToken(data);
        SpUtils.put(context, "sp_key_login_data", JSON.toJSONString(loginData));
    }


    public class GlobalConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            EMLog.d("global listener", "onDisconnect" + error);
            // Only these disconnect codes log the user out, each with its own message. Any other
            // code is only logged, and the session stays.
            if (error == 207) {
                forceLogout("个人信息异常");
            } else if (error == 206) {
                forceLogout("当前用户在其他设备登录.");
            } else if (error == 305) {
                forceLogout("chat 功能限制");
            } else if (error == 216) {
                forceLogout("密码更新。需重新登录");
            } else if (error == 217) {
                forceLogout("您已被踢下线。");
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        requestAppVersion(false);
        // Bound to the lifecycle, so the subscription ends when the activity is destroyed.
        EventBus.getInstance().toObservable(2, String.class).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoginEvent);
        //注册下载监听
        Aria.download(context).register();
        // Waits 2 seconds, syncs the download records off the main thread, then shows the
        // unfinished-download prompt on the main thread.
        Observable.timer(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(this::syncDownloadRecords)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showUnfinishedDownloadDialog);


        EventBus.getInstance().toObservable(1, Integer.class).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTabEvent, ActivityMain::logError);


        //1. 注册连接监听
        connectionListener = new GlobalConnectionListener();
        // Listeners added here are removed in exitApp and onDestroy.
        EMClient.getInstance().addConnectionListener(connectionListener);

        EMClient.getInstance().chatManager().addMessageListener(ChatRoomManager.getInstance());

        if (CommonUtils.isLogin(context)) {
            // A stored IM token containing "rong" (any case) is refreshed from the server. The new
            // token comes back through showStringJ.
            if (UserManager.getLoginData().getImToken().toLowerCase().contains("rong")) {
                SendBase<JSONObject> sendBase = new SendBase<>();
                presenter.refreshImToken(sendBase);
            }

        }
        //获取弹窗图片
        initData();

    }

    public static void logError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * 同步下载记录，使数据库中的下载记录与aria的记录保持一致。
     * <p>
     * 1. aria有下载完成的记录，则将其标记为完成
     * 2. 给owner为空的记录更新owner
     * 3. 更新未在aria中的任务的下载临时文件名
     *
     * @return 是否有当前用户未完成的下载任务
     */

    private Boolean syncDownloadRecords(Long aLong) throws Exception {
        List<DownloadEntity> entityList = Aria.download(context).getAllCompleteTask();
        // Step 1: every Aria task that has completed marks the DownLoadVideo rows with the same
        // videoUrl as finished.
        if (entityList != null && entityList.size() > 0) {
            for (int i = 0; i < entityList.size(); i++) {
                String url = entityList.get(i).getKey();
                ContentValues values = new ContentValues();
                values.put("isFinish", true);
                LitePal.updateAll(DownLoadVideo.class, values, "videoUrl=?", url);
            }
        }
        //更新owner字段
        List<DownLoadCourse> downLoadCourses = LitePal.where("1=1").find(DownLoadCourse.class);
        List<DownLoadVideo> downLoadVideos = LitePal.where("owner is null").find(DownLoadVideo.class);
        // Step 2 runs only when at least one course exists and at least one video has a null
        // owner. It then copies each course's owner onto all videos of that course, not only onto
        // those whose owner is null.
        if (downLoadCourses != null && downLoadCourses.size() > 0 && downLoadVideos != null && downLoadVideos.size() > 0) {
            for (int i = 0; i < downLoadCourses.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("owner", downLoadCourses.get(i).getOwner());
                LitePal.updateAll(DownLoadVideo.class, values, "courseId=?", downLoadCourses.get(i).getCourseId());
            }
        }
        List<DownLoadVideo> downLoadVideos2 = LitePal.where("1=1").find(DownLoadVideo.class);
        if (downLoadVideos2 != null && downLoadVideos2.size() > 0) {
            DownLoadVideo downLoadVideo;
            for (int downNum = 0; downNum < downLoadVideos2.size(); downNum++) {
                downLoadVideo = downLoadVideos2.get(downNum);
                //更新下载临时文件名
                if (!Aria.download(context).taskExists(downLoadVideo.getVideoUrl())) {
                    String downloadTemp = CommonUtils.getExternalDir(context, Environment.DIRECTORY_DOWNLOADS) + File.separator + "." + downLoadVideo.getCourseId();
                    String downloadTempOld = CommonUtils.getExternalDir(context, Environment.DIRECTORY_DOWNLOADS) + File.separator + "." + downLoadVideo.getCourseId().substring(1);
                    File oldFile = new File(downloadTempOld);
                    if (oldFile.exists()) {
                        File newFile = new File(downloadTemp);
                        oldFile.renameTo(newFile);
                    }
                }
            }
        }

        // Without external storage the prompt is suppressed, even when unfinished rows exist.
        if (!CommonUtils.isExternalStorageAvailable()) return false;
        // Counts only rows owned by the logged-in user, so videos left by other accounts never
        // trigger the prompt.
        int unFinishedCount = LitePal.where("isFinish = 0 and owner=?", UserManager.getLoginData().getId())
                .count(DownLoadVideo.class);
        return unFinishedCount > 0;
    }

    private void showUnfinishedDownloadDialog(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            DialogUtils.createDialog(context, 3)
                    .setTitleText("有下载任务未完成,是否前往查看")
                    .setCancelText("取消")
                    .setConfirmText("查看")
                    .setConfirmClickListener(this::openDownloadCenter)
                    .show();
        }
    }

    private void openDownloadCenter(PromptDialog dialog) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        // Flag passed to the download center. Its meaning is defined by ActivityDownLoadCenter.
        bundle.putBoolean("key_bool", true);
        openActivityWithBundle(ActivityDownLoadCenter.class, bundle);
    }

    @Override
    public void onDestroy() {
        // Stops and unregisters downloads with the activity, so no callbacks reach a destroyed
        // activity.
        Aria.download(this).stopAllTask();
        Aria.download(this).unRegister();
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(ChatRoomManager.getInstance());
        AppServiceManager.getInstance().release(getApplicationContext());
        super.onDestroy();
    }

    private void onUserLoginEvent(String msg) throws Exception {
        showToast(msg);
        openActivity(ActivityUserLogin.class);
    }

    private void onMineClick(View view) {
        showMineFragment();
    }

    private void onHomeClick(View view) {
        showHomeFragment();
    }

    private void onQaClick(View view) {
        showQaFragment();
    }

    private void onCourseClick(View view) {
        showCourseFragment();
    }

    private void onQuestionBankClick(View view) {
        showQuestionBankFragment();
    }

    private void onTabEvent(Integer selectVideoIndex) throws Exception {
        switchTab(selectVideoIndex);
    }

    /**
     * index 0 首页 1 题库 2 课程 3 答疑 4 我的
     */
    public void switchTab(int index) {
        switch (index) {
            case 0:
                showHomeFragment();
                break;
            case 1:
                showQuestionBankFragment();
                break;
            case 2:
                showCourseFragment();
                break;
            case 3:
                showQaFragment();
                break;
            case 4:
                showMineFragment();
                break;
        }
    }

    public final void showQaFragment() {
        StatusBarUtils.setColor(context, getResources().getColor(R.color.white));
        // Hide the current fragment, then show the target if already added, otherwise add it. This
        // keeps each tab's fragment alive between switches instead of recreating it.
        FragmentTransaction bt = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            bt.hide(currentFragment);
        }
        if (qaFragment != null && qaFragment.isAdded()) {
            bt.show(qaFragment);
        } else {
            bt.add(R.id.fl_content, qaFragment);
        }
        currentFragment = qaFragment;
        bt.commit();
        // Every tab method sets all six icon and text pairs, so each method must be updated
        // whenever a tab is added or its icons change.
        binding.ivHome.setImageResource(R.mipmap.icon_shouye_n);
        binding.tvHome.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivQa.setImageResource(R.mipmap.icon_dayi_s);
        binding.tvQa.setTextColor(getResources().getColor(R.color.text_red));
        binding.ivCourse.setImageResource(R.mipmap.icon_kecheng_n);
        binding.tvCourse.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivMyCourse.setImageResource(R.mipmap.icon_wdk_n);
        binding.tvMyCourse.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivQuestionBank.setImageResource(R.mipmap.icon_tiku_n);
        binding.tvQuestionBank.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivMine.setImageResource(R.mipmap.icon_wode_n);
        binding.tvMine.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
    }

    public final void showMineFragment() {
        FragmentTransaction bt = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            bt.hide(currentFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            bt.show(mineFragment);
        } else {
            // Created lazily on first show. Later calls reuse the same instance once it is added.
            bt.add(R.id.fl_content, mineFragment = MineFragment.newInstance());
        }
        currentFragment = mineFragment;
        bt.commit();
        binding.ivHome.setImageResource(R.mipmap.icon_shouye_n);
        binding.tvHome.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivQa.setImageResource(R.mipmap.icon_dayi_n);
        binding.tvQa.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivCourse.setImageResource(R.mipmap.icon_kecheng_n);
        binding.tvCourse.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivMyCourse.setImageResource(R.mipmap.icon_wdk_n);
        binding.tvMyCourse.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivQuestionBank.setImageResource(R.mipmap.icon_tiku_n);
        binding.tvQuestionBank.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivMine.setImageResource(R.mipmap.icon_wode_s);
        binding.tvMine.setTextColor(getResources().getColor(R.color.text_red));
        StatusBarUtils.setColor(context, getResources().getColor(com.quaberio.kjjl.R.color.mine));
    }

    @Override
    public void showBannerL(ArrayList<BannerAD> datas) {
        // Only the first banner is checked. The dialog is skipped when its pic equals the value
        // stored under "alert_banner".
        if (datas.size() > 0) {
            if (!datas.get(0).getPic().equals(SpUtils.get(context, "alert_banner", ""))) {
                BannerDialog dialog = new BannerDialog(context, com.quaberio.kjjl.R.style.transparentBgDialog, datas);
                dialog.show();
            }
        }
    }

    @Override
    public void showBannerU(ArrayList<BannerAD> datas) {
        if (datas.size() > 0) {
            String url = datas.get(0).getPic();
            String jsonStr = SpUtils.get(getApplicationContext(), "launch_banner", "");
            // Downloads when nothing is stored, or when the new pic is non-empty and either the
            // stored value starts with "http" (not in JSON form) or the stored banner's pic
            // differs. An unchanged banner is not downloaded again.
            if (TextUtils.isEmpty(jsonStr) || (!TextUtils.isEmpty(url) && (jsonStr.startsWith("http") || !url.equals(JSON.parseObject(jsonStr, BannerAD.class).getPic())))) {
                Aria.download(context)
                        .load(url)     //读取下载地址
                        .setFilePath(CommonUtils.getExternalDir(context, Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "splash" + url.substring(url.lastIndexOf("."))) //设置文件保存的完整路径
                        .ignoreFilePathOccupy()
                        .create();   //创建并启动下载
                // Stores the whole banner as JSON so the next call can compare its pic.
                SpUtils.put(getApplicationContext(), "launch_banner", JSON.toJSONString(datas.get(0)));
            }
        } else {
            // An empty result clears the stored launch banner.
            SpUtils.put(getApplicationContext(), "launch_banner", "");
            SpUtils.remove(getApplicationContext(), "launch_banner");
        }
    }


    public final void showHomeFragment() {
        StatusBarUtils.setColor(context, getResources().getColor(R.color.white));
        FragmentTransaction bt = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            bt.hide(currentFragment);
        }
        if (homeFragment != null && homeFragment.isAdded()) {
            bt.show(homeFragment);
        } else {
            // Created lazily, like the other tabs. The first call, from initViews, adds it.
            bt.add(R.id.fl_content, homeFragment = FragmentTabHome.newInstance());
        }
        currentFragment = homeFragment;
        bt.commit();
        binding.ivHome.setImageResource(R.mipmap.icon_shouye_s);
        binding.tvHome.setTextColor(getResources().getColor(R.color.text_red));
        binding.ivQa.setImageResource(R.mipmap.icon_dayi_n);
        binding.tvQa.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivCourse.setImageResource(R.mipmap.icon_kecheng_n);
        binding.tvCourse.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivMyCourse.setImageResource(R.mipmap.icon_wdk_n);
        binding.tvMyCourse.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivQuestionBank.setImageResource(R.mipmap.icon_tiku_n);
        binding.tvQuestionBank.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivMine.setImageResource(R.mipmap.icon_wode_n);
        binding.tvMine.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
    }

    public final void showCourseFragment() {
        StatusBarUtils.setColor(context, getResources().getColor(R.color.white));
        FragmentTransaction bt = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            bt.hide(currentFragment);
        }
        if (courseFragment != null && courseFragment.isAdded()) {
            bt.show(courseFragment);
        } else {
            bt.add(R.id.fl_content, courseFragment = LearnRecordFragment.newInstance());
        }
        currentFragment = courseFragment;
        bt.commit();
        binding.ivHome.setImageResource(R.mipmap.icon_shouye_n);
        binding.tvHome.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivQa.setImageResource(R.mipmap.icon_dayi_n);
        binding.tvQa.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivCourse.setImageResource(R.mipmap.icon_kecheng_n);
        binding.tvCourse.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivMyCourse.setImageResource(R.mipmap.icon_wdk_s);
        binding.tvMyCourse.setTextColor(getResources().getColor(R.color.text_red));
        binding.ivQuestionBank.setImageResource(R.mipmap.icon_tiku_n);
        binding.tvQuestionBank.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivMine.setImageResource(R.mipmap.icon_wode_n);
        binding.tvMine.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
    }

    public final void showQuestionBankFragment() {
        FragmentTransaction bt = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            bt.hide(currentFragment);
        }
        if (questionBankFragment != null && questionBankFragment.isAdded()) {
            bt.show(questionBankFragment);
        } else {
            if (questionBankFragment == null) {
                // Obtained through the router only once. After that the same instance is re-added
                // or shown.
                questionBankFragment = (Fragment) Router.getInstance().build("/exam/fragmentExamHome").navigation();
            }
            bt.add(R.id.fl_content, questionBankFragment);
        }
        currentFragment = questionBankFragment;
        // Unlike the other tabs, this commit does not throw when it runs after the activity's
        // state has been saved.
        bt.commitAllowingStateLoss();
        binding.ivHome.setImageResource(R.mipmap.icon_shouye_n);
        binding.tvHome.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivQa.setImageResource(R.mipmap.icon_dayi_n);
        binding.tvQa.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivCourse.setImageResource(R.mipmap.icon_kecheng_n);
        binding.tvCourse.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivMyCourse.setImageResource(R.mipmap.icon_wdk_n);
        binding.tvMyCourse.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        binding.ivQuestionBank.setImageResource(R.mipmap.icon_tiku_s);
        binding.tvQuestionBank.setTextColor(getResources().getColor(R.color.text_red));
        binding.ivMine.setImageResource(R.mipmap.icon_wode_n);
        binding.tvMine.setTextColor(getResources().getColor(com.quaberio.kjjl.R.color.text_silver));
        StatusBarUtils.setColor(context, getResources().getColor(R.color.white));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        int num = 0;
        // The running task count only changes the wording of the exit confirmation. It does not
        // block exit.
        List<DownloadEntity> entities = Aria.download(this).getDRunningTask();
        if (entities != null) num = entities.size();
        Dialog mDialog = DialogUtils.createDialog(context, 3)
                .setTitleText(num < 1 ? "确认退出?" : "退出后下载任务将会暂停,确认退出?")
                .setCancelText("取消")
                .setConfirmText("退出")
                .setConfirmClickListener(this::exitApp);
        // Tapping outside the dialog cancels the exit.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }

    /**
     * Unregisters the chat listeners and stops downloads before the default back handling finishes
     * the activity.
     */
    private void exitApp(PromptDialog mDialog) {
        mDialog.dismiss();
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().removeMessageListener(ChatRoomManager.getInstance());
        Aria.download(this).stopAllTask();

        super.onBackPressed();
    }

    /**
     * Runs on the io scheduler from onTaskComplete. If the record already has encrypt 1,
     * encryption is skipped and 0 is stored. Otherwise 1 is stored on success and 0 on failure.
     * The row is also marked finished and linked to the Aria entity id. It always returns true.
     */
    public static Boolean encryptDownloadedVideo(DownloadTask task, String decrpytPath) throws Exception {
        VideoEncryptor services = new VideoEncryptor();
        LogUtils.debug("en_decrypt", "异域加密");
        DownLoadVideo video = LitePal.where("videoUrl=?", String.valueOf(task.getKey())).findFirst(DownLoadVideo.class);
        //1. 文件加密
        int encryptType = video.getEncrypt() == 1 ? 0 : services.encrypt(decrpytPath) ? 1 : 0;
        //2. 数据库状态更新
        ContentValues values = new ContentValues();
        values.put("encrypt", encryptType);
        values.put("isFinish", true);
        values.put("downVideoLoadId", task.getEntity().getId());
        LitePal.update(DownLoadVideo.class, values, video.getId());
        return true;
    }

    /**
     * Reports only when given false. The exception message carries the task key.
     */
    public static void reportEncryptError(DownloadTask task, Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            Exception e = new Exception("encrypted error:" + task.getKey());
            CommonUtils.reportException(e);
        }
    }


    /**
     * The version sent here is the one the server compares with the latest release.
     */
    public void requestAppVersion(boolean isOnClick) {
        JSONObject obj = new JSONObject();
        obj.put("appType", 1);
        obj.put("terminalSource", 1);
        obj.put("appVersion", "1.1.0");
        SendBase<JSONObject> sendBase = new SendBase<>(obj);
        presenter.checkAppVersion(sendBase, isOnClick);
    }

    public void reportDeviceInfo() {
        // Device info is uploaded only while logged in and while the stored build stamp differs
        // from "202306191528". After showStringS writes that stamp, later resumes send nothing.
        String BUILD_TIME = SpUtils.get(context, "APP_BUILD_TIME", "").toString();
        if (CommonUtils.isLogin(context)) {
            if (!"202306191528".equals(BUILD_TIME)) {
                JSONObject obj = new JSONObject();
                obj.put("appType", 1);
                obj.put("terminalSource", 1);
                obj.put("accountId", UserManager.getLoginData().getId());
                obj.put("userName", UserManager.getLoginData().getUserName());
                obj.put("phone", UserManager.getLoginData().getPhone());
                obj.put("currentVersion", "1.1.0");
                obj.put("buildDate", "202306191528");
                obj.put("equipmentManufacturer", android.os.Build.BRAND);//手机厂商
                obj.put("equipmentModel", android.os.Build.MODEL); // 手机型号
                obj.put("osVersion", android.os.Build.VERSION.SDK_INT);

                SendBase<JSONObject> sendBase = new SendBase<>(obj);
                presenter.uploadDeviceInfo(sendBase);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Until a subject id is stored, the user is sent to ActivitySubject
        // each time this screen resumes.
        if (TextUtils.isEmpty(SpUtils.get(context, "sp_key_subject_id", "").toString())) {
            showToast("请选择科目");
            openActivity(ActivitySubject.class);
        }
        reportDeviceInfo();
    }


}
